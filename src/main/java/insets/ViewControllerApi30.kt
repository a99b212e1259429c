/*
 * The view field starts as the given view but can later be reassigned or set to null.
 */
package insets

import android.view.View

/** AndroidX's API 30 soft-keyboard controller impl: holds the [view] it controls. [kind] is the merged case. */
class ViewControllerApi30(view: View, @JvmField val kind: Int) {
    @JvmField
    var view: View? = view
}
