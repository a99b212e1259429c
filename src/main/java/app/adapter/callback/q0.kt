/*
 * An abstract View whose protected drawableStateChanged is re-exposed as public, so code outside
 * View subclasses can call it directly.
 */
package app.adapter.callback

import android.content.Context
import android.view.View

/** appcompat's DropDownListView (package-private): [l] its resolve-hover runnable, cleared before the drawable state is refreshed. */
abstract class q0(context: Context) : View(context) {
    @JvmField var l: Any? = null

    public override fun drawableStateChanged() = super.drawableStateChanged()
}
