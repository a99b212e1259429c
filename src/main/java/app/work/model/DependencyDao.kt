/*
 * Builds the Dependency insert, binding work_spec_id and then prerequisite_id from one entity.
 */
package app.work.model

/** WorkManager's dependency DAO as the copied insert calls use it. */
class DependencyDao {
    /**
     * OR IGNORE leaves an existing row in place when the new one conflicts with it, and reports no
     * error.
     */
    val insertAdapter = InsertAdapter<Dependency>(
        "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"
    ) { statement, entity ->
        statement.bindText(1, entity.workSpecId)
        statement.bindText(2, entity.prerequisiteId)
    }
}
