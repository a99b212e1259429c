/*
 * Passes the result handler's manager package name, and the handler itself, to requestReviewFlow;
 * run never touches the two completion sources.
 */
package playcore

import com.google.android.gms.tasks.TaskCompletionSource
import review.ReviewResultHandler
import review.ReviewService

/** Runs on the review service's handler: sends the review-flow request. */
class ReviewRequestRunnable(
    val service: ReviewService,
    val source: TaskCompletionSource<Any>,
    val completion: TaskCompletionSource<Any>,
    val resultHandler: ReviewResultHandler,
) : Runnable {
    override fun run() {
        service.requestReviewFlow(resultHandler.manager.packageName, resultHandler)
    }
}
