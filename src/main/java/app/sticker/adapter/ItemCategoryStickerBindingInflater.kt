/*
 * Creates the sticker category chip binding through DataBindingUtil, which applies attachToParent
 * itself; CategoryStickerAdapter uses the shared INFLATER instance. Unlike the other inflaters
 * here, it performs no required-child checks of its own.
 */
package app.sticker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ItemCategoryStickerBinding
import com.velvavo.cutecat.emojicat.sticker.R

class ItemCategoryStickerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCategoryStickerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCategoryStickerBinding {
        return DataBindingUtil.inflate<ItemCategoryStickerBinding>(inflater, R.layout.item_category_sticker, parent, attachToParent)
    }

    companion object {
        val INFLATER = ItemCategoryStickerBindingInflater()
    }
}
