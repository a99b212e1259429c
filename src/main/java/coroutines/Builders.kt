/*
 * Starts and switches coroutines for callers that pass the block untyped. Each builder casts the
 * block back to a suspend lambda with a CoroutineScope receiver inside the coroutine it runs, so a
 * block of another shape fails there, not at the call. newCoroutineContext adds
 * Dispatchers.Default when neither context has a dispatcher.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * kotlinx.coroutines builders in the form the copied code calls them: scope first, with a block of
 * any suspend (CoroutineScope) -> Any? type. A null context or start means the default; the
 * trailing mask is the default-argument mask and is not read.
 */
object Builders {
    /**
     * A null context keeps the scope's dispatcher and job, so the new job is a child of the
     * scope's job.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            (block as suspend CoroutineScope.() -> Any?).invoke(this)
        }

    /**
     * async takes no start and uses DEFAULT; the Deferred holds the block's result, or its
     * exception for await to rethrow.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> =
        scope.async(context ?: EmptyCoroutineContext) {
            (block as suspend CoroutineScope.() -> Any?).invoke(this)
        }

    /** withContext(context, block) called with the caller's own continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? {
        // Starting this wrapper with the caller's continuation makes the caller resume with
        // withContext's result when it finishes.
        val call: suspend () -> Any? = { kotlinx.coroutines.withContext(context) { (block as suspend CoroutineScope.() -> Any?).invoke(this) } }
        // Gives COROUTINE_SUSPENDED if withContext suspends, otherwise its result straight away.
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** CoroutineScope.newCoroutineContext(context). */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)
}
