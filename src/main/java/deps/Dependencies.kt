/*
 * The one shared instance is lateinit: reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package deps

import kotlin.coroutines.Continuation

/** Firebase's FirebaseSessionsDependencies: registeredSubscribers(continuation) gets them by name. */
abstract class Dependencies {
    abstract fun registeredSubscribers(continuation: Continuation<*>): Any?

    companion object {
        lateinit var instance: Dependencies
    }
}
