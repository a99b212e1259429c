/*
 * A process-wide singleton; both mutable fields start as false and null until callers set them.
 */
package firebase

/** Firebase's SessionsActivityLifecycleCallbacks: [b] a foreground is pending, [c] the lifecycle client. */
object SessionsActivityLifecycleCallbacks {
    @JvmField var b: Boolean = false
    @JvmField var c: firebase.SessionLifecycleClient? = null
}
