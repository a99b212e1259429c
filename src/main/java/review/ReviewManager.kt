/*
 * Holds what a review request reads: the package name taken once from the context, the service
 * reference, and one logger shared by every instance through the companion.
 */
package review

import android.content.Context
import playcore.PlayCoreLogger

/**
 * In-app review client. The Play Store review service is not part of this build, so no service is
 * bound: service is null and requests take the "Play Store missing" path in AppSettings.requestInAppReview.
 */
class ReviewManager(context: Context) {
    val packageName: String = context.packageName
    val service: ReviewService? = null

    companion object {
        @JvmField
        val logger = PlayCoreLogger("ReviewService")
    }
}
