/*
 * Holds the field a clear-text icon acts on and leaves the icon refresh to subclasses.
 */
package app.textfield

import android.widget.EditText

/** Material's ClearTextEndIconDelegate (package-private): [editText] is the field it clears. */
abstract class ClearTextHandler {
    @JvmField var editText: EditText? = null

    /** EndIconDelegate.refreshIconState. */
    abstract fun refreshState()
}
