/*
 * Builds the SystemIdInfo insert; OR REPLACE deletes a conflicting row before the new one is
 * written.
 */
package app.work.model

/** WorkManager's system-id DAO as the copied insert calls use it. */
class SystemIdInfoDao {
    val insertAdapter = InsertAdapter<SystemIdInfo>(
        "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)"
    ) { statement, entity ->
        statement.bindText(1, entity.workSpecId)
        // generation and systemId are Ints, widened to Long for bindLong; the stored numbers are
        // unchanged.
        statement.bindLong(2, entity.generation.toLong())
        statement.bindLong(3, entity.systemId.toLong())
    }
}
