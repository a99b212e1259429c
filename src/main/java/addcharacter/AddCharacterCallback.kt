/*
 * Handles two-argument callbacks from the add-character screen, each an item value plus its list
 * position, with the constructor index choosing the branch. A text color applies to both the
 * editor and the preview, except position 0, which opens a ColorPickerDialog that reports back
 * through AddCharacterAction index 13. Background images are applied only when the internet check
 * passes. Any other index treats the pair as a background color and its position.
 */
package addcharacter

import android.content.Context
import android.net.ConnectivityManager
import app.binding.AddCharacterBinding
import com.velvavo.cutecat.emojicat.sticker.model.TextModel
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import dialog.ui.AddCharacterDialog
import dialog.ui.ColorPickerDialog
import views.ViewUtils

/**
 * Any index other than 0 or 1 reaches the color branch, which casts both arguments to Int.
 */
class AddCharacterCallback(val activity: AddCharacterActivity, val index: Int) : (Any?, Any?) -> Unit {

    override fun invoke(o: Any?, o1: Any?) {
        when (index) {
            0 -> {
                val textModel = o as TextModel
                val position = o1 as Int
                // The first entry opens the custom color picker
                if (position == 0) {
                    // The picker's result goes through AddCharacterAction 13, which also clears
                    // the color adapter's selection. The two initializers are passed with indexes
                    // 7 and 8.
                    val colorPickerDialog = ColorPickerDialog(activity, AddCharacterAction(activity, 13), AddCharacterInitializer(activity, 7), AddCharacterInitializer(activity, 8))
                    colorPickerDialog.show()
                } else {
                    (activity.binding as AddCharacterBinding).edtText.setTextColor(textModel.value)
                    (activity.binding as AddCharacterBinding).tvText.setTextColor(textModel.value)
                    activity.textColor = textModel.value
                }
            }
            1 -> {
                val path = o as String
                val position = o1 as Int
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                // 12 is the internet capability
                val hasCapability = if (activeNetwork == null) false else connectivityManager.getNetworkCapabilities(activeNetwork)?.hasCapability(12) ?: false

                // The tapped position is passed to selectBackgroundImage before setBackgroundImage
                // receives the path; offline, neither is called.
                if (hasCapability) {
                    activity.selectBackgroundImage(position)
                    activity.setBackgroundImage(path)
                } else {
                    val addCharacterDialog = AddCharacterDialog(activity)
                    addCharacterDialog.show()
                }
            }
            else -> {
                val color = o as Int
                val position = o1 as Int
                (activity.binding as AddCharacterBinding).imgBackground.setImageBitmap(null)
                (activity.binding as AddCharacterBinding).imgBackground.setBackgroundColor(color)
                // Unlike AddCharacterAction 14, which always passes 0, this passes the tapped
                // position to selectColor.
                activity.selectColor(position)
                ViewUtils.hideSystemUi(activity)
            }
        }
    }
}
