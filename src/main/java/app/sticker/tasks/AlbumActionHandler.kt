/*
 * Runs one album-screen action, chosen by mode, with the input cast to a View, a String path or a
 * DataModel to suit that mode. Mode 0 shows a progress dialog and hands the path to
 * ActionCoroutine on a new IO scope. Modes 1 and 5 pause music and route through
 * AdManager.showAdThen. Modes 3 and 7 go through CustomActivityLauncher.checkAndRun. Any mode
 * above 7 opens AddCharacterDialog and installs a fresh mode-0 handler as its e, which links the
 * dialog to the progress-and-IO path.
 */
package app.sticker.tasks

import android.content.Intent
import android.view.View
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import app.network.AppSettings
import app.ads.AdManager
import dialog.ui.AddCharacterDialog
import dialog.ui.ProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launcher.CustomActivityLauncher
import util.ActionHelper

class AlbumActionHandler(
    private val activity: AlbumActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        if (this.mode != 0) {
            if (this.mode != 1) {
                if (this.mode != 2) {
                    if (this.mode != 3) {
                        if (this.mode != 4) {
                            if (this.mode != 5) {
                                if (this.mode != 6) {
                                    if (this.mode != 7) {
                                        val view = input as View
                                        // The allowed count is 3 to 30 inclusive. For example, 2
                                        // items shows the limit_3 toast, 31 shows the limit_30
                                        // toast, and 3 or 30 opens the dialog.
                                        if (activity.catItems.size < 3) {
                                            ActionHelper.showToast(activity, activity.getString(R.string.limit_3_items))
                                        } else if (activity.catItems.size > 30) {
                                            ActionHelper.showToast(activity, activity.getString(R.string.limit_30_items))
                                        } else {
                                            val addCharacterDialog = AddCharacterDialog(false, activity)
                                            AppSettings.prepareDialog(activity)
                                            addCharacterDialog.show()
                                            // Set after show(), so the handler is in place before
                                            // anything the dialog later does through e.
                                            addCharacterDialog.e = AlbumActionHandler(activity, 0)
                                        }
                                    } else {
                                        val view = input as View
                                        // Sharing is refused only when the cat list is empty; no
                                        // upper or lower limit is checked here.
                                        if (activity.catItems.size == 0) {
                                            ActionHelper.showToast(activity, activity.getString(R.string.item_empty))
                                        } else {
                                            CustomActivityLauncher.checkAndRun(activity, ShareStickerAction(activity, 2))
                                        }
                                    }
                                } else {
                                    val view = input as View
                                    activity.goBack()
                                }
                            } else {
                                val path = input as String
                                // The paused flag is set and the player paused before the ad,
                                // matching mode 1. mediaPlayer may be null, in which case only the
                                // flag changes.
                                AppSettings.isMusicPaused = true
                                val intent = Intent(activity, ViewActivity::class.java)
                                intent.putExtra("intent_key", path)
                                val key = AppSettings.keyFromAlbum
                                // The same value serves as both the extra's name and its value, so
                                // the receiver only needs to test for its presence.
                                intent.putExtra(key, key)
                                AppSettings.mediaPlayer?.pause()
                                // The activity is not started here; StartActivityAction is handed
                                // to showAdThen, which owns when it runs.
                                AdManager.showAdThen(activity, StartActivityAction(activity, intent, 0))
                            }
                        } else {
                            val path = input as String
                            // Same action as mode 2: the path is passed straight to
                            // deleteSelected.
                            activity.deleteSelected(path)
                        }
                    } else {
                        val itemModel = input as DataModel
                        CustomActivityLauncher.checkAndRun(activity, ActionTask(1, activity, itemModel))
                    }
                } else {
                    val path = input as String
                    activity.deleteSelected(path)
                }
            } else {
                val path = input as String
                AppSettings.isMusicPaused = true
                AppSettings.mediaPlayer?.pause()
                AdManager.showAdThen(activity, ActionTask(0, activity, path))
            }
        } else {
            val data = input as String
            val progressDialog = ProgressDialog(activity)
            AppSettings.prepareDialog(activity)
            progressDialog.show()
            // The scope gets its own Job and is not tied to the activity. Nothing in this class
            // cancels it, so ActionCoroutine keeps running even if the screen closes.
            CoroutineScope(Job() + Dispatchers.IO).launch(block = ActionCoroutine(activity, data, progressDialog))
        }
    }
}
