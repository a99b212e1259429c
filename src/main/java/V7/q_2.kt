package V7

/** An SQLite driver (androidx.sqlite 2.5 SQLiteDriver): open(name) returns a connection. */
interface q_2 {
    fun open(fileName: String): app.sqlite.SqlConnection
}
