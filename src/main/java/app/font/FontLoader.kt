/*
 * Loads a font by resource id through ResourcesCompat and passes its nullable result straight
 * back.
 */
package app.font

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads a font resource. */
object FontLoader {
    @JvmStatic
    fun getFont(@FontRes fontRes: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
