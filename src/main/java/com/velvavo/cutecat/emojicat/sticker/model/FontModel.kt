/*
 * Holds a font entry with an id, an integer value and a name, and is marked @Keep.
 */
package com.velvavo.cutecat.emojicat.sticker.model

import androidx.annotation.Keep

@Keep
data class FontModel(val id: Int,val value: Int,val name: String)
