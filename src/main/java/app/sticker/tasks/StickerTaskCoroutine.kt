/*
 * Dispatches on kind to one of eight sticker tasks, with the untyped activity, value and holder
 * cast to whatever that task expects. Kinds 0 and 1 and the fallback kind do their work in place
 * and report success as a Boolean. Kind 0 and the fallback also hand a produced object back
 * through the holder's Ref.ObjectRef element. Kinds 2 to 6 use value as a CoroutineScope: they
 * start loading work with async, launch a continuation on the main dispatcher that receives the
 * resulting Deferred, and return at once without waiting.
 */
package app.sticker.tasks

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import addcharacter.ShowResultCoroutine
import androidx.core.graphics.drawable.toBitmap
import dialog.ui.AlertDialogHolder
import dialog.ui.ProgressDialog
import util.ViewUtils
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel
import com.velvavo.cutecat.emojicat.sticker.model.draw.DrawableDraw
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class StickerTaskCoroutine internal constructor(
    private val kind: Int,
    private val activity: Any?,
    private val value: Any?,
    private val holder: Any?
) {

    suspend fun run(): Any? = when (kind) {
        0 -> runSetImage()
        1 -> runClearLayers()
        2 -> runAddBackground()
        3 -> runShowSuccess()
        4 -> runViewImage()
        5 -> runViewList()
        6 -> runAddCharacter()
        else -> runBitmapDrawable()
    }

    /**
     * On success result.element holds the loaded Bitmap; on failure it keeps its previous value
     * and false is returned after logging.
     */
    private suspend fun runSetImage(): Boolean {
        val screen = activity as CustomActivity
        val item = value as ItemNavCustomModel
        val result = holder as Ref.ObjectRef<Any?>
        try {
            // The layer name is written only once the load below has succeeded, with layerPaths.
            if (item.listImageColor.isEmpty()) {
                // submit().get() blocks the calling thread until Glide finishes the load, and a
                // failed load throws into the catch below.
                result.element = Glide.with(screen).load(item.path).submit().get().toBitmap()
                screen.layerPaths[screen.defaultCategoryId] = item.path
            } else {
                // The color variant is chosen in two steps: with selectedColorIndex 1 and
                // layerIndexes[1] equal to 3, the image comes from listImageColor[3].
                result.element = Glide.with(screen)
                    .load(item.listImageColor[screen.layerIndexes[screen.selectedColorIndex]].path).submit().get()
                    .toBitmap()
                screen.layerPaths[screen.defaultCategoryId] =
                    item.listImageColor[screen.layerIndexes[screen.selectedColorIndex]].path
            }
            // layerNames is keyed by selectedColorIndex while layerPaths is keyed by
            // defaultCategoryId, and the name stored is the item's base path even when a color
            // variant was loaded.
            screen.layerNames[screen.selectedColorIndex] = item.path
            return true
        } catch (e: Exception) {
            ViewUtils.logError(screen, "err_printStackTrace: " + e.message)
            e.printStackTrace()
            return false
        }
    }

    private suspend fun runClearLayers(): Boolean {
        val screen = activity as CustomActivity
        val dialog = value as AlertDialogHolder
        val progress = holder as ProgressDialog
        return try {
            // If clearing any layer's bitmap throws, both dialogs are dismissed and the screen
            // refreshed before false is returned.
            for (layer in screen.pendingItems) {
                layer.setImageBitmap(null)
            }
            true
        } catch (e: Exception) {
            Log.e("devuser", "Exception_1: ${e.message}")
            dialog.dismiss()
            progress.dismiss()
            ViewUtils.refreshScreen(screen)
            e.printStackTrace()
            false
        }
    }

    private suspend fun runAddBackground() {
        val scope = value as CoroutineScope
        val result = holder as Ref.ObjectRef<Any?>
        val screen = activity as CustomActivity
        // The three jobs form a chain: loadJob fills result, resultJob receives loadJob, and the
        // main-thread continuation receives both plus the same result reference.
        val loadJob = scope.async(block = CustomActivityLaunchCoroutine(result, screen, null, 4))
        val resultJob = scope.async(block = LayerResultCoroutine(loadJob, screen, result, null, 1))
        scope.launch(Dispatchers.Main, block = CustomLayerCoroutine(loadJob, resultJob, screen, result, null, 2))
    }

    private suspend fun runShowSuccess() {
        val scope = value as CoroutineScope
        val screen = activity as SuccessfullyActivity
        val loadJob = scope.async(block = SuccessTaskCoroutine(screen, null, 2))
        scope.launch(Dispatchers.Main, block = ResultTask(loadJob, screen, holder as ProgressDialog, 5))
    }

    private suspend fun runViewImage() {
        val scope = value as CoroutineScope
        val screen = activity as ViewActivity
        val loadJob = scope.async(block = StickerSaveContinuation(screen, null, 0))
        // Unlike the calls for kinds 5 and 8, this one passes the alert dialog before the screen.
        scope.launch(Dispatchers.Main, block = ResultTask(loadJob, holder as AlertDialogHolder, screen, 6))
    }

    private suspend fun runViewList() {
        val scope = value as CoroutineScope
        val screen = activity as ViewActivity
        val loadJob = scope.async(block = StickerSaveContinuation(screen, null, 1))
        scope.launch(Dispatchers.Main, block = ResultTask(loadJob, screen, holder as ProgressDialog, 8))
    }

    private suspend fun runAddCharacter() {
        val scope = value as CoroutineScope
        val screen = activity as AddCharacterActivity
        val result = holder as Ref.ObjectRef<Any?>
        val loadJob = scope.async(block = CustomActivityLaunchCoroutine(result, screen, null, 10))
        scope.launch(Dispatchers.Main, block = ShowResultCoroutine(loadJob, screen, result, null, 1))
    }

    private suspend fun runBitmapDrawable(): Boolean {
        val screen = activity as AddCharacterActivity
        val bitmap = value as Bitmap
        val result = holder as Ref.ObjectRef<Any?>
        val drawable = BitmapDrawable(screen.resources, bitmap)
        // The file name comes from the current time. For example, 15:07:09 gives a time part of
        // 03_07_09, because hh is the 12-hour field and the pattern has no AM/PM marker.
        result.element = DrawableDraw(
            drawable,
            SimpleDateFormat("dd_MM_yyyy_hh_mm_ss").format(Date()) + ".png"
        )
        return true
    }
}
