/*
 * Binds category chips for background images from AddBackgroundModel items. A selection marker
 * shows for the selected chip, and the label comes from TextUtils.formatCategory. A tap passes the
 * row position to clickListener through ItemIndexClickAction kind 1.
 */
package app.sticker.adapter

import android.content.Context
import android.view.View
import app.adapter.BindingAdapter
import app.binding.ActivityBinding
import app.binding.ItemCategoryBackgroundImageBinding
import app.network.AppSettings
import app.text.TextUtils
import com.velvavo.cutecat.emojicat.sticker.model.AddBackgroundModel

class CategoryBackgroundImageAdapter(val context: Context) : BindingAdapter(ItemCategoryBackgroundImageBindingInflater.INFLATER) {
    var clickListener: (Int) -> Unit = DefaultClickListener(0)

    override fun bind(binding: ActivityBinding, data: Any, position: Int) {
        binding as ItemCategoryBackgroundImageBinding

        data as AddBackgroundModel
        // Both visibility states are set, so a recycled chip does not keep an earlier marker.
        if (data.isSelected) binding.vSelect.visibility = View.VISIBLE else  binding.vSelect.visibility = View.GONE

        binding.tvCategory.text = TextUtils.formatCategory(data.category)

        // clickListener is read when tapped, so replacing it later also affects rows already
        // bound.
        AppSettings.setOnSafeClickListener(binding.root, ItemIndexClickAction(this, position, 1))
    }

    /** The click listener under the name the editor assigns. */
    var onItemClick: (Int) -> Unit
        get() = clickListener
        set(value) {
            clickListener = value
        }
}
