/*
 * A closable prepared statement: bind its parameters, call step to move to a row, then read that
 * row's columns.
 */
package app.sqlite

/** androidx.sqlite.SQLiteStatement (sqlite 2.5): binds from index 1, reads columns from index 0. */
interface SqlStatement : AutoCloseable {
    fun bindLong(index: Int, value: Long)
    fun bindText(index: Int, value: String)
    fun bindBlob(index: Int, value: ByteArray)
    /**
     * True while a row is ready to read.
     */
    fun step(): Boolean
    fun getText(index: Int): String
    fun getLong(index: Int): Long
    fun getBlob(index: Int): ByteArray
    fun isNull(index: Int): Boolean
    fun getColumnCount(): Int
    fun getColumnName(index: Int): String
}
