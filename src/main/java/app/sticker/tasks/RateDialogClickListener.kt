/*
 * Handles clicks on the rate dialog's buttons, with the constructor's type choosing the behaviour.
 * Type 0 reads the dialog's star rating: a rating from 1 to 3 hides the settings screen's rate
 * row, records it through AppSettings.markRatedFiveStar, shows the have_rated toast and closes the
 * dialog, while 4 or more does the same and also calls requestInAppReview. A rating of 0 only
 * shows the not_yet_rate toast and keeps the dialog open. Any other type just closes the dialog.
 */
package app.sticker.tasks

import android.view.View
import android.widget.Toast
import app.binding.SettingBinding
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.SettingActivity
import dialog.ui.RateDialog
import app.network.AppSettings
import utils.ViewUtils

/**
 * SettingsClickListener builds this with type 0 for the vote button and type 1 for the cancel
 * button.
 */
class RateDialogClickListener(
    private val rateDialog: RateDialog,
    private val activity: SettingActivity,
    private val type: Int,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (this.type) {
            0 -> {
                // 0 means no star has been picked yet
                when (rateDialog.rating) {
                    in 1..3 -> {
                        (activity.getBinding() as SettingBinding).layoutRate.setVisibility(View.GONE)
                        AppSettings.markRatedFiveStar(
                            activity
                        )
                        Toast.makeText(
                            activity,
                            R.string.have_rated, Toast.LENGTH_SHORT
                        )
                            .show()
                        rateDialog.dismiss()
                        ViewUtils.onDialogClosed(activity)
                    }

                    in 4..Int.MAX_VALUE -> {
                        (activity.getBinding() as SettingBinding).layoutRate.setVisibility(View.GONE)
                        AppSettings.markRatedFiveStar(activity)
                        AppSettings.requestInAppReview(
                            false, activity
                        )
                        Toast.makeText(
                            activity,
                            R.string.have_rated, Toast.LENGTH_SHORT
                        )
                            .show()
                        rateDialog.dismiss()
                        ViewUtils.onDialogClosed(activity)
                    }

                    // Only exactly 0 lands here; a negative rating matches no branch, so the click
                    // does nothing.
                    0 -> Toast.makeText(
                        activity,
                        R.string.not_yet_rate, Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            else -> {
                rateDialog.dismiss()
                ViewUtils.onDialogClosed(activity)
            }
        }
    }
}
