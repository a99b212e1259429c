/*
 * Shows CatModel avatars in a RecyclerView. loadData swaps in a new list, onCreateViewHolder
 * inflates item_create and wraps it in an ItemCreateBinding held by a CreateHolder, and
 * onBindViewHolder loads the avatar through ImageLoader and attaches a PositionClickListener that
 * carries the item, its position and 0 back to the holder's callbackAdapter.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemCreateBinding
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.CatModel
import functions.BiConsumerAction
import images.ImageLoader
import app.sticker.adapter.ContextFoldFunction
import support.ViewFinder

class CatCreateAdapter(
    @JvmField val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val items: ArrayList<CatModel> = ArrayList()
    @JvmField var selector: BiConsumerAction = ContextFoldFunction(3)

    /**
     * Clearing first means repeated calls replace the contents instead of appending, and
     * notifyDataSetChanged redraws every row.
     */
    fun loadData(list: List<CatModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CreateHolder
        val item = items[position]
        val binding = holder.binding
        ImageLoader.load(binding.root, item.avatar, binding.imvImage)
        // Each bind replaces the listener, so a recycled view always reports the item and position
        // it currently shows.
        binding.root.setOnClickListener(
            PositionClickListener(
                holder.callbackAdapter,
                item,
                position,
                0
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_create, parent, false)
        val imvImageId = R.id.imvImage
        // If item_create has no imvImage, creation fails at once with the missing resource name
        // instead of a null view at bind time.
        val imvImage = ViewFinder.findChildViewById(imvImageId, view) as ImageView?
        if (imvImage == null) {
            val message = "Missing required view with ID: ${view.resources.getResourceName(imvImageId)}"
            throw NullPointerException(message)
        }
        val binding = ItemCreateBinding(view as ConstraintLayout, imvImage)
        return CreateHolder(this, binding)
    }
}
