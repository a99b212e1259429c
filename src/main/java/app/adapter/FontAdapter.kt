/*
 * Shows a list of fonts, each row drawing its sample text in the typeface that FontLoader returns
 * for the row's FontModel value. Rows arrive through setData and ListAdapter's diffing, using the
 * diffCallback passed in. At bind time each row compares its position with selectedPosition: the
 * selected row gets a solid white background with brown text, and every other row gets a white
 * outline with white text. Each click goes to a TextOptionClickListener built from this adapter,
 * the bound position and the model. onFontClick reads and writes the same field as listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.FontItemBinding
import addcharacter.AddCharacterAction
import callback.ThreadPoolConfig
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.FontModel
import font.FontLoader

class FontAdapter(
               diffCallback: ThreadPoolConfig) :
    ListAdapter<Any, FontViewHolder>(
diffCallback
    ) {
    /**
     * Index of the highlighted row, 0 by default so the first row starts selected; changing it
     * restyles rows only when they are bound again.
     */
    var selectedPosition: Int = 0
    var listener: AddCharacterAction? = null

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        // The cast throws if the submitted list holds anything other than FontModel.
        val model = getItem(position) as FontModel

        with(holder) {
            itemView.setOnClickListener(
                TextOptionClickListener(
                    this@FontAdapter,
                    position,
                    model
                )
            )
            binding.run {
                val typeface =
                    FontLoader.getFont(
                        model.value,
                        holder.itemView.context
                    )
                tvFont.typeface = typeface

                if (this@FontAdapter.selectedPosition == position) {
                    tvFont.background =
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.bd_100_solid_white
                        )
                    tvFont.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.brown_app_1
                        )
                    )
                } else {
                    tvFont.background =
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.bd_100_stroke_white
                        )
                    tvFont.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.white
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        return FontViewHolder(
            this,
            DataBindingUtil.inflate<FontItemBinding>(
                inflater,
                R.layout.item_text_font,
                parent,
                false
            )
        )
    }

    /** The listener under the name the editor assigns. */
    var onFontClick: AddCharacterAction?
        get() = listener
        set(value) {
            listener = value
        }

    /** Replaces the rows. */
    fun setData(list: List<Any>) = submitList(list)
}
