/*
 * Final screen updates that wait on a save result: showing a bitmap result, opening the character
 * through the ad manager, or adding a drawable to the sticker view.
 */
package addcharacter

import android.graphics.Bitmap
import ads.AdManager
import app.binding.AddCharacterBinding
import character.OpenCharacterCallback
import com.velvavo.cutecat.emojicat.sticker.model.draw.DrawableDraw
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import music.MusicPlayer
import util.ViewUtils
import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref

internal suspend fun showResult(saveDeferred: Deferred<Boolean>, activity: AddCharacterActivity, drawableRef: Ref.ObjectRef<Any?>) {
    try {
        if (saveDeferred.await()) {
            val binding: AddCharacterBinding = activity.getViewBinding()
            val drawableValue = drawableRef.element
            // The Any? element is cast to Bitmap; a different type throws, which the catch below
            // only logs, leaving the dialog open.
            binding.imgResult.setImageBitmap(drawableValue as Bitmap?)
            activity.loading.dismiss()
            ViewUtils.onTaskDone(activity)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Pauses the music before handing the result over to the ad manager.
internal suspend fun showResultAndOpen(saveDeferred: Deferred<Boolean>, activity: AddCharacterActivity, resultRef: Ref.ObjectRef<String?>) {
    // This function has no try, so an exception from await reaches the caller.
    if (saveDeferred.await()) {
        activity.loading.dismiss()
        ViewUtils.onTaskDone(activity)
        val result = resultRef.element
        MusicPlayer.isPaused = true
        MusicPlayer.mediaPlayer?.pause()
        AdManager.getInstance().showAd(activity, OpenCharacterCallback(activity, result, 1))
    }
}

/**
 * On a false result nothing is added and nothing else changes.
 */
internal suspend fun addDrawableIfReady(saveDeferred: Deferred<Boolean>, drawableRef: Ref.ObjectRef<DrawableDraw?>, activity: AddCharacterActivity) {
    if (saveDeferred.await()) {
        drawableRef.element?.let { draw ->
            activity.getViewBinding().stickerView.addDrawable(draw)
        }
    }
}
