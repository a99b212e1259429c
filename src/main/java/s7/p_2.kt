package s7

/** kotlinx.coroutines.Deferred as a completion target. */
typealias p_2 = kotlinx.coroutines.Deferred<*>
