/*
 * Turns a font resource id into a Typeface through ResourcesCompat.getFont; getFont only delegates
 * to getTypeface, so both calls return the same result.
 */
package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Font resources as typefaces (the editor's font list keeps font resource ids). */
object TypefaceUtils {
    @JvmStatic
    fun getTypeface(fontRes: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)

    @JvmStatic
    fun getFont(fontRes: Int, context: Context): Typeface? = getTypeface(fontRes, context)
}
