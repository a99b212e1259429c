/*
 * Wires the sticker-pack loading pipeline for CustomActivity as a chain of deferred coroutines
 * that share the same activity and pack name. Each later step receives the Deferreds of the
 * earlier ones. A final launched step receives all of them, together with the shared imageRef and
 * the progress dialog.
 */
package app.sticker.tasks

import android.graphics.Bitmap
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import dialog.ui.ProgressDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class StickerPackLoader(
    private val activity: CustomActivity,
    private val packId: String,
    private val packName: String?,
    private val imageRef: Ref.ObjectRef<Bitmap?>,
    private val callback: ProgressDialog
) {
    // Each step awaits the results of the steps started before it
    fun start(scope: CoroutineScope) {
        // The first step is the only one that receives packId.
        val firstResult = scope.async(block = CustomActivityLaunchCoroutine(activity, packId, null, 5))
        val secondResult = scope.async { runCase(StickerCoroutineTask(firstResult, activity, packName, null, 3)) as Boolean }
        val thirdResult = scope.async(block = StickerCoroutine(firstResult, secondResult, packName, activity, null, 3))
        // This step and the next run on Dispatchers.Main; the others use the scope's own context.
        val num = scope.async(Dispatchers.Main, block = StickerCoroutine(
                firstResult, secondResult, thirdResult, activity, null, 4))
        val isPos = scope.async(Dispatchers.Main, block = CustomActivityCoroutine(firstResult, secondResult, thirdResult, num, activity, null))
        // SessionStickerJob fills imageRef only after all five earlier results have been awaited.
        val stickerResult = scope.async {
            SessionStickerJob(firstResult, secondResult, thirdResult, num, isPos, packName, activity, imageRef).run()
        }
        // Launched without keeping its Job, so start returns immediately and never waits for the
        // pipeline to finish.
        scope.launch(Dispatchers.Main) { ApplyImagesContinuation(firstResult, secondResult, thirdResult, num, isPos, stickerResult, packName, activity, imageRef, callback).run() }


    }
}
