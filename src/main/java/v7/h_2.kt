package v7

/** kotlinx.coroutines.flow.Flow under its shrunk name. */
typealias h_2 = kotlinx.coroutines.flow.Flow<Any?>
