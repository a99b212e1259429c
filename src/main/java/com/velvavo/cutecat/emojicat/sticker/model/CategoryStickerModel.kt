/*
 * Holds a sticker category, its sticker strings and a selection flag, and is marked @Keep.
 */
package com.velvavo.cutecat.emojicat.sticker.model

import androidx.annotation.Keep

@Keep
data class CategoryStickerModel(
    val category: String,
    val listSticker: ArrayList<String>,
    var isSelected: Boolean = false
)
