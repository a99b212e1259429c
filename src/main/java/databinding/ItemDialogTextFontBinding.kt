/*
 * Plain holder of three views passed in by the caller; the root is kept private and exposed
 * through getRoot.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The binding of item_dialog_text_font: a font sample and its selection frame. */
class ItemDialogTextFontBinding(
    @JvmField val vFocus: View,
    @JvmField val tvFont: TextView,
    private val rootView: ConstraintLayout
) : ViewBinding {
    /**
     * Covariant override returning the ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
