/*
 * Feeds a producer's channel from flow collection.
 */
package app.sticker.tasks

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx's SendingCollector: every value is sent to [channel] (FlowEmitter's send case). */
@Suppress("UNUSED_PARAMETER")
class ChannelCollector(private val channel: ProducerScope<Any?>, kind: Int) : FlowCollector<Any?> {
    /**
     * send suspends until the channel accepts the value, so a slow consumer slows collection.
     */
    override suspend fun emit(value: Any?) = channel.send(value)
}
