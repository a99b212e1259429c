/*
 * Writes the message to Logcat at debug level, always under the tag "AppLogger".
 */
package app.util

import android.util.Log

/** The app's debug log. */
object AppLogger {
    fun log(message: String) {
        Log.d("AppLogger", message)
    }
}
