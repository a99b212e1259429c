/*
 * Each member forwards unchanged to AppSettings or ViewUtils and adds no logic.
 */
package extensions

import android.app.Activity
import android.view.View
import app.network.AppSettings
import listeners.ClickListener
import util.ViewUtils

/** util.ViewUtils and the safe click of AppSettings under the names some callers use. */
object ViewExtensions {
    /**
     * Declared inside the object, this extension is callable only with ViewExtensions in scope,
     * for example through with(ViewExtensions).
     */
    fun View.setOnSafeClickListener(listener: ClickListener) = AppSettings.setOnSafeClickListener(this, listener)

    fun visible(view: View) = ViewUtils.visible(view)

    fun gone(view: View) = ViewUtils.gone(view)

    fun onDialogDismissed(activity: Activity) = ViewUtils.hideSystemUi(activity)

    /** The viewer after its image was deleted: it closes, and the album lists again. */
    fun onLoadingDone(activity: Activity) = ViewUtils.dismissOrFinish(activity)
}
