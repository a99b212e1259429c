/*
 * Pairs a category string with an integer quantity; both are immutable after construction.
 */
package com.velvavo.cutecat.emojicat.sticker.model

data class PathAddBackground(
    val category: String,
    val quantity: Int
)
