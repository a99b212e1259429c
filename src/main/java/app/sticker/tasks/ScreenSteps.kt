/*
 * Provides the factories behind the album, viewer, success screen and character editor's
 * background work. Each builds a suspend lambda or task object now and runs it only when invoked,
 * passing its arguments to a shared case class chosen by kind. Flows with more than one step pair
 * a background deferred with a later step that awaits it. The download steps compare results with
 * true, so any other result skips the UI update. Screens share state through activity fields such
 * as isPending.
 */
@file:Suppress("UNCHECKED_CAST")

package app.sticker.tasks

import android.app.Dialog
import android.graphics.Bitmap
import app.util.ViewUtils
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import dialog.ui.AlertDialogHolder
import dialog.ui.DownloadDialog
import java.io.File
import java.io.FileFilter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// The album's, the viewer's, the success screen's and the add-character editor's steps under the
// names their callers use. Each is an existing case of the merged classes of this package.

typealias ActionCoroutine = ViewActionCoroutine
/**
 * These names add no behaviour: each is its target type, so a case added to the target appears
 * under every name.
 */
typealias DeleteConfirmAction = ClickAction
typealias DialogAction = CaseClickLambda
typealias ItemFilter = DelegatingPredicate
typealias PredicateWrapper = DelegatingPredicate
/**
 * PathMatcher is WorkSpecQuery itself, not a separate matcher type.
 */
typealias PathMatcher = WorkSpecQuery

/** The saved-cat list edits of StickerTask: VersionCompat's removeIf. */
object ListUtils {
    /**
     * Static, so Java callers reach it without the object instance; the removal itself stays in
     * VersionCompat.
     */
    @JvmStatic
    fun removeMatching(list: ArrayList<*>, predicate: DelegatingPredicate) = VersionCompat.removeMatchingItems(list, predicate)

    /**
     * Routes to a different VersionCompat helper than removeMatching, with the same arguments.
     */
    @JvmStatic
    fun removeAllMatching(list: ArrayList<*>, predicate: DelegatingPredicate) = VersionCompat.removeMatchingElements(list, predicate)
}

/** The main-thread step of StickerCoroutineTask case [kind], after [deferred]. */
fun ResultTask(deferred: Deferred<*>, first: Any?, second: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { runCase(StickerCoroutineTask(deferred, first, second, null, kind)) }

/** Viewer delete (kind 4): StickerTaskCoroutine deletes the file, then closes the dialog and the viewer. */
fun NameChangeCoroutine(activity: ViewActivity, dialog: AlertDialogHolder, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { StickerTaskCoroutine(kind, activity, this, dialog).run() }

/** Editor save (StickerTaskCoroutine kind 6): the canvas to a PNG, then the ad and the success screen. */
fun NameChangeCoroutine(result: Ref.ObjectRef<String>, activity: AddCharacterActivity, completion: Any?): suspend CoroutineScope.() -> Unit =
    { StickerTaskCoroutine(6, activity, this, result).run() }

/** WhatsApp pack (CoroutineTask case 0): the stickers, the pack, then the add-pack request. */
fun AlbumLoadTask(activity: AlbumActivity, name: String, kind: Int): suspend CoroutineScope.() -> Any? =
    { runCase(CoroutineTask(activity, name, null, kind)) }

/** The add-pack request to WhatsApp (StickerTask case 1). */
fun StickerPackTask(activity: AlbumActivity, pack: packs.StickerPack, completion: Any?, kind: Int) = StickerTask(kind, activity, pack)

/**
 * Viewer download, last step: once the image is loaded and saved, the dialog closes with a toast;
 * a second tap then only says it is downloaded already (isPending).
 */
fun CombinedResultTask(
    loaded: Deferred<*>, saved: Deferred<*>, dialog: Dialog, activity: ViewActivity, kind: Int
): suspend CoroutineScope.() -> Unit = {
    if (loaded.await() == true) {
        // The value of saved is ignored, but awaiting it puts the flag, the dismissal and the
        // toast after the save. A failed save rethrows here and leaves the dialog open. If loaded
        // is not true, nothing happens and the dialog stays.
        saved.await()
        // Set before anything closes, so code reacting to the dismissal already sees the image as
        // downloaded.
        activity.isPending = true
        dialog.dismiss()
        // Runs after the dismissal, so the completion hook and the toast appear with the dialog
        // already gone.
        ViewUtils.onDownloadComplete(activity)
        ViewUtils.showToast(activity, activity.getString(R.string.download_success))
    }
}

/** Speech bubble (StickerTaskCoroutine kind 7): the bubble's bitmap as a draw. */
fun BitmapTask(activity: AddCharacterActivity, bitmap: Bitmap?, ref: Ref.ObjectRef<Any?>, kind: Int): suspend CoroutineScope.() -> Any? =
    { StickerTaskCoroutine(kind, activity, bitmap, ref).run() }

/** The success screen's image load (BackgroundTask case 2). */
fun SuccessTaskCoroutine(activity: SuccessfullyActivity, completion: Any?, kind: Int) = BackgroundTask(kind, activity)

/** Edit a cat from the editor, first step (StickerTask case 9): is it a saved cat or a template. */
fun CharacterLoadCoroutine(flag: Any?, model: DataModel, kind: Int): suspend CoroutineScope.() -> Boolean =
    { StickerTask(kind, model, flag).invoke(this) as Boolean }

/** Album download-all: every image of the tab to the gallery, then the dialog closes with a toast. */
fun DeleteSelectedCoroutine(activity: AlbumActivity, dialog: DownloadDialog, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val saved = async { PreloadImagesCoroutine(activity, kind).invoke(this) }
    launch(Dispatchers.Main) { DownloadSuccessCoroutine(saved, dialog, activity, kind).invoke(this) }
}

/** The saved designs: the PNG files of the designs folder. */
class DesignFileFilter : FileFilter {
    /**
     * Directories are skipped and the match is case-sensitive, so a file named cat.PNG is left
     * out.
     */
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".png")
}
