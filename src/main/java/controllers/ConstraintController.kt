package controllers

/**
 * WorkManager's BaseConstraintController: [tracker] (shrunk [a]) is the constraint tracker it
 * listens to.
 */
abstract class ConstraintController(@JvmField val tracker: Tracker) {
    val a: Tracker get() = tracker

    /**
     * ConstraintTracker: listeners under [lock], the [currentState], readState(), startTracking()
     * and stopTracking(); [c], [d] and d() are the shrunk names of lock, listeners and stopTracking.
     */
    abstract class Tracker {
        @JvmField val lock: Any = Any()
        @JvmField val listeners: MutableSet<ConstraintListener> = LinkedHashSet()
        @JvmField var currentState: Any? = null

        val c: Any get() = lock
        val d: MutableSet<ConstraintListener> get() = listeners

        abstract fun readState(): Any?

        abstract fun startTracking()

        abstract fun stopTracking()

        fun d() = stopTracking()
    }
}
