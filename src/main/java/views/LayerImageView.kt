/*
 * Adds an in-place left-right mirror to an image view that shows a bitmap; redraw is another name
 * for the same call.
 */
package views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * One part layer of the custom editor. refreshLayer (also named redraw) mirrors the bitmap it
 * shows left to right; calling it again mirrors it back.
 */
open class LayerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun refreshLayer() {
        // Returns without change unless the drawable is a BitmapDrawable, so null or vector
        // drawables stay as they are.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return
        // An x scale of -1 mirrors the bitmap; filter true smooths the new bitmap.
        val matrix = Matrix().apply { preScale(-1f, 1f) }
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true))
    }

    fun redraw() = refreshLayer()
}
