/*
 * Describes an image layer with a more-colors flag and a replaceable ColorModel list that starts
 * empty.
 */
package com.velvavo.cutecat.emojicat.sticker.model

import java.util.ArrayList

data class LayerModel(
    val image: String,
    val isMoreColors: Boolean = false,
    var listColor: ArrayList<ColorModel> = arrayListOf()
)
