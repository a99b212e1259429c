/*
 * Starts library suspend calls for callers that hold a raw Continuation, by wrapping each call in
 * a suspend lambda.
 */
package support

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import store.InitApi

/** Library suspend calls made with an explicit continuation. */
object Suspensions {
    /** ProducerScope.awaitClose(onClose). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun awaitClose(channel: ProducerScope<*>, onClose: () -> Any?, continuation: Continuation<*>): Any? {
        // The lambda suspends until the channel is closed or cancelled, then runs onClose.
        val call: suspend () -> Unit = { channel.awaitClose { onClose() } }
        // Runs the lambda at once on the current thread and returns COROUTINE_SUSPENDED while it
        // waits; the close later resumes continuation.
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /** DataMigrationInitializer.runMigrations (internal to DataStore). */
    @JvmStatic
    fun runMigrations(migrations: List<*>, api: InitApi, continuation: Continuation<*>): Any? =
        throw UnsupportedOperationException("DataStore's runMigrations is internal")
}
