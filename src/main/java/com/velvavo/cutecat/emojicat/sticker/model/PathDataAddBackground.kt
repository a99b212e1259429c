/*
 * Groups three PathAddBackground lists (background, SpeechBubbles and sticker), each holding
 * category and quantity entries.
 */
package com.velvavo.cutecat.emojicat.sticker.model

data class PathDataAddBackground(
    val background: List<PathAddBackground>,
    val SpeechBubbles: List<PathAddBackground>,
    val sticker: List<PathAddBackground>
)
