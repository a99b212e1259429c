/*
 * Each holder keeps its adapter and binding so click listeners built at bind time can reach the
 * adapter's callbacks. PositionClickListener and PathMatcher capture an item or model, a position
 * and a kind when made, and on a tap pick the adapter callback by kind. The position passed on is
 * the one captured then, not the holder's current adapter position.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyCatItemBinding
import bindings.ItemCreateBinding
import bindings.ItemCustomBinding
import bindings.TwoViewBinding
import com.velvavo.cutecat.emojicat.sticker.model.CatModel
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel

class CreateHolder(@JvmField val callbackAdapter: CatCreateAdapter, @JvmField val binding: ItemCreateBinding) :
    RecyclerView.ViewHolder(binding.root)

class ColorHolder(@JvmField val callbackAdapter: ColorAdapter, @JvmField val binding: TwoViewBinding) :
    RecyclerView.ViewHolder(binding.root)

class CustomHolder(@JvmField val callbackAdapter: NavCustomAdapter, @JvmField val binding: ItemCustomBinding) :
    RecyclerView.ViewHolder(binding.root)

class MyCatViewHolder(@JvmField val adapter: MyCatAdapter, @JvmField val binding: MyCatItemBinding) :
    RecyclerView.ViewHolder(binding.root)

/**
 * A row click that hands the row's item to its adapter's callback: kind 0 is a cat picker row
 * (selector gets the cat's avatar and the position), kind 1 an item of the custom editor's strip
 * (binaryAction gets the item and the position).
 */
class PositionClickListener(
    private val adapter: Any,
    private val item: Any,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind but 0 takes the else branch and casts to NavCustomAdapter; an adapter of the
        // other type throws ClassCastException. A null binaryAction makes the tap do nothing.
        if (kind == 0) {
            (adapter as CatCreateAdapter).selector((item as CatModel).avatar, position)
        } else {
            (adapter as NavCustomAdapter).binaryAction?.invoke(item as ItemNavCustomModel, position)
        }
    }
}

/**
 * The clicks of a saved cat in the album, dispatched by what was tapped: kind 0 the image (view
 * it; the album keeps that handler in onDeleteListener), 1 the delete icon (onEditListener), 2 the
 * edit icon (onPreviewListener, which takes the whole entry).
 */
class PathMatcher(private val adapter: MyCatAdapter, private val model: DataModel, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Null listeners are skipped; any kind other than 0 or 1 goes to the preview.
            0 -> adapter.onDeleteListener?.invoke(model.pathInternal)
            1 -> adapter.onEditListener?.invoke(model.pathInternal)
            else -> adapter.onPreviewListener?.invoke(model)
        }
    }
}
