/*
 * Forwards only the row position on a tap. Kind 0 goes to CategoryStickerAdapter.clickListener and
 * any other kind to CategoryBackgroundImageAdapter.clickListener, read at tap time; a mismatched
 * adapter fails the cast.
 */
package app.sticker.adapter

import android.view.View
import app.adapter.BindingAdapter

class ItemIndexClickAction(private val adapter: BindingAdapter, private val position: Int, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val ad = adapter as CategoryStickerAdapter
                ad.clickListener.invoke(position)
            }

            else -> {
                val ad = adapter as CategoryBackgroundImageAdapter
                ad.clickListener.invoke(position)
            }
        }
    }
}
