/*
 * Wraps the session-data store, whose updateData takes a transform and the caller's continuation
 * and returns the result or a suspension marker.
 */
package sessions

import kotlin.coroutines.Continuation

/** Firebase sessions' SessionsDataRepository: [dataStore] holds the current session data. */
abstract class SessionRepository(@JvmField val dataStore: Store) {
    /** DataStore as called with an explicit continuation: updateData(transform, continuation). */
    interface Store {
        fun updateData(transform: Any, continuation: Continuation<*>): Any?
    }
}
