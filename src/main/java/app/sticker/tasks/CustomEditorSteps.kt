/*
 * Builds the custom cat editor's steps as factories that return suspend scope lambdas or task
 * objects; nothing runs until the result is invoked. Flows chain background deferreds into
 * main-thread steps. Each step awaits every earlier Boolean and acts only when all are true, so
 * one false stops the rest without an exception. Steps share state through CustomActivity fields
 * such as layerGroups, layerIds, layerViews and pendingItems, and through Ref holders passed
 * between them.
 */
@file:Suppress("UNCHECKED_CAST")

package app.sticker.tasks

import android.graphics.Bitmap
import android.view.View
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.ItemColorModel
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import dialog.ui.AlertDialogHolder
import dialog.ui.ProgressDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import util.ViewUtils

// The custom editor's steps under the names its callers use. Most are existing cases of the merged
// classes of this package; NavItemTask, StickerCoroutine, CustomActivityCoroutine,
// ResultSaveCoroutine, randomizeLayer, buildSticker and exportCharacter chain such cases.

typealias PairLambda = ActionTask
/**
 * Each alias is its target type, not a wrapper, so a change to the target reaches every caller
 * under either name.
 */
typealias CustomActivityLambda = CustomActivityAction
typealias ResetAction = ClickAction
typealias ConfirmClickListener = DialogDismissClickListener
typealias CustomExceptionHandler = ActivityExceptionHandler
typealias LoadingExceptionHandler = LoadExceptionHandler

/** Runs a merged suspend case (a SuspendLambda of this package) in this scope. */
internal suspend fun CoroutineScope.runCase(task: Any): Any? = (task as suspend CoroutineScope.() -> Any?).invoke(this)

/**
 * StickerTask case [kind] with its two inputs: the load step (5) passes (activity, avatar), the
 * save steps (4, 10) pass (result ref, screen).
 */
fun CustomActivityLaunchCoroutine(first: Any?, second: Any?, completion: Any?, kind: Int): suspend CoroutineScope.() -> Boolean =
    { (if (kind == 5) StickerTask(kind, first, second) else StickerTask(kind, second, first)).invoke(this) as Boolean }

fun LayerResultCoroutine(loadJob: Deferred<Boolean>, activity: CustomActivity, ref: Ref.ObjectRef<Any?>, completion: Any?, mode: Int) =
    SaveDataCoroutine(loadJob, activity, ref, mode)

/** The save's last step: showCharacterResult once the PNG and its entry are written. */
fun CustomLayerCoroutine(
    loadJob: Deferred<Boolean>, resultJob: Deferred<Boolean>, activity: CustomActivity, ref: Ref.ObjectRef<*>,
    completion: Any?, kind: Int
): suspend CoroutineScope.() -> Unit = { showCharacterResult(activity, ref as Ref.ObjectRef<Bitmap?>, loadJob, resultJob) }

fun PositionTask(activity: CustomActivity, position: Int, completion: Any?) = CoroutineTask(activity, position, null)

fun PositionRefTask(activity: CustomActivity, position: Int, ref: Ref.ObjectRef<*>, completion: Any?) =
    StickerCoroutineTask(activity, position, ref, null)

/**
 * switchId becomes ViewActionCoroutine's last argument; the items list and progress dialog pass
 * through as given.
 */
fun LoadTask(activity: CustomActivity, items: ArrayList<*>, dialog: ProgressDialog, completion: Any?, switchId: Int) =
    ViewActionCoroutine(activity, items, dialog, switchId)

fun ColorTask(activity: CustomActivity, index: Int, completion: Any?) = ErrorDismissTask(1, activity, index)

/**
 * ToggleRefreshCoroutine is created only when the returned lambda is invoked, one instance per
 * invocation.
 */
fun DeferredTask(deferred: Deferred<*>, activity: CustomActivity, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { ToggleRefreshCoroutine(kind, deferred, activity).run() }

/** Flip, first step (StickerTask case 2): every shown layer is mirrored (BackgroundTask case 0). */
fun CustomLoadTask(activity: CustomActivity, completion: Any?, kind: Int) = BackgroundTask(kind, activity)

/** Flip, second step (main thread): the flip flag turns over (ToggleRefreshCoroutine case 0). */
fun CustomApplyTask(mirrored: Deferred<*>, activity: CustomActivity, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { ToggleRefreshCoroutine(kind, mirrored, activity).run() }

/** Random-all, last step: the new bitmaps go on the layers once StickerTask 3 has drawn them. */
fun CombinedResultTask(
    deferred: Deferred<*>, activity: CustomActivity, items: ArrayList<*>, dialog: ProgressDialog, kind: Int
): suspend CoroutineScope.() -> Unit = {
    if (deferred.await() == true) {
        // Compared with true rather than cast, so false, null or a non-Boolean result skips
        // ProgressUpdateRunnable; invoke() runs it at once on this lambda's thread.
        ProgressUpdateRunnable(0, activity, items, dialog).invoke()
    }
}

/** Reset, first step: StickerTaskCoroutine kind 1 clears every layer. */
fun NameChangeCoroutine(activity: CustomActivity, dialog: AlertDialogHolder, progress: ProgressDialog, kind: Int): suspend CoroutineScope.() -> Any? =
    { StickerTaskCoroutine(kind, activity, dialog, progress).run() }

/** Reset, second step: once the layers are cleared, every part goes back to nothing chosen. */
fun StickerCoroutine(
    cleared: Deferred<*>, activity: CustomActivity, dialog: AlertDialogHolder, progress: ProgressDialog, kind: Int
): suspend CoroutineScope.() -> Boolean = {
    if (cleared.await() == true) {
        // Reached only when the clear step returned true; a failed clear rethrows from await
        // instead of landing here.
        activity.resetParts()
        true
    } else {
        // A false here, passed on as ResultSaveCoroutine's reset, skips its tab and icon updates;
        // the dialogs still close.
        false
    }
}

/**
 * Load, third step: the colour rows, one per part, from the colours of its coloured layers (the
 * first swatch selected); an edited cat brings its own rows.
 */
fun StickerCoroutine(
    loaded: Deferred<Boolean>, grouped: Deferred<Boolean>, packName: String?, activity: CustomActivity,
    completion: Any?, kind: Int
): suspend CoroutineScope.() -> Boolean = {
    if (loaded.await() && grouped.await()) {
        // Saved rows are reused only when packName is present and the row count equals the group
        // count: for example, 8 groups with 8 saved rows reuse them, and 7 rows rebuild.
        val saved = AppSettings.dataModel
        if (packName != null && saved != null && saved.listColorItem.size == activity.layerGroups.size) {
            activity.layerIds = saved.listColorItem
        } else {
            // Building one row per group in group order keeps row i tied to part i; a group with
            // no coloured layer still adds an empty row.
            for (layers in activity.layerGroups) {
                val row = ArrayList<ItemColorModel>()
                // Only the first isMoreColors layer gives swatches, and a missing layer or null
                // listColor leaves the row empty; index 0 is selected, so three colours give true,
                // false, false.
                layers.firstOrNull { it.isMoreColors }?.listColor?.forEachIndexed { i, color ->
                    row.add(ItemColorModel(color.color, i == 0))
                }
                // Appends, so rows line up with groups only when layerIds is empty before this
                // step.
                activity.layerIds.add(row)
            }
        }
        true
    } else {
        // Load steps that await this result, such as the fourth and fifth, stop on false.
        false
    }
}

/** Load, fourth step (main thread): a part tab shows only when this cat has that part. */
fun StickerCoroutine(
    loaded: Deferred<Boolean>, grouped: Deferred<Boolean>, colored: Deferred<Boolean>, activity: CustomActivity,
    completion: Any?, kind: Int
): suspend CoroutineScope.() -> Boolean = {
    if (loaded.await() && grouped.await() && colored.await()) {
        // layerGroups is indexed by tab position, so it needs an entry for every tab, in the same
        // order; GONE also frees the hidden tab's space.
        activity.layerViews.forEachIndexed { position, tab ->
            tab.visibility = if (activity.layerGroups[position].isEmpty()) View.GONE else View.VISIBLE
        }
        true
    } else {
        false
    }
}

/** Load, fifth step (main thread): a saved cat opened for editing can be reset and flipped at once. */
fun CustomActivityCoroutine(
    loaded: Deferred<Boolean>, grouped: Deferred<Boolean>, colored: Deferred<Boolean>, shown: Deferred<Boolean>,
    activity: CustomActivity, completion: Any?
): suspend CoroutineScope.() -> Boolean = {
    if (loaded.await() && grouped.await() && colored.await() && shown.await()) {
        // Only an edit launch carries EDIT_CAT_KEY; a new cat keeps the icons it has.
        if (activity.intent.getStringExtra(AppSettings.EDIT_CAT_KEY) != null) {
            activity.binding.resetButton.setImageResource(R.drawable.ic_reset)
            activity.binding.flipButton.setImageResource(R.drawable.ic_flip)
        }
        true
    } else {
        false
    }
}

/**
 * Reset, last step (main thread): the default body goes on its layer, the body tab is selected
 * again with its strips, the save, reset and flip buttons go back to their idle icons, and both
 * dialogs close.
 */
fun ResultSaveCoroutine(
    cleared: Deferred<*>, reset: Deferred<Boolean>, loaded: Deferred<Boolean>, activity: CustomActivity,
    ref: Ref.ObjectRef<Any?>, progress: ProgressDialog, dialog: AlertDialogHolder
): suspend CoroutineScope.() -> Unit = {
    if (reset.await() && loaded.await()) {
        // The updates below need both reset and load to be true; the dismissals after the branch
        // run either way. onClick is called directly with tab 0, as a tap would.
        CustomClickListener(0, 0, activity).onClick(activity.layerViews[0])
        // pendingItems is indexed by defaultCategoryId; a null element in ref leaves that image
        // view empty.
        activity.pendingItems[activity.defaultCategoryId].setImageBitmap(ref.element as Bitmap?)
        activity.binding.saveButton.setImageResource(R.drawable.ic_cant_save)
        activity.binding.resetButton.setImageResource(R.drawable.ic_cant_reset)
        activity.binding.flipButton.setImageResource(R.drawable.ic_cant_flip)
    }
    progress.dismiss()
    dialog.dismiss()
    ViewUtils.hideSystemUi(activity)
}

/**
 * An item of the strip picked: StickerTaskCoroutine kind 0 loads it, ApiBackgroundCoroutine kind 0
 * selects it, and updateLayerImage draws it on its layer.
 */
class NavItemTask(
    private val activity: CustomActivity,
    private val item: ItemNavCustomModel,
    private val ref: Ref.ObjectRef<*>,
    private val position: Int,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Starts three children and returns at once; the caller's scope owns them.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // No dispatcher is given, so the load runs on the scope's own dispatcher.
        val loaded = scope.async { StickerTaskCoroutine(0, activity, item, ref).run() as Boolean }
        val selected = scope.async { ApiBackgroundCoroutine(0, loaded, activity, position).run() as Boolean }
        // ref, typed here as a bitmap holder, is the same object the load step received.
        scope.launch(Dispatchers.Main) { updateLayerImage(activity, ref as Ref.ObjectRef<Bitmap?>, loaded, selected) }
    }
}

/**
 * Random for the current part: ItemImageLoadTask loads item [position] (in colour
 * [imageColorIndex] when [colorFlag] is set), ApiBackgroundCoroutine selects the item (and the
 * swatch), and ImageRefreshTask draws it.
 */
suspend fun randomizeLayer(
    activity: CustomActivity,
    position: Int,
    colorFlag: Ref.BooleanRef,
    bitmapHolder: Ref.ObjectRef<Any?>,
    imageColorIndex: Ref.ObjectRef<Int>,
    kind: Int
) = coroutineScope {
    // The cast only retypes the holder; a wrong element type would surface when the element is
    // read.
    val bitmap = bitmapHolder as Ref.ObjectRef<Bitmap>
    // The task object is called directly with this async scope; colorFlag and imageColorIndex are
    // the same refs that the selection step reads.
    val loaded = async { ItemImageLoadTask(kind, activity, position, colorFlag, bitmap, imageColorIndex as Ref.ObjectRef<Int?>)(this) }
    val selected = async {
        val item = ApiBackgroundCoroutine(0, loaded, activity, position).run() as Boolean
        if (colorFlag.element) {
            // The swatch call sits left of &&, so it always runs; for example, swatch true and
            // item false give false.
            ApiBackgroundCoroutine(1, loaded, activity, imageColorIndex.element).run() as Boolean && item
        } else {
            item
        }
    }
    // coroutineScope returns only after this draw and both asyncs finish, and a failure in any of
    // them cancels the others.
    launch(Dispatchers.Main) { ImageRefreshTask(selected, activity, bitmap, colorFlag)(this) }
}

/** Save: StickerTaskCoroutine kind 2 (capture to PNG, write its entry, then the result screen). */
suspend fun buildSticker(sticker: Ref.ObjectRef<String>, activity: CustomActivity) = coroutineScope {
    StickerTaskCoroutine(2, activity, this, sticker).run()
}

/** Save from the main thread: the same steps as buildSticker, with the capture off it. */
suspend fun exportCharacter(activity: CustomActivity) {
    val sticker = Ref.ObjectRef<String>()
    sticker.element = ""
    // The caller suspends until the IO job ends, and a failure in the save is rethrown here.
    coroutineScope { launch(Dispatchers.IO) { buildSticker(sticker, activity) } }
}
