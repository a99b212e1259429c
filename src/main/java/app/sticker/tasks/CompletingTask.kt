/*
 * Runs a block and hands its outcome to a deferred, so waiters read the result there.
 */
package app.sticker.tasks

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Runs [block] and completes [deferred] with its value or its failure (room's runBlockingUninterruptible). */
@Suppress("UNUSED_PARAMETER")
class CompletingTask(
    private val deferred: CompletableDeferred<Any?>,
    private val block: suspend CoroutineScope.() -> Any?,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            deferred.complete(scope.block())
        } catch (e: Throwable) {
            // Every Throwable is caught, cancellation included, so the failure reaches the
            // deferred's waiters instead of this caller.
            deferred.completeExceptionally(e)
        }
        return Unit
    }
}
