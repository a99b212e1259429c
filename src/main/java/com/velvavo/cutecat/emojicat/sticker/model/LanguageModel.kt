/*
 * Holds a language code and name, plus a mutable activate flag that defaults to false.
 */
package com.velvavo.cutecat.emojicat.sticker.model

data class LanguageModel(
    val code: String,
    val name: String,
    var activate: Boolean = false
)
