/*
 * Builds the Preference insert; a row with a conflicting key is replaced by the new one.
 */
package app.work.model

/** WorkManager's preference DAO as the copied insert calls use it. */
class PreferenceDao {
    val insertAdapter = InsertAdapter<Preference>(
        "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"
    ) { statement, entity ->
        statement.bindText(1, entity.key)
        // When value is null, parameter 2 stays unbound, which SQLite reads as NULL, so long_value
        // is stored as NULL.
        entity.value?.let { statement.bindLong(2, it) }
    }
}
