/*
 * Handles taps on the settings screen, with mode picking the action. Mode 0 sets
 * AppSettings.soundEnabled and opens LanguageActivity with intent_key set to intent_lang; 1 shares
 * the app's store page link through a chooser; 2 shows a RateDialog and wires its two buttons; 3
 * opens the privacy policy page; any other mode sends feedback through ViewUtils.
 */
package app.sticker.tasks

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import app.binding.RateDialogBinding
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.ui.LanguageActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SettingActivity
import dialog.ui.RateDialog
import utils.ViewUtils

class SettingsClickListener(
    private val activity: SettingActivity,
    private val mode: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                val intent = Intent(activity, LanguageActivity::class.java)
                    .putExtra("intent_key", "intent_lang")
                AppSettings.soundEnabled = true
                activity.startActivity(intent)
            }

            1 -> {
                // Share the store link of this app as plain text
                ShareCompat.IntentBuilder.from(activity)
                    .setType("text/plain")
                    .setText("http://play.google.com/store/apps/details?id=" + activity.packageName)
                    .intent.also { intentCompat ->
                        activity.startActivity(
                            Intent.createChooser(
                                intentCompat,
                                "Chooser title"
                            )
                        )
                    }
            }


            2 -> {
                val rateDialog = RateDialog(true, activity)
                AppSettings.loadLocale(activity)
                rateDialog.show()

                // Both buttons are looked up on the dialog's binding after show(), and each gets a
                // RateDialogClickListener: type 0 on the vote button reads the rating, type 1 on
                // the cancel button only closes the dialog.
                val btnVote: RelativeLayout = (rateDialog.getBinding() as RateDialogBinding).btnVote
                AppSettings.setOnSafeClickListener(
                    btnVote,
                    RateDialogClickListener(rateDialog, activity, 0)
                )
                val btnCancal: AppCompatTextView = (rateDialog.getBinding() as RateDialogBinding).btnCancal
                AppSettings.setOnSafeClickListener(
                    btnCancal, RateDialogClickListener(
                        rateDialog,
                        activity,
                        1
                    )
                )
            }

            3 -> {
                // ACTION_VIEW with an https URI lets the system choose an app to show the page.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    "https://privacy-policy.example/".toUri()
                activity.startActivity(intent)
            }

            else -> {
                // Any mode other than 0 to 3, negative values included, ends up here.
                ViewUtils.sendFeedback(activity)
            }
        }
    }
}
