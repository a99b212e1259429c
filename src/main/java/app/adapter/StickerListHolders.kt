/*
 * Rows of the cat list hand each tap back to StickerListAdapter: the header calls its create
 * callback, and a saved row passes its cat, or the cat's internal path, to the adapter's
 * listeners.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemCatBinding

/** The "new cat" row of StickerListAdapter; its tap opens the create screen. */
class HeaderHolder(val callbackAdapter: StickerListAdapter, val binding: ItemCatBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The getter builds a new lambda on each read, and the callback is looked up only when the
     * lambda runs, so a callback set after binding is still used.
     */
    val onClick: () -> Any? get() = { callbackAdapter.headerBinding?.invoke() }
}

/** A saved cat row of StickerListAdapter (row 0 is the header); its tap puts the cat on the canvas. */
class ItemHolder(val callbackAdapter: StickerListAdapter, val binding: ItemCatBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Adapter position 3 maps to items[2] because the header takes row 0, and the position is read
     * when the lambda runs, not when the holder is made.
     */
    val onClick: () -> Any? get() = { callbackAdapter.addListener?.invoke(callbackAdapter.items[bindingAdapterPosition - 1].pathInternal) }
}

/**
 * The taps of a saved cat row: 0 the delete icon (path), 1 the edit icon (the cat), 2 the row
 * itself (path: the cat goes onto the canvas).
 */
class ItemClickListener(
    val adapter: StickerListAdapter,
    val item: com.velvavo.cutecat.emojicat.sticker.model.DataModel,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> adapter.deleteListener?.invoke(item.pathInternal)
            // Kinds above 1 fall to the add branch, and the item is the one captured when the
            // listener was created.
            1 -> adapter.editListener?.invoke(item)
            else -> adapter.addListener?.invoke(item.pathInternal)
        }
    }
}
