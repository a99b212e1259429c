/*
 * Inflates the sticker grid cell and wraps its ConstraintLayout root and the required imvSticker
 * child in an ItemStickerBinding; StickerAdapter uses the shared INFLATER instance. If
 * ResultGuard.findChild gives nothing for imvSticker, a NullPointerException names that resource.
 */
package app.sticker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemStickerBinding
import app.util.ResultGuard
import com.velvavo.cutecat.emojicat.sticker.R

class ItemStickerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemStickerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemStickerBinding {
        // Inflated detached and then added by hand when attachToParent is true, which needs a
        // non-null parent.
        val root = inflater.inflate(R.layout.item_sticker, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        val id = R.id.imvSticker
        val imvSticker = ResultGuard.findChild(id, root) as ImageView?
        if (imvSticker == null) {
            val missingId = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        return ItemStickerBinding(
            root as ConstraintLayout,
            imvSticker
        )
    }

    companion object {
        val INFLATER = ItemStickerBindingInflater()
    }
}
