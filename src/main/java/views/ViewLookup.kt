/*
 * The same lookup as support.ViewFinder: the id comes first, and the result is null when no
 * descendant has it.
 */
package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** ViewBindings.findChildViewById with the id first: searches the views below root, not root itself. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById<View>(root, id)
}
