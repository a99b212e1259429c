/*
 * Abstract tracker over an untyped object; its flag starts false and its Int starts at zero.
 */
package widget

/** Material's BottomSheetBehavior.StateSettlingTracker: [c] pending, [e] the behavior, [b] target state; a(state) settles. */
abstract class StateSettlingTracker(@JvmField val e: Any) {
    @JvmField var c: Boolean = false
    @JvmField var b: Int = 0

    abstract fun a(state: Int)
}
