/*
 * A saved design's row keeps its adapter and binding, and each tap on it goes through a kind
 * number to one of the adapter's two path listeners. Those listeners are read at click time.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyDesignItemBinding

class MyDesignViewHolder(@JvmField val adapter: MyDesignAdapter, @JvmField val binding: MyDesignItemBinding) :
    RecyclerView.ViewHolder(binding.root)

/**
 * The clicks of a saved design in the album, dispatched by what was tapped: kind 0 the image (view
 * it; the album keeps that handler in onDeleteListener), 1 the delete icon (onEditListener).
 */
class DesignClickListener(private val adapter: MyDesignAdapter, private val path: String, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 takes the edit-listener branch, and a null listener makes the tap
        // do nothing.
        when (kind) {
            0 -> adapter.onDeleteListener?.invoke(path)
            else -> adapter.onEditListener?.invoke(path)
        }
    }
}
