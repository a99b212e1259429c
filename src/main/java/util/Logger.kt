/*
 * Writes each message at error level under the fixed tag "applog", whichever context is passed.
 */
package util

import android.content.Context
import android.util.Log

/** The editor's error log: log0(context, message) writes message to the log. */
object Logger {
    @JvmStatic
    fun log0(context: Context, message: String) {
        Log.e("applog", message)
    }
}
