/*
 * Keeps the background coroutine context and a nullable connection slot; o always throws
 * UnsupportedOperationException, whatever type is passed.
 */
package firebase

import kotlin.coroutines.CoroutineContext

/** Firebase's SessionLifecycleClient: [e] its service connection; o(type) sends a lifecycle event. */
class SessionLifecycleClient(@JvmField val backgroundContext: CoroutineContext) {
    @JvmField var e: Any? = null

    fun o(type: Int): Unit = throw UnsupportedOperationException("firebase-sessions is not served")
}
