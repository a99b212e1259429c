package listeners

import android.view.View

/** A click handler given the clicked view; what it returns is ignored. */
typealias ClickListener = (View) -> Any?
