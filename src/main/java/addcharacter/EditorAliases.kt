/*
 * Holds the add-character editor's small listeners and state: typed text is copied, trimmed, into
 * the preview view, losing focus closes the keyboard and hides the system bars, and the dialogs'
 * cancel is done by ClearDrawingDialogListener. The typealiases add no behaviour, and each
 * listener acts on the AddCharacterActivity it was built with.
 */
package addcharacter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import dialog.ui.AlertDialogHolder
import util.ViewUtils

/* The editor's listener classes under the names AddCharacterActivity uses. */

typealias ActivityCallback = AddCharacterAction

typealias ActivityItemCallback = AddCharacterCallback

typealias ActivityTask = AddCharacterInitializer

typealias ActivityClickListener = AddCharacterClickListener

typealias BindingClickListener = CategoryTabClickListener

typealias TextDoneListener = KeyboardDoneListener

typealias KeyboardLayoutListener = KeyboardVisibilityListener

/** OK of the exit dialog: ClearDrawingDialogListener type 0 (drop the background, close). */
typealias ExitConfirmAction = ClearDrawingDialogListener

/** Cancel of the editor's exit and delete dialogs: dismiss, hide the panels, re-hide the bars. */
class ExitCancelListener(dialog: AlertDialogHolder, activity: AddCharacterActivity, kind: Int) :
    (View) -> Unit by ClearDrawingDialogListener(dialog, activity, 2)

/**
 * Same class as ExitCancelListener, so the delete dialog's cancel runs the same type-2 delegate
 * whatever kind is passed.
 */
typealias DeleteCancelListener = ExitCancelListener

/** Mirrors the text being typed into the preview that becomes the text draw. */
class TextInputWatcher(val activity: AddCharacterActivity, val kind: Int) : TextWatcher {
    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Runs after every edit; for example "  hi " shows as "hi", and a null Editable sets null
        // text.
        activity.binding.txtGetText.text = s?.toString()?.trim()
    }
}

/** The text field: on losing focus the keyboard closes and the system bars hide again. */
class TextFocusListener(val activity: AddCharacterActivity, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Gaining focus does nothing.
        if (!hasFocus) {
            utils.KeyboardUtils.hideKeyboard(activity)
            ViewUtils.hideSystemBars(activity)
        }
    }
}

/** Whether the hide button has hidden the editor's control panels. */
class EditorState {
    var controlsHidden = false
}

/** The open tab of the editor's bottom panel. */
class SelectionState {
    var selectedIndex = 0
    /**
     * Read-only view of selectedIndex; both start at tab 0.
     */
    val position: Int get() = selectedIndex
}
