/*
 * Lets callers send an element with the continuation passed explicitly.
 */
package coroutines

import kotlin.coroutines.Continuation

/** A channel as the copied code sends to it: g(continuation, element) is send. */
interface SendingChannel {
    fun g(continuation: Continuation<*>, element: Any?): Any?
}
