package flow

/** Room's observed table versions: a MutableStateFlow holding an IntArray. */
typealias MutableFlowState = kotlinx.coroutines.flow.MutableStateFlow<Any?>
