package B0

/** SQLiteConnection under its shrunk name. */
typealias a_2 = app.sqlite.SqlConnection
