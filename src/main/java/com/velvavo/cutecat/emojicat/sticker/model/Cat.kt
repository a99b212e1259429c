/*
 * Pairs a cat name with the list of parts it is made of.
 */
package com.velvavo.cutecat.emojicat.sticker.model

data class Cat(
    val catName: String,
    val partsCat: List<PartCat>
)
