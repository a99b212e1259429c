/*
 * Every method passes its arguments unchanged to the method of the same name in util.ViewUtils and
 * returns its result; @JvmStatic lets Java call them as ViewUtils.method(...) without going
 * through INSTANCE.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.net.Uri

/** util.ViewUtils under this package's name, with static forms for the Java callers. */
object ViewUtils {
    @JvmStatic
    fun hideSystemUi(activity: Activity) = util.ViewUtils.hideSystemUi(activity)

    @JvmStatic
    fun refresh(activity: Activity) = util.ViewUtils.refresh(activity)

    @JvmStatic
    fun onDownloadComplete(activity: Activity) = util.ViewUtils.onDownloadComplete(activity)

    @JvmStatic
    fun dismissOrFinish(activity: Activity) = util.ViewUtils.dismissOrFinish(activity)

    @JvmStatic
    fun showMessage(context: Context, message: String) = util.ViewUtils.showMessage(context, message)

    @JvmStatic
    fun showToast(context: Context, message: String) = util.ViewUtils.showToast(context, message)

    /**
     * value may be null; it is handed on as it is, and util.ViewUtils decides what to do with it.
     */
    @JvmStatic
    fun openActivity(context: Context, target: Class<*>, value: String?) = util.ViewUtils.openActivity(context, target, value)

    @JvmStatic
    fun startActivity(context: Context, target: Class<*>, value: String?) = util.ViewUtils.startActivity(context, target, value)

    @JvmStatic
    fun shareFile(activity: Activity, uri: Uri) = util.ViewUtils.shareFile(activity, uri)
}
