/*
 * Starts the three-step pipeline for adding a character image: load the bitmap, build a drawable
 * from it, then update the screen. Each later step awaits the earlier Deferreds, so the steps run
 * in order even though all are started at once.
 */
package addcharacter

import android.graphics.Bitmap
import com.velvavo.cutecat.emojicat.sticker.model.draw.DrawableDraw
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal suspend fun launchDrawableJobs(coroutineScope: CoroutineScope, bitmapRef: Ref.ObjectRef<Bitmap?>, activity: AddCharacterActivity, cutoutUrl: String?, drawableRef: Ref.ObjectRef<DrawableDraw?>) {
    val loadDeferred = coroutineScope.async { loadImage(bitmapRef, activity, cutoutUrl) }
    val saveDeferred = coroutineScope.async { createDrawable(loadDeferred, activity, bitmapRef, drawableRef) }
    // The final step runs on Dispatchers.Main because it touches views; the function returns
    // without waiting for any step.
    coroutineScope.launch(Dispatchers.Main) { saveDrawable(loadDeferred, saveDeferred, drawableRef, activity) }
}

internal suspend fun launchApplyDrawableJobs(coroutineScope: CoroutineScope, bitmapRef: Ref.ObjectRef<Bitmap?>, activity: AddCharacterActivity, cutoutUrl: String?, drawableRef: Ref.ObjectRef<DrawableDraw?>) {
    val loadDeferred = coroutineScope.async { loadImage(bitmapRef, activity, cutoutUrl) }
    val saveDeferred = coroutineScope.async { createDrawable(loadDeferred, activity, bitmapRef, drawableRef) }
    coroutineScope.launch(Dispatchers.Main) { applyDrawable(loadDeferred, saveDeferred, drawableRef, activity) }
}
