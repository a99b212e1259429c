/*
 * Inflates the background color row layout into an ItemBackgroundColorBinding. It requires the
 * imvColor and vFocus children and throws NullPointerException naming the first one that is
 * missing. A single shared instance is kept in INFLATER.
 */
package app.sticker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemBackgroundColorBinding
import app.util.ResultGuard
import com.velvavo.cutecat.emojicat.sticker.R

class ItemBackgroundColorBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBackgroundColorBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBackgroundColorBinding {
        // Inflates without attaching, so the view is added at most once below; a true
        // attachToParent with a null parent throws at the !!.
        val root = inflater.inflate(R.layout.item_background_color, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // id always holds the child checked last, so the error message names the one that was
        // missing.
        var id: Int
        id = R.id.imvColor
        val imvColor = ResultGuard.findChild(id, root) as ImageView?
        if (imvColor != null) {
            id = R.id.vFocus
            val vFocus = ResultGuard.findChild(id, root)
            if (vFocus != null) {
                // The root is cast to ConstraintLayout, so a layout with another root type fails
                // here with ClassCastException.
                return ItemBackgroundColorBinding(
                    root as ConstraintLayout,
                    imvColor,
                    vFocus
                )
            }
        }
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    companion object {
        @JvmField
        val INFLATER = ItemBackgroundColorBindingInflater()
    }
}
