/*
 * Offers performBlocking with Room's signature; every call throws UnsupportedOperationException
 * naming the database's class, so block never runs.
 */
package room

import androidx.room.RoomDatabase
import app.sqlite.SqlConnection

/**
 * Room's DBUtil.performBlocking (room 2.7): runs [block] on a connection of [database]. The served
 * room 2.5 has no connection API to run it on.
 */
object DBUtil {
    @JvmStatic
    fun <R> performBlocking(database: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SqlConnection) -> R): R =
        throw UnsupportedOperationException("SQLite connections need room 2.7; room ${database.javaClass.name} is 2.5")
}
