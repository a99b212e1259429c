package com.velvavo.cutecat.emojicat.sticker.model

/** One colour of the editor's text tab: value is the colour; id 1 is the colour-picker tile. */
data class TextModel(val id: Int, val value: Int)
