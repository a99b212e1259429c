/*
 * Acts on a button in a dialog shown from AddCharacterActivity, with the type choosing what the
 * button does. Type 0 clears AppSettings.background and closes the activity. Type 1 wipes the
 * drawing, undo history and background image and returns the save and reset buttons to their
 * disabled icons. Other types only close panels. Every branch dismisses the dialog and hides the
 * system bars.
 */
package addcharacter

import util.ViewUtils
import android.view.View
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import app.network.AppSettings
import dialog.ui.AlertDialogHolder

class ClearDrawingDialogListener(
    val dialog: AlertDialogHolder,
    val activity: AddCharacterActivity,
    val type: Int
) : (View) -> Unit {

    /**
     * This constructor swaps the argument order and always selects type 1, the reset action.
     */
    constructor(activity: AddCharacterActivity, dialog: AlertDialogHolder) : this(dialog, activity, 1)

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
                AppSettings.background = null
                ViewUtils.closeActivity(activity)
                ViewUtils.hideSystemBars(activity)
            }
            1 -> {
                try {
                    // Clears the drawing and resets the editor to its empty state
                    val drawView = activity.getBinding().drawView
                    drawView.drawItems.clear()
                    // currentDraw is released and then set to null, so no reference to a released
                    // draw stays on the view.
                    val currentDraw = drawView.currentDraw
                    currentDraw?.release()
                    drawView.currentDraw = null
                    drawView.invalidate()
                    activity.getBinding().drawView.undoList.clear()
                    activity.getBinding().imgBackground.setImageBitmap(null)
                    activity.getBinding().imgBackground.setBackgroundColor(activity.getColor(R.color.tranf))
                    // hasChanges goes false together with the cant-save and cant-reset icons;
                    // btnLock is made invisible, so it still keeps its space in the layout.
                    activity.hasChanges = false
                    activity.getBinding().btnSave.setImageResource(R.drawable.ic_cant_save)
                    activity.getBinding().btnReset.setImageResource(R.drawable.ic_cant_reset)
                    val imageView = activity.getBinding().btnLock
                    ViewUtils.invisible(imageView)
                } catch (e: Exception) {
                    // Errors during the reset are printed and swallowed; the finally block still
                    // dismisses the dialog and hides the system bars.
                    e.printStackTrace()
                } finally {
                    dialog.dismiss()
                    ViewUtils.hideSystemBars(activity)
                }
            }
            else -> {
                dialog.dismiss()
                activity.hideAllPanels()
                ViewUtils.hideSystemBars(activity)
            }
        }
    }
}
