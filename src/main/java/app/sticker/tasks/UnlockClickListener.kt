/*
 * Handles the unlock button the same way for every kind: unlocking is one shared flag on the
 * editor.
 */
package app.sticker.tasks

import ads.AdManager
import android.view.View
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import dialogs.UnlockDialog

/**
 * The unlock dialog's action button (kind 0 random-all, 1 colours, 2 items): the dialog closes and
 * the editor's locked actions open once the ad is over, or at once when there is no ad to show.
 */
class UnlockClickListener(
    private val dialog: UnlockDialog,
    private val activity: CustomActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Dismissed before the ad starts, so the dialog never sits over it.
        dialog.dismiss()
        AdManager.showAd(activity) {
            activity.isUnlocked = true
        }
    }
}
