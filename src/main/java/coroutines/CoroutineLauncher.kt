/*
 * Starts block as a child coroutine of scope and returns its Job at once; defaults is not read.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** launch in its compiled form: a null context or start (flagged in defaults) takes launch's default. */
object CoroutineLauncher {
    /**
     * With CoroutineStart.DEFAULT the block is only scheduled, so it may not have begun when this
     * returns; LAZY waits for start or join.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend (CoroutineScope) -> Any?,
        defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }
}
