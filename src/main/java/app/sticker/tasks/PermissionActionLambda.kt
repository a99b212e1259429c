/*
 * Handles taps on the permission screen: caseId 0 deals with storage permissions, 1 with
 * notification permissions, and any other value leaves for the home screen. In both permission
 * cases a granted set only shows a toast, while a missing one is requested with its own request
 * code, 999 for storage and 997 for notifications. When a stored count has reached 2 and the
 * permission is still missing, the app settings screen is also opened.
 */
package app.sticker.tasks

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.network.AppSettings
import app.utils.ListUtils
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.PermissionActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity

class PermissionActionLambda(private val activity: PermissionActivity, private val caseId: Int) :
    (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        @Suppress("UNUSED_VARIABLE")
        val view = arg as View
        when (caseId) {
            0 -> {
                if (ListUtils.hasPermissions(activity, AppSettings.STORAGE_PERMISSIONS)) {
                    Toast.makeText(activity, R.string.granted_storage, Toast.LENGTH_SHORT).show()
                } else {
                    ListUtils.requestPermissions(
                        activity, AppSettings.STORAGE_PERMISSIONS,
                        999
                    )
                }
                // The count is read after the request call, so with a count of 2 or more and no
                // grant, the request and the settings screen are both started on the same tap.
                if (AppSettings.getStorageKey(activity) >= 2 && !ListUtils.hasPermissions(activity, AppSettings.STORAGE_PERMISSIONS)) {
                    ListUtils.openAppSettings(activity)
                }
            }
            1 -> {
                if (ListUtils.hasPermissions(activity, AppSettings.NOTIFICATION_PERMISSIONS)) {
                    Toast.makeText(
                        activity, activity.getString(
                            R.string.granted_notification
                        ), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    ListUtils.requestPermissions(
                        activity, AppSettings.NOTIFICATION_PERMISSIONS,
                        997
                    )
                }
                // As for storage, settings open when the stored count is 2 or more and the
                // permission is still missing.
                if (activity.getSharedPreferences(
                        "IS_NOTIFICATION", Context.MODE_PRIVATE
                    ).getInt("NOTIFICATION_KEY", 0) >= 2 && !ListUtils.hasPermissions(activity, AppSettings.NOTIFICATION_PERMISSIONS)
                ) {
                    ListUtils.openAppSettings(activity)
                }
            }
            else -> {
                run {
                    // Home starts before first_access_permission is set to false; finishAffinity
                    // then closes this activity and the ones below it in the task.
                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                    val sharedPreferences = activity.getSharedPreferences("first_permission", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("first_access_permission", false)
                    editor.apply()
                    activity.finishAffinity()
                }
            }
        }
        return Unit
    }
}
