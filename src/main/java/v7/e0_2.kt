package v7

/** kotlinx.coroutines.flow.StateFlow under its shrunk name. */
typealias e0_2 = kotlinx.coroutines.flow.StateFlow<Any?>
