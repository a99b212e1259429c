/*
 * SpeechBubbleAction is a function object that the speech bubble dialog gives to its buttons and
 * size slider, and invoke picks a branch from the action code fixed when the object is built. Code
 * 0 ends editing: it hides the keyboard, draws the text frame into a new bitmap, passes that
 * bitmap to onBitmapReady and then dismisses the dialog. Codes 1 and 2 swap which picker list and
 * which button icons are shown. Any other code treats the argument as the slider progress and
 * passes it to updateTextSize.
 */
package ui.speechbubble

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import com.velvavo.cutecat.emojicat.sticker.R
import databinding.DialogSpeechBubbleBinding
import utils.gone
import utils.hideKeyboard
import utils.visible

/**
 * Handles the dialog actions: 0 = done, 1 = show fonts, 2 = show colors,
 * anything else = text size change (the argument is the new progress).
 */
class SpeechBubbleAction(
    val dialog: SpeechBubbleDialog,
    val action: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Each invoke builds its own lazy holder, so the binding is cast only when a branch first
        // uses it.
        val binding by lazy { dialog.binding() as DialogSpeechBubbleBinding }
        when (action) {
            0 -> {
                val edt = binding.edtText
                edt.clearFocus()
                edt.hideKeyboard()
                // The text is trimmed before the check, so input of only spaces such as "   " also
                // hides the preview text.
                binding.tvGetText.visibility =
                    if (TextUtils.isEmpty(edt.text.toString().trim())) View.GONE else View.VISIBLE
                val layout = binding.flText
                val background = layout.background
                // The bitmap uses the frame's current measured size, and Bitmap.createBitmap
                // throws if either size is zero.
                val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                if (background != null) {
                    // The background drawable is stretched to the whole canvas before it is
                    // painted under the frame's contents.
                    background.setBounds(0, 0, canvas.width, canvas.height)
                    background.draw(canvas)
                }
                layout.draw(canvas)
                // The callback gets the bitmap before the dialog closes.
                dialog.onBitmapReady.invoke(bitmap)
                dialog.dismiss()
            }

            1 -> {
                binding.btnFont.setImageResource(R.drawable.ic_dialog_speed_font_selected)
                binding.btnColor.setImageResource(R.drawable.ic_dialog_speed_color_unselect)
                binding.rcvFont.visible()
                binding.rcvTextColor.gone()
            }

            2 -> {
                binding.btnFont.setImageResource(R.drawable.ic_dialog_speed_font_unselect)
                binding.btnColor.setImageResource(R.drawable.ic_dialog_speed_color_selected)
                binding.rcvFont.gone()
                binding.rcvTextColor.visible()
            }

            else -> {
                // The slider passes its progress as an Int, and any other type here throws
                // ClassCastException.
                val sizePercent = it as Int
                dialog.updateTextSize(sizePercent)
            }
        }
    }
}
