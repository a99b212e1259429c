/*
 * Every parameter has a default, so SelectedModel() can be built with no arguments; only
 * isSelected can change later.
 */
package com.velvavo.cutecat.emojicat.sticker.model

data class SelectedModel(
    val path: String = "",
    val color: Int = -1,
    var isSelected: Boolean = false
)
