/*
 * Handles one of three outcomes for a CustomActivity, chosen by kind: an error message followed by
 * the exit dialog, clearing the selected layer while highlighting one item, or an error message
 * followed by closing the screen.
 */
package app.sticker.tasks

import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import utils.ViewUtils

class ErrorDismissTask(private val kind: Int, private val activity: CustomActivity, private val index: Int) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            activity.apply {
                ViewUtils.showMessage(this, getString(R.string.an_error_occurred_please_try_again_later))
                // delay suspends rather than blocks, leaving the message 500 ms on screen before
                // the dialog opens.
                delay(500L)
                showExitDialog()
            }
            Unit
        }

        1 -> {
            with(activity) {
                try {
                    // After clearing the layer, only the item at index stays selected: for index 2
                    // in a list of four, items 0, 1 and 3 are deselected. An out-of-range index
                    // deselects every item, and any exception returns false.
                    layerVisibility[selectedColorIndex] = false
                    layerNames[selectedColorIndex] = ""
                    layerPaths[defaultCategoryId] = ""
                    val clothLoop = (colorItems[selectedColorIndex] as ArrayList<*>)
                    val loopSize = clothLoop.size
                    for (j in 0 until loopSize) {
                        (clothLoop[j] as ItemNavCustomModel).setSelected(j == index)
                    }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }

        else -> {
            activity.apply {
                ViewUtils.showMessage(this, getString(R.string.an_error_occurred_please_try_again_later))
                delay(500L)
                finish()
            }
            Unit
        }
    }
}
