package s7

/** kotlinx.coroutines.CoroutineStart under its shrunk name. */
typealias A_2 = kotlinx.coroutines.CoroutineStart
