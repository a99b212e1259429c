/*
 * Inflates the background image row and checks its four required children in order: imvImage,
 * lnlAddItem, tvAddImage, then vFocus. It stops at the first one ResultGuard.findChild does not
 * return and turns that id into its resource name for the NullPointerException. When all four are
 * present, they go with the ConstraintLayout root into an ItemBackgroundImageBinding.
 */
package app.sticker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemBackgroundImageBinding
import app.util.ResultGuard
import com.velvavo.cutecat.emojicat.sticker.R

class ItemBackgroundImageBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBackgroundImageBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBackgroundImageBinding {
        // Attaching is done by hand after inflating with false; with attachToParent true, the
        // parent must not be null.
        val root = inflater.inflate(R.layout.item_background_image, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Example: if lnlAddItem is absent, the nested checks stop with id still set to
        // R.id.lnlAddItem, so the message names that view and not vFocus.
        var id: Int
        id = R.id.imvImage
        val imvImage = ResultGuard.findChild(id, root) as ImageView?
        if (imvImage != null) {
            id = R.id.lnlAddItem
            val lnlAddItem = ResultGuard.findChild(id, root) as LinearLayout?
            if (lnlAddItem != null) {
                id = R.id.tvAddImage
                val tvAddImage = ResultGuard.findChild(id, root) as TextView?
                if (tvAddImage != null) {
                    id = R.id.vFocus
                    val vFocus = ResultGuard.findChild(id, root)
                    if (vFocus != null) {
                        return ItemBackgroundImageBinding(
                            root as ConstraintLayout,
                            imvImage,
                            lnlAddItem,
                            tvAddImage,
                            vFocus
                        )
                    }
                }
            }
        }
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    companion object {
        @JvmField
        val INFLATER = ItemBackgroundImageBindingInflater()
    }
}
