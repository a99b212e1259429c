package s7

/** kotlinx.coroutines.Deferred under its shrunk names. */
typealias F_2 = kotlinx.coroutines.Deferred<*>

typealias m0_2 = kotlinx.coroutines.Deferred<*>
