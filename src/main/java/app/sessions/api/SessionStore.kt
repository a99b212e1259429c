/*
 * Keeps one process-wide registry of subscribers by name, each wrapping its persisted session
 * state.
 */
package app.sessions.api

import app.quality.SessionState

/** Firebase sessions' FirebaseSessionsDependencies as the session change reads it. */
object SessionStore {
    /** A registered subscriber; [store] is its persisted session state. */
    class Subscriber(@JvmField val store: SessionState)

    /**
     * Insertion-ordered; registeredSubscribers returns this same live map.
     */
    private val subscribers = LinkedHashMap<SubscriberName, Subscriber>()

    /** The subscribers registered so far, by name. */
    fun registeredSubscribers(): Map<SubscriberName, Subscriber> = subscribers
}
