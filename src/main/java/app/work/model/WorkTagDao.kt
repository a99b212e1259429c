/*
 * Builds the WorkTag insert, binding tag and then work_spec_id; OR IGNORE keeps an existing
 * conflicting row.
 */
package app.work.model

/** WorkManager's tag DAO as the copied insert calls use it. */
class WorkTagDao {
    val insertAdapter = InsertAdapter<WorkTag>(
        "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
    ) { statement, entity ->
        statement.bindText(1, entity.tag)
        statement.bindText(2, entity.workSpecId)
    }
}
