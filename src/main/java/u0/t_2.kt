package u0

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** kotlinx's awaitClose under its shrunk name, called with the caller's own continuation. */
object t_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(scope: ProducerScope<*>, onClose: () -> Any?, continuation: Continuation<*>): Any? {
        val call: suspend () -> Unit = { scope.awaitClose { onClose() } }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
