package W

/** AndroidX's ViewDragHelper: n(state) is its package-private setDragState(state). */
abstract class e_2 {
    abstract fun n(arg: Int)
}
