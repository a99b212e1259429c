/*
 * Runs after the success screen's ad and picks the next screen by kind.
 */
package app.sticker.tasks

import android.content.Intent
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity

/**
 * After the success screen's interstitial: 0 goes back to Home (the screens above it close),
 * 1 opens the album, which then goes back to Home (FROM_SUCCESS_KEY).
 */
class SuccessAdCallback(val activity: SuccessfullyActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 takes the album branch, so 1 and 2 behave the same.
        if (kind == 0) {
            val intent = Intent(activity, HomeActivity::class.java)
            // CLEAR_TOP finishes the activities above an existing Home, and SINGLE_TOP reuses that
            // Home instead of creating another.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
            activity.finish()
        } else {
            val intent = Intent(activity, AlbumActivity::class.java)
            // Unlike the Home branch, this screen stays open under the album.
            intent.putExtra(AppSettings.FROM_SUCCESS_KEY, AppSettings.FROM_SUCCESS_KEY)
            activity.startActivity(intent)
        }
    }
}
