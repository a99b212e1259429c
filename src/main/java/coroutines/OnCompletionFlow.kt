/*
 * Construction only stores flow and block; collecting throws UnsupportedOperationException at
 * once, so neither is run.
 */
package coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx's onCompletion flow (internal unsafe flow): runs [block] after collecting [flow]. */
class OnCompletionFlow(private val flow: Flow<Any?>, private val block: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>): Unit =
        throw UnsupportedOperationException("kotlinx's unsafe flow is internal")
}
