/*
 * Waits for a Deferred<Boolean> and, only when it yields true, updates the CustomActivity. Kind 0
 * flips isRandomized and refreshes the screen. Any other kind redraws the item list and clears the
 * pending layer at defaultCategoryId.
 */
package app.sticker.tasks

import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import util.ViewUtils
import kotlinx.coroutines.Deferred

class ToggleRefreshCoroutine internal constructor(
    private val kind: Int,
    private val job: Any?,
    private val activity: CustomActivity
) {
    suspend fun run(): Any? = if (kind == 0) runToggle() else runRefresh()

    private suspend fun runToggle(): Any? {
        try {
            val flag = (job as Deferred<Boolean>).await()
            if (flag) {
                activity.isRandomized = !activity.isRandomized
                ViewUtils.refreshScreen(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Unit
    }

    private suspend fun runRefresh(): Any? {
        // Unlike runToggle, a failure of the awaited job is not caught here and propagates to the
        // caller.
        val flag = (job as Deferred<Boolean>).await()
        if (flag) {
            activity.itemAdapter.notifyDataSetChanged()
            try {
                activity.pendingItems[activity.defaultCategoryId]
                    .setImageBitmap(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return Unit
    }
}
