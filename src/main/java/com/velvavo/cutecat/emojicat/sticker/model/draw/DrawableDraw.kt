/*
 * Shows a Drawable through Draw's matrix, sized and drawn at its intrinsic size.
 */
package com.velvavo.cutecat.emojicat.sticker.model.draw

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** A draw showing a drawable (a cat, sticker, text or speech bubble image) under a file name. */
class DrawableDraw(val drawable: Drawable, val name: String) : Draw() {

    /**
     * Drawables with no intrinsic size report -1, so the floor keeps the item at least 1 by 1 and
     * hittable.
     */
    override val width: Int get() = drawable.intrinsicWidth.coerceAtLeast(1)
    override val height: Int get() = drawable.intrinsicHeight.coerceAtLeast(1)

    override fun drawContent(canvas: Canvas) {
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
    }

    override fun release() {
        super.release()
        drawable.callback = null
    }
}
