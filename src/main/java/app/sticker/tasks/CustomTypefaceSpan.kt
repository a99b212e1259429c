package app.sticker.tasks

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A MetricAffectingSpan that sets a custom Typeface, falling back to [Typeface.DEFAULT].
 */
class CustomTypefaceSpan(@JvmField val typeface: Typeface?) : TypefaceSpan("") {

    /**
     * Setting the typeface in both draw and measure keeps measured widths matching drawn glyphs.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface ?: Typeface.DEFAULT
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface ?: Typeface.DEFAULT
    }
}
