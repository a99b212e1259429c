/*
 * Exposes model properties as explicit get-style calls that return each property unchanged.
 */
package app.sticker

import com.velvavo.cutecat.emojicat.sticker.model.ColorModel
import com.velvavo.cutecat.emojicat.sticker.model.PartCat
import com.velvavo.cutecat.emojicat.sticker.model.PathDataAddBackground

// The getter forms the layer builder uses for the models' properties.

internal fun PartCat.getColorArray(): String = colorArray

internal fun PartCat.getCatPosition(): String = catPosition

internal fun ColorModel.getPath(): String = path

/**
 * Ignores the receiver: every instance yields SpeechBubbles.
 */
internal val PathDataAddBackground.speechBubbles get() = SpeechBubbles
