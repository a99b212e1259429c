/*
 * Construction only stores block and flow; any collect throws UnsupportedOperationException
 * immediately, so neither is ever run.
 */
package coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx's onStart flow (internal unsafe flow): runs [block] before collecting [flow]. */
class OnStartFlow(private val block: Any?, private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>): Unit =
        throw UnsupportedOperationException("kotlinx's unsafe flow is internal")
}
