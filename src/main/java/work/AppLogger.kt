/*
 * Gives Java callers WorkManager's current Logger through one static call.
 */
package work

import androidx.work.Logger

/** WorkManager's logger. */
object AppLogger {
    @JvmStatic
    fun get(): Logger = Logger.get()
}
