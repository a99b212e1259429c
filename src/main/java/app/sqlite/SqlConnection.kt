/*
 * A closable connection whose only job is turning SQL text into statements.
 */
package app.sqlite

/** androidx.sqlite.SQLiteConnection (sqlite 2.5; the served sqlite 2.3 lacks it): prepares statements. */
interface SqlConnection : AutoCloseable {
    fun prepare(sql: String): SqlStatement
}
