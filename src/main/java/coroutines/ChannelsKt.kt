/*
 * Any call throws UnsupportedOperationException before its arguments are read, so nothing reaches
 * the collector.
 */
package coroutines

import kotlin.coroutines.Continuation

/** kotlinx's emitAllImpl (internal): sends every element of a channel to a collector. */
object ChannelsKt {
    @JvmStatic
    fun emitAllImpl(collector: Any?, channel: Any?, consume: Boolean, continuation: Continuation<*>): Any? =
        throw UnsupportedOperationException("kotlinx emitAllImpl is internal")
}
