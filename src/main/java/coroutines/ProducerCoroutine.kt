/*
 * Holds a context and channel for callers. Starting or closing through a0 or b0 throws
 * UnsupportedOperationException, so the object can be built and passed around but never run.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart

/**
 * kotlinx's ProducerCoroutine (internal): a coroutine in [context] sending to [channel]. a0 starts
 * it, b0 closes it; kotlinx keeps both internal.
 */
class ProducerCoroutine(@JvmField val context: CoroutineContext, @JvmField val channel: Any?) {
    fun a0(start: CoroutineStart, receiver: ProducerCoroutine, block: Any): Unit =
        throw UnsupportedOperationException("kotlinx ProducerCoroutine.start is internal")

    fun b0(cause: Throwable?): Boolean =
        throw UnsupportedOperationException("kotlinx ProducerCoroutine.close is internal")
}
