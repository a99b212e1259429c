/*
 * Holds a background category name, its selection flag and its items.
 */
package com.velvavo.cutecat.emojicat.sticker.model

data class  AddBackgroundModel (
    val category: String,
    var isSelected: Boolean = false,
    val items: List<SelectedModel>
)
