package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

/** kotlinx ChannelFlow's settings: [a] context, [b] capacity, [c] overflow policy. */
abstract class ChannelFlow(
    @JvmField val a: CoroutineContext,
    @JvmField val b: Int,
    @JvmField val c: BufferOverflow,
)
