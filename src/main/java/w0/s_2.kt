package w0

import kotlin.coroutines.Continuation

/** A suspending value source: a(continuation) yields the value. */
interface s_2 {
    fun a(continuation: Continuation<*>): Any?
}
