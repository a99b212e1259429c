/*
 * Suspends until a ListenableFuture completes and passes cancellation back to it.
 */
package coroutines

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** ListenableFuture.await() for the copied code. */
object ListenableFutureKt {
    @JvmStatic
    suspend fun <T> await(future: ListenableFuture<T>): T = suspendCancellableCoroutine { continuation ->
        future.addListener({
            // The listener runs only once the future is done, so get does not block; Runnable::run
            // runs it on the thread that completes the future.
            try {
                continuation.resume(future.get())
            } catch (e: ExecutionException) {
                // Unwrapped so the caller sees the future's own failure.
                continuation.resumeWithException(e.cause ?: e)
            } catch (e: java.util.concurrent.CancellationException) {
                continuation.cancel(e)
            }
        }, Runnable::run)
        // false means a running task is not interrupted.
        continuation.invokeOnCancellation { future.cancel(false) }
    }
}
