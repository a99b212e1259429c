/*
 * Builds one prefixed log tag once and exposes it as a static field.
 */
package work

import androidx.work.Logger

/** WorkManager's ConstraintTrackingWorker file: [TAG] is its log tag. */
object ConstraintTrackingWorkerKt {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
