/*
 * Builds the prefixed tag once, when the object is first used.
 */
package trackers

import androidx.work.Logger

/** WorkManager's ConstraintTracker file: [TAG] is its log tag. */
object TrackerLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
}
