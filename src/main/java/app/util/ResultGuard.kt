/*
 * Returns the first descendant of root that has the id, or null when none has it, so callers must
 * check the result before using the view.
 */
package app.util

import android.view.View
import androidx.viewbinding.ViewBindings

/** ViewBindings.findChildViewById with the id first: searches the views below root, not root itself. */
object ResultGuard {
    @JvmStatic
    fun findChild(id: Int, root: View): View? = ViewBindings.findChildViewById<View>(root, id)
}
