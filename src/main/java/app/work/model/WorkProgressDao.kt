/*
 * Builds the WorkProgress insert, storing each entity's progress Data as a byte blob and replacing
 * any conflicting row.
 */
package app.work.model

import androidx.room.RoomDatabase
import androidx.work.Data

/** WorkManager's progress DAO as the copied calls use it; [a] is its database. */
class WorkProgressDao(@JvmField val a: RoomDatabase) {
    val insertAdapter = InsertAdapter<WorkProgress>(
        "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)"
    ) { statement, entity ->
        statement.bindText(1, entity.workSpecId)
        // Data.toByteArrayInternal turns the Data into bytes, the form the progress column holds
        // as a BLOB.
        statement.bindBlob(2, Data.toByteArrayInternal(entity.progress))
    }
}
