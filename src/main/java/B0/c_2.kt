package B0

/** SQLiteStatement under its shrunk name. */
typealias c_2 = app.sqlite.SqlStatement
