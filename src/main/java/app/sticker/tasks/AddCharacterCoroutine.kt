/*
 * Starts a chain of coroutines on the given scope, with the chain chosen by mode and the untyped
 * constructor arguments cast to match it. In mode 0, three async steps each receive the previous
 * step's Deferred. A final launch on Main then receives all three Deferreds along with the shared
 * result ref and both dialogs. Any other mode runs a load step, then a sticker step that is handed
 * the load's Deferred, then a Main-thread AddCharacterTask that takes both. A caller must pass the
 * objects its mode expects, or a cast throws ClassCastException.
 */
package app.sticker.tasks

import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import addcharacter.AddCharacterTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import dialog.ui.AddCharacterDialog
import dialog.ui.AlertDialogHolder
import dialog.ui.ProgressDialog

class AddCharacterCoroutine(
    private val pendingCheck: Any?,
    private val activity: Any?,
    private val imageRef: Any?,
    private val facebookInfo: Any?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    /** The callers' form, with the unused continuation slot of the merged lambda. */
    constructor(pendingCheck: Any?, activity: Any?, imageRef: Any?, facebookInfo: Any?, completion: Any?, mode: Int) :
        this(pendingCheck, activity, imageRef, facebookInfo, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            val customActivity = pendingCheck as CustomActivity
            val alertDialog = activity as AlertDialogHolder
            val progressDialog = imageRef as ProgressDialog
            @Suppress("UNCHECKED_CAST")
            val resultRef = facebookInfo as Ref.ObjectRef<Any?>
            // Only this first step and the final launch are pinned to Main; the middle steps use
            // the scope's own dispatcher.
            val deferredD = scope.async(Dispatchers.Main, block = NameChangeCoroutine(customActivity, alertDialog, progressDialog, 1))
            val deferredE = scope.async(block = StickerCoroutine(deferredD, customActivity, alertDialog, progressDialog, 2))
            // In mode 0, SaveDataCoroutine puts a Bitmap into resultRef.element once deferredE
            // yields true. ResultSaveCoroutine later reads the same ref.
            val deferredF = scope.async(block = SaveDataCoroutine(deferredE, customActivity, resultRef, 0))
            scope.launch(Dispatchers.Main, block = ResultSaveCoroutine(deferredD, deferredE, deferredF, customActivity, resultRef, progressDialog, alertDialog))
            return
        }
        val stateRef = pendingCheck
        val model = activity as DataModel
        val loadCheck = scope.async(block = CharacterLoadCoroutine(stateRef, model, 9))
        // The cast fails with ClassCastException inside the async if runCase returns anything but
        // a Boolean. That failure surfaces when stickerCheck is awaited.
        val stickerCheck = scope.async { runCase(StickerCoroutineTask(loadCheck, stateRef, model, null, 10)) as Boolean }
        scope.launch(Dispatchers.Main, block = AddCharacterTask(loadCheck, stickerCheck, stateRef, imageRef as AddCharacterActivity, activity as DataModel, facebookInfo as AddCharacterDialog))
    }
}
