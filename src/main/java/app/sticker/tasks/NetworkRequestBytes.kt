/*
 * Rebuilds a network request from its serialized form by replaying transport types and
 * capabilities into a builder.
 */
package app.sticker.tasks

import android.net.NetworkRequest
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

/**
 * The stored network request (WorkManager 2.10): transport types, then capabilities, each an int
 * count followed by the ints; an empty array means none.
 */
internal fun networkRequestFromBytes(bytes: ByteArray): NetworkRequest? {
    if (bytes.isEmpty()) return null
    val builder = NetworkRequest.Builder()
    // The data needs an object-stream header first, so only ObjectOutputStream output parses; a
    // short array throws, for example EOFException.
    ObjectInputStream(ByteArrayInputStream(bytes)).use { input ->
        repeat(input.readInt()) { builder.addTransportType(input.readInt()) }
        repeat(input.readInt()) { builder.addCapability(input.readInt()) }
    }
    return builder.build()
}
