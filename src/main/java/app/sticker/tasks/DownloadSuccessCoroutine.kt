/*
 * Waits for a background Boolean result and, only when it is true, dismisses the download dialog,
 * runs the activity's completion handling and shows a success toast.
 */
package app.sticker.tasks

import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import app.util.ViewUtils
import dialog.ui.DownloadDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class DownloadSuccessCoroutine(
    val deferred: Deferred<Boolean>,
    val dialog: DownloadDialog,
    val activity: AlbumActivity,
    val switchId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // await suspends until the job finishes and rethrows its exception if it failed, so a
        // false or failed result leaves the dialog open.
        if (deferred.await()) {
            dialog.dismiss()
            ViewUtils.onDownloadComplete(activity)
            ViewUtils.showToast(activity, activity.getString(R.string.download_success))
        }
    }
}
