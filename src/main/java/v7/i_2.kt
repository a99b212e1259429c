package v7

/** kotlinx.coroutines.flow.FlowCollector under its shrunk name. */
typealias i_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
