/*
 * Calls emit and collect for code holding an explicit continuation, by wrapping each suspend call
 * in a lambda started on that continuation.
 */
package app.sticker.tasks

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * Flow calls as the merged suspend lambdas of this package make them: with
 * their own continuation, returning the value or COROUTINE_SUSPENDED.
 */

@Suppress("UNCHECKED_CAST")
internal fun FlowCollector<Any?>.emit(value: Any?, continuation: Continuation<*>): Any? {
    val call: suspend () -> Unit = { emit(value) }
    // The cast only retypes the continuation; it receives Unit when emission finishes, whatever it
    // was declared to expect.
    return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<*>): Any? {
    val call: suspend () -> Unit = { collect(collector) }
    return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
