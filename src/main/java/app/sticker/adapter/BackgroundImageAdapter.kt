/*
 * Binds background-image rows. Position 0 shows an add panel whose tap calls selectListener. Each
 * later position loads the image at a path built from its SelectedModel path and the current
 * background folder. Tapping such an image hands that full path and the position to clickListener
 * through ItemClickAction kind 1. Both listeners are lateinit and must be assigned before a tap.
 */
package app.sticker.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.BindingAdapter
import app.binding.ActivityBinding
import app.binding.ItemBackgroundImageBinding
import app.network.AppSettings
import app.network.ColorPalette
import app.path.PathUtils
import app.settings.PathSettings
import app.ui.gone
import app.ui.select
import app.ui.visible
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.model.SelectedModel
import com.facebook.shimmer.ShimmerDrawable

class BackgroundImageAdapter(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityBinding
) : BindingAdapter(inflater) {
    lateinit var selectListener: () -> Unit
    lateinit var clickListener: (String, Int) -> Unit

    override fun bind(binding: ActivityBinding, data: Any, position: Int) {
        binding as ItemBackgroundImageBinding
        data as SelectedModel
        val lnlAddItem = binding.lnlAddItem
        val imvImage = binding.imvImage
        val vFocus = binding.vFocus
        if (data.isSelected) vFocus.visibility = View.VISIBLE else  vFocus.visibility = View.GONE

        if (position == 0) {
            // Visibility of both views is set in each branch because a recycled row may last have
            // shown the other kind of position.
            lnlAddItem.visible()
            imvImage.gone()
            binding.tvAddImage.select()

            val requestManager = Glide.with(imvImage.context)
            // Cancels any image load left on the recycled view, so a late result cannot fill the
            // hidden image behind the add panel.
            requestManager.clear(imvImage)

            AppSettings.setOnSafeClickListener(lnlAddItem) {
                selectListener.invoke()
            }
        } else {
            lnlAddItem.gone()
            imvImage.visible()
            // PathSettings.backgroundPath.value is read at bind time, so rows bound after it
            // changes use the new folder.
            val fullPathBackground = PathUtils.getFullPath(data.path, PathSettings.backgroundPath.value)
            val shimmerDrawable = ShimmerDrawable()
            shimmerDrawable.setShimmer(ColorPalette.shimmer)
            // Decodes at 256 by 256 pixels and shows the shimmer both while loading and when the
            // load fails, so a missing file leaves the shimmer rather than an empty tile.
            Glide.with(imvImage.context).load(fullPathBackground)
                .override(256, 256)
                .placeholder(shimmerDrawable)
                .error(shimmerDrawable)
                .into(imvImage)
            Log.d("devlog", "fullPathBackground: $fullPathBackground")
            // The listener sits on imvImage rather than the root, so only taps on the image itself
            // reach clickListener.
            AppSettings.setOnSafeClickListener(imvImage, ItemClickAction(this, fullPathBackground, position, 1))
        }
    }

    /** The listeners under the names the editor assigns: a tap on an item, and on the first tile. */
    var onItemClick: (String, Int) -> Unit
        get() = clickListener
        set(value) {
            clickListener = value
        }

    var onPickClick: () -> Any?
        get() = selectListener
        set(value) {
            selectListener = { value() }
        }
}
