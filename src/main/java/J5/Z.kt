package J5

/** Firebase's SessionsActivityLifecycleCallbacks: [b] a foreground is pending, [c] the lifecycle client. */
object Z {
    @JvmField var b: Boolean = false
    @JvmField var c: B5.F_2? = null
}
