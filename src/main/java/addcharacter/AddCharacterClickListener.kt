/*
 * Handles clicks on the add-character screen, with the constructor's type choosing the action.
 * Type 0 shows or hides the controlViews list built by AddCharacterInitializer type 0, flips the
 * controlsHidden flag in the editor state and swaps the hide button icon to match. Type 2 saves
 * the drawing in the background when there are draws; other types only close panels.
 */
package addcharacter

import app.sticker.tasks.CoroutineErrorHandler
import app.sticker.tasks.NameChangeCoroutine
import app.network.AppSettings
import utils.KeyboardUtils
import util.ViewUtils
import android.view.View
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AddCharacterClickListener(
    val activity: AddCharacterActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.hideAllPanels()
                KeyboardUtils.hideKeyboard(activity)
                activity.getBinding().textInput.clearFocus()
                if (activity.getEditorState().controlsHidden) {
                    // Compact mode shows only index 1, the compact panel, and keeps index 0, the
                    // full panel, gone; the hide branch below removes both whatever the mode.
                    if (activity.isCompactMode) {
                        ViewUtils.gone(activity.controlViews[0])
                        ViewUtils.visible(activity.controlViews[1])
                    } else {
                        for (index in 0 until activity.controlViews.size) {
                            ViewUtils.visible(activity.controlViews[index])
                        }
                    }
                    activity.getEditorState().controlsHidden = false
                    activity.getBinding().btnHide.setImageResource(R.drawable.ic_hide)
                } else {
                    for (index in 0 until activity.controlViews.size) {
                        ViewUtils.gone(activity.controlViews[index])
                    }
                    activity.getEditorState().controlsHidden = true
                    activity.getBinding().btnHide.setImageResource(R.drawable.ic_show)
                }
            }
            1 -> {
                activity.hideAllPanels()
            }
            2 -> {
                activity.hideAllPanels()
                // With no draws, the click closes the panels and does nothing else.
                if (activity.getBinding().drawView.draws.isNotEmpty()) {
                    // The saved picture shows no selection border or handles.
                    activity.clearSelection()
                    AppSettings.loadLocale(activity)
                    // loading is the ProgressDialog created in AddCharacterInitializer type 0, so
                    // that setup must run before this click.
                    activity.loading.show()
                    // resultRef is a mutable holder shared with the coroutine, which can read or
                    // replace the same reference.
                    val resultRef = Ref.ObjectRef<String>()
                    resultRef.element = ""
                    // The scope is built fresh from a SupervisorJob rather than the activity's
                    // lifecycleScope, so closing the activity does not cancel the job, and
                    // uncaught exceptions go to this handler.
                    val handler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, 18)
                    // The coroutine class is launched as the block of a suspend lambda
                    @Suppress("UNCHECKED_CAST")
                    CoroutineScope(SupervisorJob() + Dispatchers.IO + handler).launch(
                        block = NameChangeCoroutine(resultRef, activity, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            else -> {
                activity.hideAllPanels()
            }
        }
    }
}
