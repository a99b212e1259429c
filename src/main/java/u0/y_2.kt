package u0

import kotlin.coroutines.Continuation

/**
 * Room's Transactor (room 2.7): b(continuation) tells whether a transaction is open,
 * c(type, block, continuation) runs [block] in a new one.
 */
interface y_2 {
    fun b(continuation: Continuation<*>): Any?

    fun c(type: x_2, block: Any, continuation: Continuation<*>): Any?
}
