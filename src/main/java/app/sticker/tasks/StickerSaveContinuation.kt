/*
 * Runs one of two blocking jobs for a ViewActivity inside a coroutine, chosen by mode. Mode 0
 * deletes the file at intentKey and rewrites the saved list, and any other mode loads the image at
 * intentKey into activity.bitmap. Both paths return true, so the result never signals failure.
 */
package app.sticker.tasks

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Mode 0 deletes the file and saves the remaining list as JSON; any other mode loads the image as a bitmap. */
class StickerSaveContinuation(
    private val activity: ViewActivity,
    private val mode: Int,
) : suspend (CoroutineScope) -> Boolean {
    /** The launch sites' form: the continuation slot is unused. */
    constructor(activity: ViewActivity, continuation: Any?, mode: Int) : this(activity, mode)

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val a = activity
        return if (mode == 0) saveData(a) else loadBitmap(a)
    }

    private fun saveData(a: ViewActivity): Boolean {
        val file = File(a.intentKey)
        // The list is filtered and rewritten only when the file existed, the deletion succeeded
        // and fromIntent is false.
        if (file.exists() && file.delete() && !a.fromIntent) {
            VersionCompat.removeMatchingItems(a.dataList, ItemFilter(ViewClickHandler(a, 2), 1))
            val jsonString = a.dataList
            try {
                val gson = Gson()
                val dataString = gson.toJson(jsonString)
                val outputStream = a.openFileOutput("data_json.txt", Context.MODE_PRIVATE)
                outputStream.use { stream ->
                    stream.write(dataString.toByteArray())
                }
            } catch (e: Exception) {
                // Serialization or write errors are printed and swallowed.
                e.printStackTrace()
            }
        }
        return true
    }

    private fun loadBitmap(a: ViewActivity): Boolean {
        // submit().get() blocks until Glide finishes and throws if loading fails, so this must run
        // off the main thread.
        val drawable = Glide.with(a).load(a.intentKey).submit().get() as Drawable
        a.bitmap = drawable.toBitmap()
        return true
    }
}
