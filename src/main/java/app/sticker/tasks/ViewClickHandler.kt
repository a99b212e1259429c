/*
 * Acts as a callback for the view screen, with the behaviour chosen by caseIndex. Case 0 dismisses
 * or finishes the screen and case 1 shares the cache file. Any other value is a predicate matching
 * a DataModel's pathInternal against intentKey.
 */
package app.sticker.tasks

import androidx.core.content.FileProvider
import app.util.ViewUtils
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity

class ViewClickHandler(
    val activity: ViewActivity,
    val caseIndex: Int
) : (Any?) -> Any {

    /**
     * The action cases return Unit and the predicate returns a Boolean, so the result type is Any.
     */
    override fun invoke(it: Any?): Any {
        return when (caseIndex) {
            0 -> {
                ViewUtils.dismissOrFinish(activity)
                Unit
            }
            1 -> {
                val uri = activity.cacheFile?.let { file ->
                    FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
                }
                uri?.let { fileUri ->
                    ViewUtils.shareFile(activity, fileUri)
                }
                Unit
            }
            else -> (it as DataModel).pathInternal == activity.intentKey
        }
    }
}
