package u0

/** Room's SQLiteTransactionType (room 2.7). */
enum class x_2 { DEFERRED, IMMEDIATE, EXCLUSIVE }
