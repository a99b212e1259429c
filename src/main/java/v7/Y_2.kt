package v7

import kotlin.coroutines.Continuation

/** kotlinx's emitAllImpl (internal): sends every element of a channel to a collector. */
object Y_2 {
    @JvmStatic
    fun j(collector: Any?, channel: Any?, consume: Boolean, continuation: Continuation<*>): Any? =
        throw UnsupportedOperationException("kotlinx emitAllImpl is internal")
}
