package u7

/** kotlinx ChannelResult, boxed around its raw value [a]. */
class o_2(@JvmField val a: Any?)
