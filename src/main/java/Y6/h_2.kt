package Y6

/** CoroutineContext.Element under its shrunk name. */
typealias h_2 = kotlin.coroutines.CoroutineContext.Element
