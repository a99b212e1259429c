/*
 * Both calls take the caller's continuation and return Any?, so a result can come back at once or
 * later through that continuation.
 */
package room

import kotlin.coroutines.Continuation

/**
 * Room's Transactor (room 2.7): b(continuation) tells whether a transaction is open,
 * c(type, block, continuation) runs [block] in a new one.
 */
interface Transactor {
    fun b(continuation: Continuation<*>): Any?

    fun c(type: SQLiteTransactionType, block: Any, continuation: Continuation<*>): Any?
}
