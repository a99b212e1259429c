/*
 * Hides the soft keyboard through the input method manager.
 */
package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Closes the soft keyboard of a screen or of a field. */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With nothing focused, the decor view is used; it carries the same window token.
        val view = activity.currentFocus ?: activity.window.decorView
        view.hideKeyboard()
    }
}

fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hide the keyboard however it was shown.
    manager.hideSoftInputFromWindow(windowToken, 0)
}
