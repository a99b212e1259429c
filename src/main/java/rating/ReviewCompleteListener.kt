/*
 * Failures are only logged, together with their exception; the activity closes when closeAfter is
 * true whatever the outcome, and stays open otherwise.
 */
package rating

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import support.ReviewManagerHolder

/**
 * End of an in-app review request. From Home (closeAfter true) the screen then closes, as its vote
 * does; from Settings nothing more happens.
 */
class ReviewCompleteListener(
    private val activity: Activity,
    private val closeAfter: Boolean,
    private val holder: ReviewManagerHolder,
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // A failed task is neither rethrown nor shown to the user.
        if (!task.isSuccessful) {
            Log.e("ReviewManager", "requestInAppReview failed", task.exception)
        }
        if (closeAfter) {
            activity.finish()
        }
    }
}
