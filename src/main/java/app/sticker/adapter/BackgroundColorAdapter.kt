/*
 * Binds color-swatch rows. Position 0 is a fixed drawable tile whose tap calls selectListener.
 * Every later position paints its SelectedModel color and, through ItemClickAction, passes that
 * color and its position to clickListener. Both listeners are lateinit, so they must be assigned
 * before any tile is tapped, either directly or through onItemClick and onPickClick; otherwise the
 * tap throws UninitializedPropertyAccessException.
 */
package app.sticker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.BindingAdapter
import app.binding.ActivityBinding
import app.binding.ItemBackgroundColorBinding
import app.network.AppSettings
import app.network.ColorPalette
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.SelectedModel
import com.facebook.shimmer.ShimmerDrawable

class BackgroundColorAdapter(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityBinding
) : BindingAdapter(inflater) {
    lateinit var selectListener: () -> Unit
    lateinit var clickListener: (Int, Int) -> Unit

    override fun bind(binding: ActivityBinding, data: Any, position: Int) {
        binding as ItemBackgroundColorBinding
        data as SelectedModel
        val root = binding.root
        val imvColor = binding.imvColor
        val vFocus = binding.vFocus
        // Both states are set because rows are recycled; a view that last showed a selected item
        // would otherwise keep its focus frame.
        if (data.isSelected) vFocus.visibility = View.VISIBLE else  vFocus.visibility = View.GONE

        if (position == 0) {
            val shimmerDrawable = ShimmerDrawable()
            shimmerDrawable.setShimmer(ColorPalette.shimmer)
            Glide.with(root).load(R.drawable.item_zero_bg_color)
                .into(imvColor)

            AppSettings.setOnSafeClickListener(root) {
                selectListener.invoke()
            }
        } else {
            val requestManager = Glide.with(imvColor.context)
            // Clears any Glide load this recycled view kept from showing the first tile, so that
            // drawable does not sit over the plain background color.
            requestManager.clear(imvColor)
            imvColor.setBackgroundColor(data.color)

            // The action reads clickListener at tap time, so a listener assigned after binding
            // still receives the call.
            AppSettings.setOnSafeClickListener(root, ItemClickAction(this, data, position, 0))
        }
    }

    /** The listeners under the names the editor assigns: a tap on an item, and on the first tile. */
    var onItemClick: (Int, Int) -> Unit
        get() = clickListener
        set(value) {
            clickListener = value
        }

    var onPickClick: () -> Any?
        get() = selectListener
        set(value) {
            // Wraps the value so its result is dropped; the getter therefore returns this wrapper,
            // not the function that was set.
            selectListener = { value() }
        }
}
