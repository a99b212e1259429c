/*
 * Inflates the background category chip layout and requires its tvCategory and vSelect children,
 * throwing NullPointerException with the resource name of the first one missing. One shared
 * instance is kept in INFLATER, which CategoryBackgroundImageAdapter passes to BindingAdapter.
 */
package app.sticker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemCategoryBackgroundImageBinding
import app.util.ResultGuard
import com.velvavo.cutecat.emojicat.sticker.R

class ItemCategoryBackgroundImageBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCategoryBackgroundImageBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCategoryBackgroundImageBinding {
        // Inflated without attaching; a true attachToParent adds the view to parent, which must
        // then be non-null.
        val root = inflater.inflate(R.layout.item_category_background_image, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        var id: Int
        id = R.id.tvCategory
        val tvCategory = ResultGuard.findChild(id, root) as TextView?
        if (tvCategory != null) {
            id = R.id.vSelect
            val vSelect = ResultGuard.findChild(id, root)
            if (vSelect != null) {
                // This constructor takes vSelect first and the root last, unlike the other
                // bindings here, so the argument order must follow it.
                return ItemCategoryBackgroundImageBinding(
                    vSelect,
                    tvCategory,
                    root as ConstraintLayout
                )
            }
        }
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    companion object {
        val INFLATER = ItemCategoryBackgroundImageBindingInflater()
    }
}
