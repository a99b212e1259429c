/*
 * Gives the controller its tracker. Subclasses of Tracker supply how state is read and when
 * tracking starts and stops.
 */
package controllers

/**
 * WorkManager's BaseConstraintController: [tracker] is the constraint tracker it listens to.
 */
abstract class ConstraintController(@JvmField val tracker: Tracker) {
    /**
     * ConstraintTracker: listeners under [lock], the [currentState], readState(), startTracking()
     * and stopTracking().
     */
    abstract class Tracker {
        @JvmField val lock: Any = Any()
        /**
         * LinkedHashSet keeps listeners in insertion order and ignores adding the same one twice.
         */
        @JvmField val listeners: MutableSet<ConstraintListener> = LinkedHashSet()
        @JvmField var currentState: Any? = null

        abstract fun readState(): Any?

        abstract fun startTracking()

        abstract fun stopTracking()
    }
}
