/*
 * Holds views already looked up by the caller; nothing is inflated or searched here.
 */
package databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The binding of item_dialog_text_color: a colour swatch and its selection frame. */
class ItemDialogTextColorBinding(
    private val rootView: ConstraintLayout,
    @JvmField val imvColor: ImageView,
    @JvmField val vFocus: View
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
