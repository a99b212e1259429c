/*
 * Runs one of several jobs selected by switchId, reading three untyped arguments whose meaning
 * changes per case. Each case casts first, second, third and the receiver to the types it needs,
 * so an argument mix-up shows up only as a ClassCastException at run time. The secondary
 * constructors reorder their parameters into these slots.
 */
package app.sticker.tasks

import addcharacter.LoadImageCoroutine
import addcharacter.ShowResultCoroutine
import android.graphics.Bitmap
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import dialog.ui.AlertDialogHolder
import dialog.ui.DownloadDialog
import dialog.ui.ProgressDialog
import app.sticker.CacheEntryHolder
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * first, second and third carry no fixed type. Each switchId case decides what they hold, so
 * callers must supply them in the order that case casts them.
 */
class ViewActionCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val switchId: Int
) : suspend (Any?) -> Unit {

    /**
     * Builds case 1 by putting the path in first, the activity in second and the dialog in third,
     * matching the casts in case 1.
     */
    constructor(activity: AlbumActivity, path: String, dialog: ProgressDialog) : this(path, activity, dialog, 1)

    /**
     * Builds case 5 by putting the name in first, the ref in second and the activity in third.
     */
    constructor(ref: Ref.ObjectRef<Any?>, activity: AddCharacterActivity, name: String) : this(name, ref, activity, 5)

    /** The launch sites' form: the continuation slot is unused. */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Any?, switchId: Int) : this(first, second, third, switchId)

    // Cases 0-7 start a background job and show its result on the main thread;
    // the last case edits the preferences it receives.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        // Any switchId outside 0–7 reaches the preferences branch. A CoroutineScope receiver or
        // mismatched arguments therefore fail there with a cast error rather than being ignored.
        when (switchId) {
            0 -> {
                val scope = receiver as CoroutineScope
                val path = first as String
                val albumActivity = second as AlbumActivity
                val binding = third as AlertDialogHolder

                // The Deferred goes to the Main-thread task and invoke does not wait on it, so
                // this returns right after starting both coroutines.
                val deferred = scope.async(block = StickerTask(0, albumActivity, path))
                scope.launch(Dispatchers.Main, block = ResultTask(deferred, binding, albumActivity, 0))
            }
            1 -> {
                val scope = receiver as CoroutineScope
                val albumActivity = second as AlbumActivity
                val path = first as String
                val dialog = third as ProgressDialog

                val deferred = scope.async(block = AlbumLoadTask(albumActivity, path, 0))
                scope.launch(Dispatchers.Main, block = ResultTask(deferred, dialog, albumActivity, 1))
            }
            2 -> {
                val scope = receiver as CoroutineScope
                val customActivity = first as CustomActivity
                val items = second as ArrayList<*>
                val dialog = third as ProgressDialog

                val deferred = scope.async(block = StickerTask(3, items, customActivity))
                scope.launch(Dispatchers.Main, block = CombinedResultTask(deferred, customActivity, items, dialog, 1))
            }
            3 -> {
                val scope = receiver as CoroutineScope
                val activity = first as SuccessfullyActivity
                // The bitmap may be null and is passed on to StickerTask without a check.
                val bitmap = second as Bitmap?
                val dialog = third as DownloadDialog

                val deferred = scope.async(block = StickerTask(6, bitmap, activity))
                scope.launch(Dispatchers.Main, block = ResultTask(deferred, activity, dialog, 4))
            }
            4 -> {
                val scope = receiver as CoroutineScope
                val ref = first as Ref.ObjectRef<Any?>
                val activity = second as ViewActivity
                val dialog = third as DownloadDialog

                // Both async jobs start in the same scope and share ref. Their order is set only
                // by what each awaits, and the Main task receives both Deferreds along with the
                // dialog.
                val fileDeferred = scope.async(block = StickerTask(7, activity, ref))
                val resultDeferred = scope.async(block = ResultTask(fileDeferred, ref, activity, 7))
                scope.launch(Dispatchers.Main, block = CombinedResultTask(fileDeferred, resultDeferred, dialog, activity, 5))
            }
            5 -> {
                val scope = receiver as CoroutineScope
                val ref = second as Ref.ObjectRef<Any?>
                val activity = third as AddCharacterActivity
                val sticker = first as String

                // The loader and the result task are handed the same ref object as well as the
                // Deferred.
                val deferred = scope.async(block = LoadImageCoroutine(ref, activity, sticker, 2))
                scope.launch(Dispatchers.Main, block = ShowResultCoroutine(deferred, activity, ref, 0))
            }
            6 -> {
                val scope = receiver as CoroutineScope
                val path = first as String
                val activity = second as AddCharacterActivity
                val holder = third as AlertDialogHolder

                val deferred = scope.async(block = StickerTask(8, activity, path))
                scope.launch(Dispatchers.Main, block = ResultTask(deferred, holder, activity, 9))
            }
            7 -> {
                val scope = receiver as CoroutineScope
                val activity = first as AddCharacterActivity
                val bitmap = second as Bitmap?
                val ref = third as Ref.ObjectRef<Any?>

                // As in case 5, the ref is passed to both the worker and the Main-thread task.
                val deferred = scope.async(block = BitmapTask(activity, bitmap, ref, 7))
                scope.launch(Dispatchers.Main, block = ShowResultCoroutine(deferred, ref, activity))
            }
            else -> {
                // This generic cast is unchecked, so nothing here verifies that first matches the
                // key's value type.
                val key = second as Preferences.Key<Any>
                val preferences = receiver as MutablePreferences
                val value = first

                // A null value removes the key instead of storing null, so passing null clears
                // that entry.
                if (value != null) {
                    preferences[key] = value
                } else {
                    preferences.remove(key)
                }
                // third must be a CacheEntryHolder. It receives the preferences after the set or
                // remove has been applied.
                CacheEntryHolder.save(third as CacheEntryHolder, preferences)
            }
        }
    }
}
