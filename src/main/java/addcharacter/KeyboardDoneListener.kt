/*
 * Handles the editor's done action: it clears focus, resets the edit layout's bottom margin to 0
 * and hides the soft keyboard.
 */
package addcharacter

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.binding.AddCharacterBinding
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity

class KeyboardDoneListener(val activity: AddCharacterActivity) : TextView.OnEditorActionListener {

    /**
     * Returns true to consume the done action; any other action returns false, so the default
     * handling runs.
     */
    override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // 6 is the "done" IME action
        if (actionId == 6) {
            (activity.binding as AddCharacterBinding).edtText.clearFocus()
            // The margin is changed on the shared layoutParams object and then reapplied, because
            // setLayoutParams is what triggers a new layout.
            activity.layoutParams.bottomMargin = 0
            (activity.binding as AddCharacterBinding).layoutEdit.setLayoutParams(activity.layoutParams)
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(textView.windowToken, 0)
            return true
        }
        return false
    }
}
