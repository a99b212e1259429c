package coroutines

/** kotlinx ChannelResult, boxed around its raw value [a]. */
class ChannelResult(@JvmField val a: Any?)
