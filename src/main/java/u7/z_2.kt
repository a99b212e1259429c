package u7

import kotlin.coroutines.Continuation

/** A channel as the copied code sends to it: g(continuation, element) is send. */
interface z_2 {
    fun g(continuation: Continuation<*>, element: Any?): Any?
}
