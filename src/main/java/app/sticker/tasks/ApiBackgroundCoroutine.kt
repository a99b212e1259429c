/*
 * Runs one of three suspending tasks chosen by kind, with source and activity cast to whatever
 * that task needs. Kinds 0 and 1 wait for a Deferred<Boolean>. When it yields true, they mark the
 * entry at position as the only selected one in a CustomActivity list picked by
 * selectedColorIndex. Any other kind treats source as a FlowCollector and emits a loading event.
 * It then makes up to two timed requests, and either emits an error event or stores the response
 * body through the activity and emits a loaded event.
 */
package app.sticker.tasks

import android.util.Log
import com.velvavo.cutecat.emojicat.sticker.model.ItemColorModel
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel
import com.velvavo.cutecat.emojicat.sticker.model.PathDataAddBackground
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import app.sticker.StickerDataHelper
import app.config2.BaseUrlRefreshTask
import network.ApiResponse
import events.LoadingEvent
import events.ErrorEvent
import events.CatsLoadedEvent
import logging.AppLogger
import util.ViewUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull

class ApiBackgroundCoroutine internal constructor(
    private val kind: Int,
    private val source: Any?,
    private val activity: Any?,
    private val position: Int
) {
    /**
     * Any kind other than 0 or 1 falls through to the API task, so source must then be a
     * FlowCollector and activity a StickerDataHelper.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> runSelectedColor()
        1 -> runSelectedColors()
        else -> runApiBackground()
    }

    private suspend fun runSelectedColor(): Any? {
        val screen = activity as CustomActivity
        return try {
            val flag = (source as Deferred<Boolean>).await()
            if (flag) {
                screen.layerVisibility[screen.selectedColorIndex] = true
                // Selection is exclusive: with position 2 and four entries, only entry 2 ends with
                // isSelected true and the other three are cleared.
                for (j in (screen.colorItems[screen.selectedColorIndex] as ArrayList<*>).indices) {
                    (screen.colorItems[screen.selectedColorIndex] as ArrayList<ItemNavCustomModel>)[j]
                        .isSelected = j == position
                }
            }
            // True is returned even when the awaited flag is false; false comes only from an
            // exception inside the try, including a failed cast of source.
            true
        } catch (e: Exception) {
            ViewUtils.logError(screen, "err_printStackTrace2: " + e.message)
            false
        }
    }

    private suspend fun runSelectedColors(): Any? {
        val screen = activity as CustomActivity
        return try {
            val flag = (source as Deferred<Boolean>).await()
            if (flag) {
                for (j in (screen.layerIds[screen.selectedColorIndex] as ArrayList<*>).indices) {
                    (screen.layerIds[screen.selectedColorIndex] as ArrayList<ItemColorModel>)[j]
                        .isSelected = j == position
                }
            }
            true
        } catch (e: Exception) {
            ViewUtils.logError(screen, "color: " + e.message)
            false
        }
    }

    private suspend fun runApiBackground(): Any? {
        val collector = source as FlowCollector<Any?>
        Log.d("devuser", "API Background Calling...")
        collector.emit(LoadingEvent())

        // Each attempt is bounded at 5000 ms, and withTimeoutOrNull yields null on timeout, so a
        // null response here means the first attempt ran out of time.
        var response = withTimeoutOrNull(5000L, BaseUrlRefreshTask(2, null, 2)) as ApiResponse?

        if (response == null) {
            // A timed-out request is tried once more
            response = withTimeoutOrNull(5000L, BaseUrlRefreshTask(2, null, 3)) as ApiResponse?
        }

        // Both attempts timing out, an unsuccessful HTTP result and a missing body all end here
        // with an error event and nothing stored.
        if (response == null || !response.raw.isSuccessful() || response.body == null) {
            collector.emit(ErrorEvent())
            AppLogger.log("API Background: Không connect vào được API")
            return Unit
        }

        val data = response.body as PathDataAddBackground
        val helper = activity as StickerDataHelper
        helper.storeBackground(data)
        collector.emit(CatsLoadedEvent(emptyList()))
        return Unit
    }
}
