/*
 * Feeds tracker state changes into a producer channel.
 */
package controllers

import kotlinx.coroutines.channels.ProducerScope

/** The listener a constraint controller registers: each tracked state is offered to [channel]. */
class ConstraintListener(private val controller: ConstraintController, private val channel: ProducerScope<Any?>) {
    fun onChanged(state: Any?) {
        // trySend never suspends, and a full or closed channel drops the state without an error.
        channel.trySend(state)
    }
}
