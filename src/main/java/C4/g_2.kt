package C4

/** Material's BottomSheetBehavior.StateSettlingTracker: [c] pending, [e] the behavior, [b] target state; a(state) settles. */
abstract class g_2(@JvmField val e: Any) {
    @JvmField var c: Boolean = false
    @JvmField var b: Int = 0

    abstract fun a(state: Int)
}
