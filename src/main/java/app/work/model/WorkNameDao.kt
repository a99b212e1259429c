/*
 * Builds the WorkName insert, binding name and then work_spec_id; on a conflict the existing row
 * is kept and the new one dropped.
 */
package app.work.model

/** WorkManager's work-name DAO as the copied insert calls use it. */
class WorkNameDao {
    val insertAdapter = InsertAdapter<WorkName>(
        "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)"
    ) { statement, entity ->
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.workSpecId)
    }
}
