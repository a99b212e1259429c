/*
 * Runs one SQL insert per entity: a fresh statement is prepared, bind fills its parameters, one
 * step executes it, and use closes it even when bind or step throws.
 */
package app.work.model

import app.sqlite.SqlConnection
import app.sqlite.SqlStatement

/** Room's EntityInsertAdapter: runs [sql] with the values [bind] puts for one entity. */
class InsertAdapter<T>(private val sql: String, private val bind: (SqlStatement, T) -> Unit) {
    fun insert(connection: SqlConnection, entity: T) {
        connection.prepare(sql).use {
            bind(it, entity)
            it.step()
        }
    }
}
