package coroutines

/** kotlinx ChannelResult.Closed: the channel was closed, with cause [a]. */
class ChannelResultClosed(@JvmField val a: Throwable?)
