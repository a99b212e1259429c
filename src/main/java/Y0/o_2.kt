package Y0

import androidx.work.Logger
import androidx.work.impl.WorkDatabase

/** WorkManager's WorkProgressUpdater as its update step reads it: [a] is its database, [c] its log tag. */
class o_2(@JvmField val a: WorkDatabase) {
    companion object {
        @JvmField
        val c: String = Logger.tagWithPrefix("WorkProgressUpdater")
    }
}
