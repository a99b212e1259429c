/*
 * Forwards to app.utils.BitmapUtils.downloadBitmap and returns the File it gives back.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** The viewer's gallery save: app.utils.BitmapUtils.downloadBitmap. */
object BitmapUtils {
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap): File = app.utils.BitmapUtils.downloadBitmap(context, bitmap)
}
