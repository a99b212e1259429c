/*
 * Describes a bound review service: callers post work on handler() and get the flow's answer
 * through the given ReviewResultHandler.
 */
package review

import android.os.Handler

/** The Play Store's review service once bound: requests run on its handler. */
interface ReviewService {
    fun handler(): Handler

    /** Asks the Play Store for a review flow; the answer goes to resultHandler. */
    fun requestReviewFlow(packageName: String, resultHandler: ReviewResultHandler)
}
