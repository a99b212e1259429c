/*
 * Holds the password field an end-icon toggle works on; subclasses decide how its icon refreshes.
 */
package app.textfield

import android.widget.EditText

/** Material's PasswordToggleEndIconDelegate (package-private): [editText] is the field it masks. */
abstract class PasswordToggleHandler {
    @JvmField var editText: EditText? = null

    /** EndIconDelegate.refreshIconState. */
    abstract fun refreshState()
}
