package ui.speechbubble

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import base.BindingAdapter
import com.velvavo.cutecat.emojicat.sticker.model.SelectedModel
import databinding.ItemDialogTextFontBinding
import extensions.ViewExtensions.setOnSafeClickListener

/**
 * TextFontAdapter shows each font model as a text sample set in its own typeface. The focus view
 * is visible only for the selected model. A tap sends the row position and model to onItemClick,
 * which the dialog sets to call updateTypeface.
 */
class TextFontAdapter(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemDialogTextFontBinding
) : BindingAdapter<ItemDialogTextFontBinding>(inflater) {

    var onItemClick: ((Int, SelectedModel) -> Unit)? = null

    /** A second listener slot kept for the adapter's other builder (ValueProvider); the dialog uses onItemClick. */
    @JvmField
    var onSelectionChanged: (Any?, Any?) -> Any? = { _, _ -> }

    override fun bind(viewBinding: ViewBinding, item: Any?, pos: Int) {
        val binding = viewBinding as ItemDialogTextFontBinding
        val model = item as SelectedModel
        binding.vFocus.isVisible = model.isSelected
        // The model's color field is read as an R.font id, and ResourcesCompat.getFont throws
        // Resources.NotFoundException if that id is not a font.
        binding.tvFont.typeface = ResourcesCompat.getFont(binding.tvFont.context, model.color)
        binding.root.setOnSafeClickListener {
            // The position is captured at bind time, and the call does nothing while onItemClick
            // is null.
            onItemClick?.invoke(pos, model)
        }
    }
}
