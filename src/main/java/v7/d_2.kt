package v7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

/** kotlinx ChannelFlow's settings: [a] context, [b] capacity, [c] overflow policy. */
abstract class d_2(
    @JvmField val a: CoroutineContext,
    @JvmField val b: Int,
    @JvmField val c: BufferOverflow,
)
