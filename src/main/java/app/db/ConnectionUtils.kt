/*
 * Counts rows changed by the connection's latest statement by running SQLite's changes() and
 * narrowing the long to an Int.
 */
package app.db

import app.sqlite.SqlConnection

/** Room's connection helpers. */
object ConnectionUtils {
    /** The rows the last statement on [connection] changed. */
    @JvmStatic
    fun getTotalChangedRows(connection: SqlConnection): Int = connection.prepare("SELECT changes()").use {
        it.step()
        it.getLong(0).toInt()
    }
}
