package room

/** Room's SQLiteTransactionType (room 2.7). */
enum class SQLiteTransactionType { DEFERRED, IMMEDIATE, EXCLUSIVE }
