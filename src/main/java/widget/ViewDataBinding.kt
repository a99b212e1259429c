/*
 * Abstract binding tied to one root view. It carries two Boolean flags that start false, and
 * subclasses supply its three no-argument operations. Its companion holds a single reference queue
 * and a single nullable listener, which every instance shares rather than owning its own.
 */
package widget

import android.view.View
import java.lang.ref.ReferenceQueue

/**
 * databinding's ViewDataBinding (not served) as its rebind step reads it: [b] pending rebind, [c]
 * the root view, [d] executing; u() requests a rebind, r() has pending bindings, q() executes them;
 * [i] the weak-listener queue, [j] the re-attach listener.
 */
abstract class ViewDataBinding(@JvmField val c: View) {
    @JvmField var b: Boolean = false
    @JvmField var d: Boolean = false

    abstract fun u()

    abstract fun r(): Boolean

    abstract fun q()

    companion object {
        @JvmField val i: ReferenceQueue<Any> = ReferenceQueue()
        @JvmField var j: View.OnAttachStateChangeListener? = null
    }
}
