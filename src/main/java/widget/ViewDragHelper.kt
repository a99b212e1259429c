/*
 * Abstract helper with no state; subclasses supply its one Int-taking method.
 */
package widget

/** AndroidX's ViewDragHelper: n(state) is its package-private setDragState(state). */
abstract class ViewDragHelper {
    abstract fun n(arg: Int)
}
