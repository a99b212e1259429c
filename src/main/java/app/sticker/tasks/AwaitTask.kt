/*
 * Turns a deferred into a suspend function that takes a scope.
 */
package app.sticker.tasks

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Waits for [deferred] and returns its value. */
@Suppress("UNUSED_PARAMETER")
class AwaitTask(private val deferred: CompletableDeferred<Any?>, completion: Any?, kind: Int) :
    suspend (CoroutineScope) -> Any? {
    /**
     * The scope is ignored; if the deferred failed, await rethrows its exception.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = deferred.await()
}
