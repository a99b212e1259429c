/*
 * Exposes a channel flow's two bodies as plain calls that take their continuation explicitly: one
 * feeds a producer's channel, the other a flow collector.
 */
package flows

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx's ChannelFlow as its bodies are called: collectTo(channel) and flowCollect(collector). */
interface ChannelSource {
    fun collectTo(channel: ProducerScope<Any?>, continuation: Continuation<*>): Any?

    fun flowCollect(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any?
}
