/*
 * Groups a cat position, a partsCat string, a color count, a colorArray string and a quantity as
 * immutable values.
 */
package com.velvavo.cutecat.emojicat.sticker.model

data class PartCat(
    val catPosition: String,
    val partsCat: String,
    val colorNumber: Int,
    val colorArray: String,
    val quantity: Int
)
