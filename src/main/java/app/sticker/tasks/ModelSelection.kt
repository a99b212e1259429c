/*
 * Gives Kotlin code setter-style calls for the selection flag of nav and colour items.
 */
package app.sticker.tasks

import com.velvavo.cutecat.emojicat.sticker.model.ItemColorModel
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel

// isSelected under its Java setter name, as the merged cases write it.

fun ItemNavCustomModel.setSelected(selected: Boolean) {
    isSelected = selected
}

fun ItemColorModel.setSelected(selected: Boolean) {
    isSelected = selected
}
