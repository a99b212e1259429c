/*
 * Completes a pending change on CustomActivity once two background loads report success. Each
 * function awaits its two Deferred<Boolean> in order and returns at the first false, so the second
 * is not awaited when the first fails. The two update functions put the bitmap held in ref on the
 * LayerImageView stored in pendingItems under defaultCategoryId, redraw it when shouldRedraw is
 * set, and refresh the preview. showCharacterResult instead hands ref to a CharacterResultTask
 * behind an interstitial.
 */
package app.sticker.tasks

import util.ViewUtils
import ads.AdManager
import android.graphics.Bitmap
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import view.LayerImageView

/** Waits for both loads; if both succeed, puts the bitmap on the current layer and marks the character as changed. */
suspend fun updateLayerImage(
    customActivity: CustomActivity,
    ref: Ref.ObjectRef<Bitmap?>,
    coroutineContext: Deferred<Boolean>,
    suspendCheck: Deferred<Boolean>
) {
    val map = customActivity.pendingItems
    // If the pendingItems entry is missing or of another type, the cast throws; this catch logs it
    // with the layerMain prefix and prints the trace.
    try {
        if (!coroutineContext.await()) {
            return
        }
        if (!suspendCheck.await()) {
            return
        }
        val LayerImageView = map[customActivity.defaultCategoryId] as LayerImageView
        LayerImageView.setImageBitmap(ref.element)
        if (customActivity.shouldRedraw) {
            val layerView = map[customActivity.defaultCategoryId] as LayerImageView
            layerView.redraw()
        }
        customActivity.itemAdapter.notifyDataSetChanged()
        // isSaved is set to true only here; updateColorImage only reads it.
        customActivity.isSaved = true
        customActivity.binding.saveButton.setImageResource(R.drawable.ic_save)
        customActivity.binding.resetButton.setImageResource(R.drawable.ic_reset)
        customActivity.binding.flipButton.setImageResource(R.drawable.ic_flip)
        ViewUtils.refreshPreview(customActivity)
    } catch (e: Exception) {
        ViewUtils.logError(customActivity, "layerMain: " + e.message)
        e.printStackTrace()
    }
}

/** Waits for both loads; if both succeed, puts the bitmap on the current layer and refreshes the color list. */
suspend fun updateColorImage(
    customActivity: CustomActivity,
    ref: Ref.ObjectRef<Bitmap?>,
    coroutineContext: Deferred<Boolean>,
    suspendCheck: Deferred<Boolean>
) {
    val map = customActivity.pendingItems
    try {
        if (!coroutineContext.await()) {
            return
        }
        if (!suspendCheck.await()) {
            return
        }
        val LayerImageView = map[customActivity.defaultCategoryId] as LayerImageView
        LayerImageView.setImageBitmap(ref.element)
        if (customActivity.shouldRedraw) {
            val layerView = map[customActivity.defaultCategoryId] as LayerImageView
            layerView.redraw()
        }
        // The save icon is refreshed only if isSaved is already true.
        if (customActivity.isSaved) {
            customActivity.binding.saveButton.setImageResource(R.drawable.ic_save)
        }
        // This refreshes colorAdapter, where updateLayerImage refreshes itemAdapter.
        customActivity.colorAdapter.notifyDataSetChanged()
        ViewUtils.refreshPreview(customActivity)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Waits for both loads; if both succeed, pauses the music and opens the result behind an interstitial. */
suspend fun showCharacterResult(
    customActivity: CustomActivity,
    ref: Ref.ObjectRef<Bitmap?>,
    coroutineContext: Deferred<Boolean>,
    suspendCheck: Deferred<Boolean>
) {
    try {
        // || short-circuits, so suspendCheck is awaited only after coroutineContext yields true.
        if (!coroutineContext.await() || !suspendCheck.await()) {
            return
        }
        ViewUtils.refreshPreview(customActivity)
        // When either flag is set, AppSettings.dataModel is cleared before the ad and the task is
        // built with ref first; otherwise the activity is passed first.
        if (customActivity.isFlipped || customActivity.hasIntentFlag) {
            AppSettings.dataModel = null
            AppSettings.soundEnabled = true
            // The safe call skips pausing when no media player exists.
            AppSettings.mediaPlayer?.pause()
            AdManager.instance().showInterstitial(customActivity, CharacterResultTask( ref, customActivity))
            return
        }
        AppSettings.soundEnabled = true
        AppSettings.mediaPlayer?.pause()
        AdManager.instance().showInterstitial(customActivity, CharacterResultTask(customActivity, ref))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
