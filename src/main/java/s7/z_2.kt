package s7

/** kotlinx.coroutines.CoroutineScope under its shrunk name. */
typealias z_2 = kotlinx.coroutines.CoroutineScope
