/*
 * Holders and click handling for the text tab's font and colour lists. A holder keeps its adapter,
 * a click listener marks its row selected and reports the choice, and TaskConfig lets DiffUtil
 * match rows by id and compare them by equality.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.FontItemBinding
import app.binding.TextColorItemBinding
import com.velvavo.cutecat.emojicat.sticker.model.FontModel
import com.velvavo.cutecat.emojicat.sticker.model.TextModel

/** A row of the text tab's font list. */
class FontViewHolder(val adapter: FontAdapter, val binding: FontItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A row of the text tab's colour list. */
class TextColorViewHolder(val adapter: TextColorAdapter, val binding: TextColorItemBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * A tap on a font or a colour of the text tab: the row becomes the selected one and the adapter's
 * listener gets the font, or the colour with its position.
 */
class TextOptionClickListener private constructor(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val model: Any
) : View.OnClickListener {

    /**
     * Each public constructor accepts only its own adapter type, so onClick never meets any other
     * kind of adapter.
     */
    constructor(adapter: FontAdapter, position: Int, model: FontModel) : this(adapter as RecyclerView.Adapter<*>, position, model)

    constructor(position: Int, adapter: TextColorAdapter, model: TextModel) : this(adapter as RecyclerView.Adapter<*>, position, model)

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        when (adapter) {
            is FontAdapter -> {
                // The position is stored before the full rebind, so every row redraws against the
                // new selection and the old highlight clears. The listener is told last.
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                adapter.listener?.invoke(model)
            }
            is TextColorAdapter -> {
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                // Colour listeners also get the position, so a tap on row 4 sends that colour and
                // 4.
                adapter.listener?.invoke(model, position)
            }
        }
    }
}

/**
 * The diff callback of the text tab's lists: 0 compares colours (TextModel), 1 fonts (FontModel);
 * both data classes, so equal contents mean the same row.
 */
class TaskConfig(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        // Kind 0 casts both items to TextModel and any other kind casts them to FontModel, so a
        // list holding the other type fails with a ClassCastException.
        0 -> (oldItem as TextModel).id == (newItem as TextModel).id
        else -> (oldItem as FontModel).id == (newItem as FontModel).id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
