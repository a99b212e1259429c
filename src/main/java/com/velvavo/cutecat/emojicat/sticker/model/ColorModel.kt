/*
 * Holds a color string together with an associated path string.
 */
package com.velvavo.cutecat.emojicat.sticker.model

data class ColorModel(val color: String, val path: String)
