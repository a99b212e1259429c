/*
 * Pairs a color string with an image path; the mutable isSelected also counts toward data-class
 * equality.
 */
package com.velvavo.cutecat.emojicat.sticker.model

data class ItemColorImageModel(
    val color: String,
    val path: String,
    var isSelected: Boolean = false
)
