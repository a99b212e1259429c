package legacy

import android.view.View

/** AndroidX's pre-API 30 soft-keyboard controller impl: holds the [view] it controls. [kind] is the merged case. */
class ViewControllerCompat(@JvmField val view: View, @JvmField val kind: Int)
