/*
 * Holds a path, a mutable selection flag and a list of color image entries; each instance gets its
 * own new empty list by default.
 */
package com.velvavo.cutecat.emojicat.sticker.model

import java.util.ArrayList

data class ItemNavCustomModel(
    val path: String,
    var isSelected: Boolean = false,
    val listImageColor: ArrayList<ItemColorImageModel> = arrayListOf()
)
