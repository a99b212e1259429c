/*
 * Loads the image at a URL into bitmapRef through Glide and reports success as a Boolean.
 */
package addcharacter

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import androidx.core.graphics.drawable.toBitmap
import kotlin.jvm.internal.Ref

internal suspend fun loadImage(bitmapRef: Ref.ObjectRef<Bitmap?>, activity: AddCharacterActivity, imageUrl: String?): Boolean {
    return try {
        // get() blocks until Glide finishes; any failure is caught below and turns into false.
        val loadedBitmap = Glide.with(activity).load(imageUrl).submit().get()
        bitmapRef.element = loadedBitmap.toBitmap()
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
