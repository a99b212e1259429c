/*
 * Turns the service's answer into task outcomes: a success completes completion, and a failure
 * fails source.
 */
package review

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

/** Completes the request's task with the service's answer. */
class ReviewResultHandler(
    val manager: ReviewManager,
    val source: TaskCompletionSource<Any>,
    val completion: TaskCompletionSource<Any>,
) {
    fun onResult(reviewInfo: Any) {
        completion.trySetResult(reviewInfo)
    }

    fun onError(errorCode: Int) {
        // trySetException leaves an already finished task unchanged; code -2 gives the Status
        // message "Review Error(-2)".
        source.trySetException(ReviewException(Status(errorCode, "Review Error($errorCode)")))
    }
}
