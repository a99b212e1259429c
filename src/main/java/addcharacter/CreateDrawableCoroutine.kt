/*
 * Waits for the image load, wraps the loaded bitmap in a DrawableDraw named after the current
 * time, and reports through its Boolean whether drawableRef now holds one.
 */
package addcharacter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.velvavo.cutecat.emojicat.sticker.model.draw.DrawableDraw
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import kotlinx.coroutines.Deferred
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

internal suspend fun createDrawable(loadDeferred: Deferred<Boolean>, activity: AddCharacterActivity, bitmapRef: Ref.ObjectRef<Bitmap?>, drawableRef: Ref.ObjectRef<DrawableDraw?>): Boolean {
    return try {
        if (loadDeferred.await()) {
            // The name is the time as underscore-joined two-digit fields plus a four-digit year,
            // with .png appended.
            drawableRef.element = DrawableDraw(BitmapDrawable(activity.getResources(), bitmapRef.element), SimpleDateFormat("dd_MM_yyyy_hh_mm_ss").format(Date()) + ".png")
            true
        } else {
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
