/*
 * Shows color swatches from TextModel items submitted through ListAdapter, with a selection marker
 * on the row whose position equals selectedPosition. A model with id 1 shows the palette image
 * instead of a color, and every other model paints its value as the background color. Clicks go to
 * a TextOptionClickListener built from the bound position, this adapter and the model.
 * onColorClick reads and writes the same field as listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.TextColorItemBinding
import addcharacter.AddCharacterCallback
import callback.ThreadPoolConfig
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.TextModel
import util.ViewUtils

class TextColorAdapter(
               diffCallback: ThreadPoolConfig) :
    ListAdapter<Any, TextColorViewHolder>(
diffCallback
    ) {
    var selectedPosition = 0
    var listener: AddCharacterCallback? = null

    override fun onBindViewHolder(holder: TextColorViewHolder, position: Int) {
        val model = getItem(position) as TextModel

        with(holder) {
            itemView.setOnClickListener(
                TextOptionClickListener(
                    position,
                    this@TextColorAdapter,
                    model
                )
            )
            binding.run {
                // For every other id, value is taken as an ARGB color int; for example, 0xFFFF0000
                // fills the swatch red.
                if (model.id == 1) {
                    colorView.setBackgroundResource(R.drawable.img_palette_unselected)
                } else {
                    colorView.setBackgroundColor(model.value)
                }

                // Both branches run on every bind because a recycled view keeps whatever marker
                // state its previous row left.
                if (this@TextColorAdapter.selectedPosition == position) {
                    ViewUtils.show(vSelect)
                } else {
                    ViewUtils.hide(vSelect)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextColorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TextColorViewHolder(
            this,
            DataBindingUtil.inflate<TextColorItemBinding>(
                inflater,
                R.layout.item_text_color,
                parent,
                false
            )
        )
    }

    /** The listener under the name the editor assigns. */
    var onColorClick: AddCharacterCallback?
        get() = listener
        set(value) {
            listener = value
        }

    /** Replaces the rows. */
    fun setData(list: List<Any>) = submitList(list)
}
