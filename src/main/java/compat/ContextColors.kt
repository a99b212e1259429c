/*
 * Resolves a colour resource to an ARGB int using the context's theme.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat.getColor under the name the adapters use. */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
