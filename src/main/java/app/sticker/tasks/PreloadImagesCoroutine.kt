/*
 * Loads every image of one of the album activity's lists through Glide and caches each decoded
 * bitmap, returning true once the list is done. switchId 0 walks catItems, reading each entry as a
 * DataModel path, and any other value walks designItems, reading each entry as a plain string.
 */
package app.sticker.tasks

import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import androidx.core.graphics.drawable.toBitmap
import app.util.BitmapUtils
import kotlinx.coroutines.CoroutineScope

class PreloadImagesCoroutine (
    val activity: AlbumActivity,
    val switchId: Int
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        when (switchId) {
            0 -> {
                for (i in 0 until activity.catItems.size) {
                    // submit().get() blocks the calling thread until the image is ready, so this
                    // must run off the main thread. A failed load throws out of the loop and
                    // leaves the rest uncached.
                    val drawable = Glide.with(activity)
                        .load((activity.catItems[i] as DataModel).pathInternal)
                        .submit()
                        .get()

                    BitmapUtils.cacheBitmap(activity, drawable.toBitmap())
                }
            }
            else -> {
                for (i in 0 until activity.designItems.size) {
                    val drawable = Glide.with(activity)
                        .load(activity.designItems[i] as String)
                        .submit()
                        .get()
                    BitmapUtils.cacheBitmap(activity, drawable.toBitmap())
                }
            }
        }
        // True is returned whatever the list held. An empty list just skips the loop.
        return true
    }
}
