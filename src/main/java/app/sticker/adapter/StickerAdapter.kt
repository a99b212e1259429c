/*
 * Binds sticker cells from SelectedModel paths, loading each through ImageLoader into imvSticker
 * and reporting taps, with the path, to clickListener. The type given at construction is the
 * folder used to complete short paths.
 */
package app.sticker.adapter

import app.adapter.BindingAdapter
import app.binding.ActivityBinding
import app.binding.ItemStickerBinding
import app.image.ImageLoader
import app.network.AppSettings
import app.path.PathUtils
import com.velvavo.cutecat.emojicat.sticker.model.SelectedModel

class StickerAdapter(val type: String) : BindingAdapter(ItemStickerBindingInflater.INFLATER) {
    var clickListener: (String) -> Unit = DefaultClickListener(1)

    override fun bind(binding: ActivityBinding, data: Any, position: Int) {
        binding as ItemStickerBinding
        data as SelectedModel
        val root = binding.root
        var path = data.path
        // short values are bare file names that still need the type folder
        if (path.length < 20) {
            path = PathUtils.getFullPath(path, type)
        }
        ImageLoader.load(root, path, binding.imvSticker)
        // The click sends the completed path, the same one passed to the loader.
        AppSettings.setOnSafeClickListener(root) {
            clickListener.invoke(path)
        }
    }

    /** The click listener under the name the editor assigns. */
    var onItemClick: (String) -> Unit
        get() = clickListener
        set(value) {
            clickListener = value
        }
}
