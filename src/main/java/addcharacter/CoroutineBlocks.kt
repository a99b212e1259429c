/*
 * Each function returns a suspend block on a CoroutineScope that, when run, forwards its arguments
 * to one of the package's top-level helpers or to AddCharacterTask.showCharacter. Arguments come
 * in with star-projected or Any? types and are cast unchecked inside the block: the cast checks
 * only the Ref or Deferred class, so a wrong element type surfaces later, when the helper uses the
 * value. The Ref arguments are mutable cells shared with the caller, so a value one step stores is
 * seen by the launch site and later blocks. The three ShowResultCoroutine overloads differ only in
 * their parameter lists, so the call site's arguments choose which helper runs.
 */
package addcharacter

import android.graphics.Bitmap
import com.velvavo.cutecat.emojicat.sticker.model.draw.DrawableDraw
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref

/*
 * The coroutine blocks of this package's top-level functions, in the form the launch sites use
 * ((arguments…, unused continuation slot, kind)).
 */

/** Kind 0: load the image at url, make it a draw, add it and reset the lists; else add it only. */
@Suppress("UNCHECKED_CAST")
fun LaunchDrawableJobsCoroutine(
    bitmapRef: Ref.ObjectRef<*>,
    activity: AddCharacterActivity,
    url: String?,
    drawableRef: Ref.ObjectRef<*>,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    if (kind == 0) {
        // Only kind 0 takes this branch; every other value, not just 1, goes to
        // launchApplyDrawableJobs. The block's own scope is passed on as the first argument, so
        // the helper works in this block's scope.
        launchDrawableJobs(this, bitmapRef as Ref.ObjectRef<Bitmap?>, activity, url, drawableRef as Ref.ObjectRef<DrawableDraw?>)
    } else {
        // Same arguments as the kind-0 call; only the helper differs.
        launchApplyDrawableJobs(this, bitmapRef as Ref.ObjectRef<Bitmap?>, activity, url, drawableRef as Ref.ObjectRef<DrawableDraw?>)
    }
}

/** Loads the image at url into bitmapRef. */
@Suppress("UNCHECKED_CAST")
fun LoadImageCoroutine(bitmapRef: Ref.ObjectRef<*>, activity: AddCharacterActivity, url: String?, kind: Int): suspend CoroutineScope.() -> Boolean = {
    loadImage(bitmapRef as Ref.ObjectRef<Bitmap?>, activity, url)
}

/** showResult: the loaded bitmap in the result view. */
@Suppress("UNCHECKED_CAST")
fun ShowResultCoroutine(saveDeferred: Deferred<*>, activity: AddCharacterActivity, drawableRef: Ref.ObjectRef<*>, kind: Int): suspend CoroutineScope.() -> Unit = {
    showResult(saveDeferred as Deferred<Boolean>, activity, drawableRef as Ref.ObjectRef<Any?>)
}

/** showResultAndOpen: after the save, the ad, then the success screen with the saved design. */
@Suppress("UNCHECKED_CAST")
fun ShowResultCoroutine(saveDeferred: Deferred<*>, activity: AddCharacterActivity, resultRef: Ref.ObjectRef<*>, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    showResultAndOpen(saveDeferred as Deferred<Boolean>, activity, resultRef as Ref.ObjectRef<String?>)
}

/** addDrawableIfReady: the speech bubble's draw goes onto the canvas. */
@Suppress("UNCHECKED_CAST")
fun ShowResultCoroutine(saveDeferred: Deferred<*>, drawableRef: Ref.ObjectRef<*>, activity: AddCharacterActivity): suspend CoroutineScope.() -> Unit = {
    addDrawableIfReady(saveDeferred as Deferred<Boolean>, drawableRef as Ref.ObjectRef<DrawableDraw?>, activity)
}

/** Edit a cat, last step (main thread): AddCharacterTask.showCharacter opens the custom editor. */
@Suppress("UNCHECKED_CAST")
fun AddCharacterTask(
    adNetwork: Deferred<*>,
    goToEdit: Deferred<*>,
    editCat: Any?,
    activity: AddCharacterActivity,
    data: com.velvavo.cutecat.emojicat.sticker.model.DataModel,
    dialog: dialog.ui.AddCharacterDialog
): suspend CoroutineScope.() -> Unit = {
    AddCharacterTask().showCharacter(adNetwork as Deferred<Boolean>, goToEdit as Deferred<Boolean>, (editCat as Ref.BooleanRef).element, activity, data, dialog)
}
