/*
 * TextColorAdapter shows one colour swatch per SelectedModel. Its focus view is visible only for
 * the selected model, and a tap sends the row's position and model to onItemClick. That call does
 * nothing while onItemClick is null.
 */
package ui.speechbubble

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import base.BindingAdapter
import com.velvavo.cutecat.emojicat.sticker.model.SelectedModel
import databinding.ItemDialogTextColorBinding
import extensions.ViewExtensions.setOnSafeClickListener

class TextColorAdapter(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemDialogTextColorBinding
) : BindingAdapter<ItemDialogTextColorBinding>(inflater) {

    /**
     * The dialog sets this to call selectTextColor with the tapped position.
     */
    var onItemClick: ((Int, SelectedModel) -> Unit)? = null

    /** A second listener slot kept for the adapter's other builder (ValueProvider); the dialog uses onItemClick. */
    @JvmField
    var onSelectionChanged: (Any?, Any?) -> Any? = { _, _ -> }

    override fun bind(viewBinding: ViewBinding, item: Any?, pos: Int) {
        val binding = viewBinding as ItemDialogTextColorBinding
        val model = item as SelectedModel
        binding.vFocus.isVisible = model.isSelected
        binding.imvColor.setBackgroundColor(model.color)
        // Each bind sets a new listener, so the position it reports is the one from the latest
        // bind of that row.
        binding.root.setOnSafeClickListener {
            onItemClick?.invoke(pos, model)
        }
    }
}
