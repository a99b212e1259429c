package d5

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** kotlinx's Channel(capacity, onBufferOverflow) factory under its shrunk name; the mask is the default-argument mask. */
object u0_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(capacity: Int, mask: Int, overflow: BufferOverflow): Channel<Any?> = Channel(capacity, overflow)
}
