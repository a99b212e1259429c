/*
 * Lets callers offer an element without knowing the channel's concrete type.
 */
package coroutines

/** A channel as the copied actor offers to it: b(element) is trySend and returns the raw ChannelResult. */
interface ActorChannel {
    fun b(element: Any?): Any?
}
