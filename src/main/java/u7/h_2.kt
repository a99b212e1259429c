package u7

/** A channel as the copied actor offers to it: b(element) is trySend and returns the raw ChannelResult. */
interface h_2 {
    fun b(element: Any?): Any?
}
