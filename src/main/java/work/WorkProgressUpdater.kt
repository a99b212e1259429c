/*
 * Holds the database that progress writes go to, plus a prefixed log tag built once in the
 * companion.
 */
package work

import androidx.work.Logger
import androidx.work.impl.WorkDatabase

/** WorkManager's WorkProgressUpdater as its update step reads it: [workDatabase] is its database, [TAG] its log tag. */
class WorkProgressUpdater(@JvmField val workDatabase: WorkDatabase) {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkProgressUpdater")
    }
}
