/*
 * Single-method source asked for its value with an explicit continuation.
 */
package coroutines

import kotlin.coroutines.Continuation

/** A suspending value source: a(continuation) yields the value. */
interface ValueSource {
    fun a(continuation: Continuation<*>): Any?
}
