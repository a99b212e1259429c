/*
 * Checks, requests and recovers runtime permissions through the androidx compat helpers, so the
 * same calls work across API levels.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Runtime permission helpers. */
object ListUtils {
    /** True when every permission in the set is granted (an empty set asks for nothing). */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * The same check as hasPermissions under the singular name; it also needs every entry granted
     * and returns true for an empty array.
     */
    @JvmStatic
    fun hasPermission(context: Context, permissions: Array<String>): Boolean = hasPermissions(context, permissions)

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        // The user's answer arrives later in the activity's onRequestPermissionsResult, matched by
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /** Opens this app's page in the system settings, where a refused permission can be granted. */
    @JvmStatic
    fun openAppSettings(activity: Activity) {
        // The "package" scheme with this app's package name opens the settings screen on this
        // app's own details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
