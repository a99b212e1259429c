/*
 * Suspends a producer until its channel closes, then runs onClose.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** kotlinx's awaitClose, called with the caller's own continuation. */
object ProduceKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun awaitClose(scope: ProducerScope<*>, onClose: () -> Any?, continuation: Continuation<*>): Any? {
        // awaitClose runs onClose on close and on cancellation alike, so unregistering callbacks
        // belongs in onClose.
        val call: suspend () -> Unit = { scope.awaitClose { onClose() } }
        // Gives COROUTINE_SUSPENDED until the channel closes.
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
