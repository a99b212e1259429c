/*
 * Lists colour swatches from ItemColorModel entries. setListItem fills items, and onBindViewHolder
 * paints each swatch from the model's colour string and picks one of two frame drawables by
 * isSelected. A swatch click goes through a PositionClickAction carrying its position and 2 to the
 * holder's callbackAdapter. clickHandler is a mutable slot that code outside the adapter sets.
 */
package app.adapter

import app.sticker.tasks.ActivityClickLambda
import actions.PositionClickAction
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import bindings.TwoViewBinding
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.ItemColorModel
import support.ViewFinder

class ColorAdapter(
    @JvmField val activity: Activity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val items: ArrayList<ItemColorModel> = ArrayList()
    @JvmField var clickHandler: ActivityClickLambda? = null

    /** A swatch click runs clickHandler with its position. */
    val onColorClick get() = clickHandler

    /**
     * The cast is unchecked because generics are erased, so a list of other element types is
     * accepted here and only fails when onBindViewHolder reads an element as ItemColorModel.
     */
    @Suppress("UNCHECKED_CAST")
    fun setListItem(list: ArrayList<*>) {
        items.clear()
        items.addAll(list as ArrayList<ItemColorModel>)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ColorHolder
        val item = items[position]
        val binding = holder.binding
        val imvImage = binding.imageView
        val main = binding.contentView as RelativeLayout
        // Color.parseColor accepts strings like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse, which would abort the bind.
        imvImage.setBackgroundColor(Color.parseColor(item.color))
        // Both branches set a background, so a recycled view never keeps the previous row's
        // selected frame.
        if (!item.isSelected) {
            main.setBackgroundResource(R.drawable.bd_8_solid_tranf)
        } else {
            main.setBackgroundResource(R.drawable.bd_8_stroke_brown)
        }
        (binding.root as CardView).setOnClickListener(
            PositionClickAction(
                position,
                2,
                holder.callbackAdapter
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false)
        // missingId always holds the id being looked up, so the exception after the nested checks
        // names the first view that is absent.
        var missingId = R.id.imvImage
        val imvImage = ViewFinder.findChildViewById(missingId, view) as ImageView?
        if (imvImage != null) {
            missingId = R.id.main
            val main = ViewFinder.findChildViewById(missingId, view) as RelativeLayout?
            if (main != null) {
                val root = view as CardView
                val binding = TwoViewBinding(root, imvImage, main, 0)
                return ColorHolder(this, binding)
            }
        }
        val message = "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
        throw NullPointerException(message)
    }
}
