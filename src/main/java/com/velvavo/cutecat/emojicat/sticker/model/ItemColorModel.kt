/*
 * Holds a color string with a mutable selection flag that is included in equals and hashCode.
 */
package com.velvavo.cutecat.emojicat.sticker.model

data class ItemColorModel(
    val color: String,
    var isSelected: Boolean = false
)
