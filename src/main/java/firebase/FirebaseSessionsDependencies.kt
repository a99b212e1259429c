/*
 * The companion's lateinit field holds the one instance; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package firebase

import kotlin.coroutines.Continuation

/** Firebase's FirebaseSessionsDependencies: [a] its instance; b(continuation) gets the registered subscribers. */
abstract class FirebaseSessionsDependencies {
    abstract fun b(continuation: Continuation<*>): Any?

    companion object {
        lateinit var a: FirebaseSessionsDependencies
    }
}
