/*
 * Awaits a deferred for callers that pass their own continuation.
 */
package app.sticker.tasks

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

/**
 * Deferred.await() as the merged suspend lambdas of this package call it, with
 * their own continuation: the value, or COROUTINE_SUSPENDED until the lambda is resumed with it.
 */
internal fun Deferred<*>.await(continuation: Continuation<Any?>): Any? {
    val await: suspend () -> Any? = { await() }
    // The wrapper lambda takes the given continuation as its completion, so the awaited value goes
    // straight to that caller.
    return await.startCoroutineUninterceptedOrReturn(continuation)
}
