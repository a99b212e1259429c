/*
 * One collect call taking any collector and an explicit continuation.
 */
package flows

import kotlin.coroutines.Continuation

/** A state flow as collected with an explicit continuation. */
interface StateSource {
    fun collect(collector: Any, continuation: Continuation<*>): Any?
}
