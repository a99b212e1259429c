package u7

/** kotlinx ChannelResult.Closed: the channel was closed, with cause [a]. */
class m_2(@JvmField val a: Throwable?)
