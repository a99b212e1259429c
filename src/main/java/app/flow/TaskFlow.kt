package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A cold flow whose collection runs [block] with the collector. */
class TaskFlow(block: suspend (FlowCollector<Any?>) -> Any?) : Flow<Any?> by flow({ block(this) })
