package Y6

/** kotlin.coroutines.CoroutineContext under its shrunk name. */
typealias j = kotlin.coroutines.CoroutineContext
