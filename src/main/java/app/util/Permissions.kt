/*
 * Each function passes its arguments unchanged to ListUtils, so callers importing app.util get the
 * same permission checks, requests and settings page.
 */
package app.util

import android.app.Activity
import android.content.Context
import app.utils.ListUtils

/* The permission helpers of app.utils.ListUtils as the top-level functions some callers import. */

fun hasPermissions(context: Context, permissions: Array<String>): Boolean = ListUtils.hasPermissions(context, permissions)

/**
 * The user's answer arrives later in the activity's onRequestPermissionsResult with this
 * requestCode, not as a return value.
 */
fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
    ListUtils.requestPermissions(activity, permissions, requestCode)

/** After repeated refusals: the app's settings page, where the permission can be granted. */
fun showSettingsDialog(activity: Activity) = ListUtils.openAppSettings(activity)
