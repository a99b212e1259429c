/*
 * Bridges a ListenableFuture into a continuation the caller supplies. It wraps an await of the
 * future in a suspend lambda and starts that lambda directly on the given continuation, with no
 * dispatcher hop.
 */
package work

import androidx.work.ListenableWorker
import androidx.work.Logger
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** WorkerWrapper's file: [TAG] is its log tag; awaitResult(future, worker, continuation) awaits the worker's result. */
object WorkerWrapperKt {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WorkerWrapper")

    /**
     * The continuation arrives untyped and is cast to Continuation<Any?> so that it matches the
     * lambda's result type; the worker argument is never read.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun awaitResult(future: ListenableFuture<*>, worker: ListenableWorker, continuation: Continuation<*>): Any? {
        val await: suspend () -> Any? = { coroutines.ListenableFutureKt.await(future) }
        // Returns either the lambda's value at once or COROUTINE_SUSPENDED. In the suspended case,
        // the given continuation is resumed later with the value or the exception.
        return await.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
