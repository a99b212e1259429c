/*
 * A View click handler that forwards a tapped row's data and position to the listener of the
 * adapter it was built with, chosen by kind: 0 for background color, 1 for background image path,
 * 2 for text color, and any other value for text font. The adapter must be the type its kind
 * expects, or the cast throws ClassCastException at tap time.
 */
package app.sticker.adapter

import android.view.View
import app.adapter.BindingAdapter
import ui.speechbubble.TextColorAdapter
import ui.speechbubble.TextFontAdapter
import com.velvavo.cutecat.emojicat.sticker.model.SelectedModel

class ItemClickAction(
    private val adapter: BindingAdapter,
    private val data: Any,
    private val position: Int,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val ad = adapter as BackgroundColorAdapter
                val selectedModel = data as SelectedModel
                // The listener is read when the tap happens, while data and position were fixed
                // when the row was bound.
                ad.clickListener.invoke(selectedModel.color, position)
            }

            1 -> {
                val ad = adapter as BackgroundImageAdapter
                val path = data as String
                ad.clickListener.invoke(path, position)
            }

            2 -> {
                val ad = adapter as TextColorAdapter
                val selectedModel = data as SelectedModel
                ad.onSelectionChanged.invoke(selectedModel.color, position)
            }

            else -> {
                val ad = adapter as TextFontAdapter
                val selectedModel = data as SelectedModel
                ad.onSelectionChanged.invoke(selectedModel.color, position)
            }
        }
    }
}
