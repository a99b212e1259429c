/*
 * Declares one operation: opening a connection to a named database file.
 */
package room

/** An SQLite driver (androidx.sqlite 2.5 SQLiteDriver): open(name) returns a connection. */
interface SQLiteDriver {
    fun open(fileName: String): app.sqlite.SqlConnection
}
