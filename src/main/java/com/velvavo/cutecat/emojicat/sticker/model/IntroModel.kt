/*
 * Holds an intro item made of an integer image value and a title.
 */
package com.velvavo.cutecat.emojicat.sticker.model

data class IntroModel(val image: Int, val title: String)
