/*
 * Declares, with no behaviour of its own, the shapes a list auto-scroll step reads. The outer
 * class binds a view, a scroller and a list at construction and carries three Boolean flags that
 * start false. The nested scroller holds timing and value fields that start at zero, and
 * subclasses supply its time-to-value function.
 */
package widget

import android.view.View
import android.widget.ListView

/**
 * AndroidX's AutoScrollHelper (ListViewAutoScrollHelper) as its scroll step reads it: [c] the
 * target view, [a] the scroller, [q] the list; [o] animating, [m] needs reset, [n] needs cancel.
 */
abstract class AutoScrollHelper(@JvmField val c: View, @JvmField val a: Scroller, @JvmField val q: ListView) {
    @JvmField var o: Boolean = false
    @JvmField var m: Boolean = false
    @JvmField var n: Boolean = false

    /** shouldAnimate(). */
    abstract fun e(): Boolean

    /**
     * ClampedScroller: [e] start time, [f] last delta time, [g] stop time, [h] stop value,
     * [i] effective ramp-down, [d] target velocity; a(time) is the value at [time].
     */
    abstract class Scroller {
        @JvmField var e: Long = 0L
        @JvmField var f: Long = 0L
        @JvmField var g: Long = 0L
        @JvmField var h: Float = 0f
        @JvmField var i: Int = 0
        @JvmField var d: Float = 0f

        abstract fun a(currentTime: Long): Float
    }
}
