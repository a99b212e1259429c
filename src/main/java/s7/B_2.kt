package s7

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * kotlinx.coroutines builders under their shrunk names: e() SupervisorJob(), b(ctx)
 * CoroutineScope(ctx), u(...) launch, g(...) async, a() CompletableDeferred(), m(executor)
 * asCoroutineDispatcher(). A null context or start means the default; the trailing mask is the
 * shrunk default-argument mask and is not read. block is a suspend (CoroutineScope) -> Any? body.
 */
object B_2 {
    @JvmStatic
    fun e(): CompletableJob = SupervisorJob()

    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun u(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            (block as suspend CoroutineScope.() -> Any?).invoke(this)
        }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun g(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> =
        scope.async(context ?: EmptyCoroutineContext) {
            (block as suspend CoroutineScope.() -> Any?).invoke(this)
        }

    @JvmStatic
    fun a(): CompletableDeferred<Any?> = CompletableDeferred()

    @JvmStatic
    fun m(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** withContext(context, block) called with the caller's own continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun G(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? {
        val call: suspend () -> Any? = { withContext(context) { (block as suspend CoroutineScope.() -> Any?).invoke(this) } }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** CoroutineScope.newCoroutineContext(context). */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun v(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)

    /** CoroutineContext.ensureActive(). */
    @JvmStatic
    fun k(context: CoroutineContext) = context.ensureActive()
}
