/*
 * Handles clicks on the success screen's buttons, with the action fixed by caseIndex at
 * construction. Case 0 saves the image and case 1 shares the saved file. Case 2 dismisses or
 * finishes the screen. Any other value shows an interstitial whose callback gets 0 for caseIndex 3
 * and 1 otherwise.
 */
package app.sticker.tasks

import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import app.util.AdManager
import app.network.AppSettings
import app.util.ViewUtils
import app.util.hasPermissions
import app.util.requestPermissions
import app.util.showSettingsDialog
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity

class SuccessClickHandler(
    val activity: SuccessfullyActivity,
    val caseIndex: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (caseIndex) {
            0 -> {
                // Below Android 10 saving needs the storage permissions.
                if (Build.VERSION.SDK_INT < 29) {
                    val permissions = AppSettings.STORAGE_PERMISSIONS
                    // If permission is already granted, the save runs at once. Otherwise the value
                    // from getStorageKey decides: below 2 the permissions are requested again, and
                    // from 2 up the settings dialog is shown instead.
                    if (hasPermissions(activity, permissions)) {
                        activity.downloadImage()
                    } else if (AppSettings.getStorageKey(activity) < 2 &&
                        !hasPermissions(activity, permissions)
                    ) {
                        requestPermissions(activity, permissions, 999)
                    } else {
                        showSettingsDialog(activity)
                    }
                } else {
                    activity.downloadImage()
                }
            }
            1 -> {
                // The authority is the package name plus ".fileprovider" and has to match the
                // app's declared FileProvider. When savedFile is null, uri is null and nothing is
                // shared.
                val uri = activity.savedFile?.let {
                    FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", it)
                }
                uri?.let {
                    ViewUtils.shareFile(activity, it)
                }
            }

            2 -> {
                ViewUtils.dismissOrFinish(activity)
            }

            3 -> {
                AdManager.showInterstitial(activity, SuccessAdCallback(activity, 0))
            }
            else -> {
                AdManager.showInterstitial(activity, SuccessAdCallback(activity, 1))
            }
        }
    }
}
