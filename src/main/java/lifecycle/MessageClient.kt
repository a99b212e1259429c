/*
 * Exposes the pieces of the client's message actor as untyped fields, plus two abstract
 * operations; the companion's latestByCode just forwards to the instance method and is compiled as
 * a JVM static method.
 */
package lifecycle

import android.os.Message

/**
 * Firebase sessions' SessionLifecycleClient as its send loop reads it: [handler] the service
 * messenger, [counter], [scope] and [queue] of its message actor, [handler] also its consumer.
 */
abstract class MessageClient(
    @JvmField val handler: Any?,
    @JvmField val counter: Any?,
    @JvmField val scope: Any?,
    @JvmField val queue: Any?,
) {
    /** Keeps [message] until the service is connected. */
    abstract fun queueMessage(message: Message)

    /** The latest queued message with [code], or null. */
    abstract fun latestByCode(messages: List<*>, code: Int): Message?

    companion object {
        @JvmStatic
        fun latestByCode(client: MessageClient, messages: List<*>, code: Int): Message? = client.latestByCode(messages, code)
    }
}
