package a1

import androidx.work.Logger

/** WorkManager's ConstraintTrackingWorker log tag under its shrunk name. */
object f_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
