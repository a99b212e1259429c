package db

/** Room's connection (room 2.7 SQLiteConnection). */
typealias DbConnection = app.sqlite.SqlConnection
