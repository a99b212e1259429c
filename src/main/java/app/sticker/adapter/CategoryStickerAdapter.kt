/*
 * Binds sticker category chips. The label comes from TextUtils.formatCategory, and the chip's
 * background and text color switch between a filled and an outlined look according to isSelected.
 * Taps pass the row position to clickListener through ItemIndexClickAction kind 0.
 */
package app.sticker.adapter

import android.content.Context
import app.adapter.BindingAdapter
import app.binding.ActivityBinding
import app.binding.ItemCategoryStickerBinding
import app.network.AppSettings
import app.text.TextUtils
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.AddBackgroundModel

class CategoryStickerAdapter(val context: Context) : BindingAdapter(ItemCategoryStickerBindingInflater.INFLATER) {
    var clickListener: (Int) -> Unit = DefaultClickListener(0)

    override fun bind(binding: ActivityBinding, data: Any, position: Int) {
        binding as ItemCategoryStickerBinding

        data as AddBackgroundModel
        val tvCategory = binding.tvCategory
        tvCategory.text = TextUtils.formatCategory(data.category)

        // Pairs the background drawable with the text color so one check sets both. Selected gives
        // solid white with gold text; otherwise it is a white outline with white text. Both are
        // applied on every bind because rows are recycled.
        val pair = if (data.isSelected) {
            R.drawable.bd_100_solid_white to R.color.gold_app_1
        } else {
            R.drawable.bd_100_stroke_white to R.color.white
        }
        binding.categoryBackground.setBackgroundResource(pair.first)
        tvCategory.setTextColor(context.getColor(pair.second))

        AppSettings.setOnSafeClickListener(binding.root, ItemIndexClickAction(this, position, 0))
    }

    /** The click listener under the name the editor assigns. */
    var onItemClick: (Int) -> Unit
        get() = clickListener
        set(value) {
            clickListener = value
        }
}
