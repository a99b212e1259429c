/*
 * Groups many of the app's actions into one suspend function object, and its integer kind chooses
 * which action runs. The actions include deleting saved sticker images and rewriting the
 * pending-item JSON, sending a pack to WhatsApp, randomizing and capturing the custom character
 * layers, saving bitmaps, and some coroutine plumbing. Each kind gets its inputs by casting target
 * and payload, and several kinds return results through Ref holders instead of the return value.
 * Kinds 2, 11, 12, 13 and the default branch also read the invocation receiver, and kinds 3 and 7
 * wait on Glide loads on the calling thread.
 */
package app.sticker.tasks

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import app.lifecycle.LifecycleCoroutineScopeImpl
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import com.google.android.gms.internal.ads.zzfvg
import com.google.android.gms.internal.ads.zzfvi
import com.google.android.gms.internal.ads.zzfvk
import com.google.android.gms.internal.ads.zzfvl
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.ContinuationInterceptor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.network.AppSettings
import app.binding.CustomBinding
import app.binding.AddCharacterBinding
import app.utils.BitmapUtils
import app.views.ViewUtils
import app.whatsapp.StickerPack
import app.text.TextMatch
import app.state.VersionedState
import app.state.DataState

/**
 * Because the class implements a suspend function type, an instance can be cast and passed
 * straight to async or launch as a coroutine block, as kind 2 does. A wrong kind for the given
 * target and payload fails with a ClassCastException at the first cast.
 */
class StickerTask(
    val kind: Int,
    val target: Any?,
    var payload: Any? = null,
) : suspend (Any?) -> Any? {

    /**
     * Kind 15 has no branch of its own, so the wrapped block always runs through the default
     * branch, which runs it on the caller's dispatcher.
     */
    constructor(block: suspend CoroutineScope.() -> Any?) : this(15, block)

    /**
     * The result depends on kind: true or false for most actions, Unit for kinds 1, 2 and 12, and
     * other values for kinds 11, 13 and the default branch.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> { // deleteStickerImage from pendingItems and update catItems
                val act = target as AlbumActivity
                val path = payload as String
                val f = File(path)
                // The lists change only when the file existed and was really deleted, so a path
                // that is already gone changes nothing and still returns true.
                if (f.exists() && f.delete()) {
                    if (!act.isMyDesignMode) {
                        // The new list is written to data_json.txt before catItems is reassigned,
                        // so the stored copy and the screen show the same items.
                        ListUtils.removeMatching(AppSettings.pendingItems, PredicateWrapper(PathMatcher(path, 0), 0))
                        try {
                            val json = Gson().toJson(AppSettings.pendingItems)
                            act.openFileOutput("data_json.txt", Context.MODE_PRIVATE).use { fos ->
                                fos.write(json.toByteArray())
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                        act.catItems = AppSettings.pendingItems
                    } else {
                        // Design mode does not use pendingItems, so its list is rebuilt by listing
                        // the design paths again.
                        act.designItems = act.listDesignPaths()
                    }
                }
                true
            }
            1 -> { // addStickerPackToWhatsApp
                val act = target as AlbumActivity
                val pack = payload as StickerPack
                act.apply {
                    // Packs with fewer than three stickers are refused; for example, a pack with
                    // two stickers shows the dialog, and its Ok button finishes the activity.
                    val flag = pack.stickers.size >= 3
                    if (flag) {
                        val mIntent = Intent()
                        mIntent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
                        mIntent.putExtra("sticker_pack_id", pack.identifier)
                        mIntent.putExtra("sticker_pack_authority", "com.velvavo.cutecat.emojicat.sticker.WhatsAppCode.StickerContentProvider")
                        mIntent.putExtra("sticker_pack_name", pack.name)
                        try {
                            // The answer comes back to the activity's onActivityResult with
                            // request code 200. If no app handles the action, a toast is shown
                            // instead.
                            act.startActivityForResult(mIntent, 200)
                        } catch (exception: ActivityNotFoundException) {
                            ViewUtils.showToast(act, R.string.invalid_action_msg)
                        }
                    } else {
                        val builder = AlertDialog.Builder(act).setNegativeButton("Ok") { _, _ -> act.finish() }
                        val dialog = builder.create()
                        dialog.setTitle(act.getString(R.string.invalid_action))
                        dialog.setMessage(act.getString(R.string.invalid_action_msg))
                        dialog.show()
                    }
                }
                Unit
            }
            2 -> { // starts the load and hands its result to the main thread
                val scope = receiver as CoroutineScope
                val act = target as CustomActivity
                // The load runs as a child of the receiver scope, and the apply task is launched
                // on the main dispatcher with the deferred, so the UI is changed only on the main
                // thread after the load result is ready.
                val deferred = scope.async(block = CustomLoadTask(act, null, 0) as suspend CoroutineScope.() -> Any?)
                scope.launch(Dispatchers.Main, block = CustomApplyTask(deferred, act, null, 0) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            3 -> {
                val newItems = target as ArrayList<Bitmap?>
                val act = payload as CustomActivity
                act.apply {
                    val size = layerNames.size
                    // newItems gets one entry per layer in layer order, and a null entry for any
                    // layer with nothing to pick, so that its positions match the layer indices.
                    for (index in 0 until size) {
                        if (index != 0) {
                            // In layers after the first, entries 0 and 1 are never picked, so a
                            // list of exactly two entries leaves no choice and the layer gets
                            // null.
                            if (colorItems[index].size == 2) {
                                newItems.add(null)
                                continue
                            }

                            // For example, a layer list of five entries gives imageIndex 2, 3 or
                            // 4.
                            val randomNum = 2 until colorItems[index].size
                            val imageIndex: Int = randomNum.random()
                            var colorIndex: Int? = null
                            // The colour index is drawn from the chosen entry's own colour list.
                            val flag = if (colorItems[index][imageIndex].listImageColor.isNotEmpty()) {
                                colorIndex = (0 until colorItems[index][imageIndex].listImageColor.size).random()
                                true
                            } else {
                                false
                            }

                            try {
                                layerNames[index] = colorItems[index][imageIndex].path
                            } catch (e: Exception) {
                                // Errors inside the try blocks are shown as numbered messages, and
                                // the loop goes on to the next layer, so one broken entry does not
                                // stop the rest.
                                ViewUtils.showMessage(this, "Err_1: " + e.message)
                            }

                            if (!flag) {
                                try {
                                    layerIndexes[index] = 0
                                    // Glide's submit().get() waits until the image has loaded, on
                                    // the calling thread.
                                    val drawable = Glide.with(this).load(colorItems[index][imageIndex].path).submit().get()
                                    newItems.add(drawable.toBitmap())
                                    layerPaths[CustomActivity.layerIdIndex(index)] = colorItems[index][imageIndex].path
                                } catch (e: Exception) {
                                    ViewUtils.showMessage(this, "Err_2: " + e.message)
                                }
                            } else {
                                // The colour variant load is not inside a try block, so a failed
                                // load there ends the whole loop with an exception instead of a
                                // message.
                                layerIndexes[index] = colorIndex!!
                                val drawable = Glide.with(this)
                                    .load(colorItems[index][imageIndex].listImageColor[colorIndex].path).submit().get()
                                newItems.add(drawable.toBitmap())
                                layerPaths[CustomActivity.layerIdIndex(index)] =
                                    colorItems[index][imageIndex].listImageColor[colorIndex].path
                            }

                            try {
                                // Only the chosen entry is marked selected, and all the others are
                                // cleared, so the picker shows the random choice.
                                colorItems[index].forEachIndexed { i, item ->
                                    item.setSelected(i == imageIndex)
                                }
                                if (flag) {
                                    val imgIndex = colorIndex
                                    // Colour swatch selection is reset only when a colour was
                                    // picked. If the entry has no colours, the swatches keep their
                                    // old state.
                                    for (i in 0 until layerIds[index].size) {
                                        layerIds[index][i].setSelected(imgIndex != null && i == imgIndex)
                                    }
                                }
                            } catch (e: Exception) {
                                ViewUtils.showMessage(act, "Err_4: " + e.message)
                            }
                        } else {
                            val imageIndex: Int = if (colorItems[0].size == 1) {
                                1
                            } else {
                                (1 until colorItems[0].size).random()
                            }
                            layerNames[0] = colorItems[0][imageIndex].path
                            var colorIndex: Int? = null
                            val flag = if (colorItems[index][imageIndex].listImageColor.isNotEmpty()) {
                                colorIndex = (0 until colorItems[index][imageIndex].listImageColor.size).random()
                                true
                            } else {
                                false
                            }
                            layerNames[index] = colorItems[0][imageIndex].path

                            if (!flag) {
                                layerIndexes[index] = 0
                                val drawable = Glide.with(this).load(colorItems[0][imageIndex].path).submit().get()
                                newItems.add(drawable.toBitmap())
                                layerPaths[CustomActivity.layerIdIndex(index)] = colorItems[index][imageIndex].path
                            } else {
                                layerIndexes[index] = colorIndex!!
                                val drawable = Glide.with(this)
                                    .load(colorItems[0][imageIndex].listImageColor[colorIndex].path).submit().get()
                                newItems.add(drawable.toBitmap())
                                layerPaths[CustomActivity.layerIdIndex(index)] =
                                    colorItems[index][imageIndex].listImageColor[colorIndex].path
                            }

                            colorItems[index].forEachIndexed { i, item ->
                                item.setSelected(i == imageIndex)
                            }
                            if (flag) {
                                val imgIndex = colorIndex
                                for (i in 0 until layerIds[index].size) {
                                    layerIds[index][i].setSelected(imgIndex != null && i == imgIndex)
                                }
                            }
                        }
                    }
                }
                true
            }
            4 -> {
                val act = target as CustomActivity
                val outRef = payload as Ref.ObjectRef<String>
                try {
                    val bmp = BitmapUtils.viewToBitmap((act.binding() as CustomBinding).captureLayout)
                    // If capture or saving throws, the ref keeps its old value and the result is
                    // false, so the caller must check the result before reading the ref.
                    outRef.element = BitmapUtils.saveBitmap(act, bmp).toString()
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            5 -> {
                val act = target as CustomActivity
                val catAvatar = payload as String
                act.apply {
                    // The cat is found by matching its avatar text exactly with the payload.
                    val pos = AppSettings.cats.indexOfFirst { catModel -> catModel.avatar == catAvatar }
                    currentModel = AppSettings.cats[pos]
                    currentFilePath = currentModel!!.avatar
                    // isHidden follows the result of TextMatch.matches between the asset prefix
                    // and the chosen avatar path.
                    isHidden = TextMatch.matches("file:///android_asset", currentFilePath)
                }
                true
            }
            6 -> {
                val act = payload as SuccessfullyActivity
                val bmp = target as Bitmap
                act.apply {
                    BitmapUtils.downloadBitmap(act, bmp)
                    // downloaded is set only after downloadBitmap returns, so an exception there
                    // leaves the flag unchanged.
                    downloaded = true
                }
                true
            }
            7 -> {
                val modelRef = payload as Ref.ObjectRef<Bitmap?>
                val viewActivity = target as ViewActivity
                // The loaded image is passed back through the ref and not as the return value,
                // which is always true here.
                val result = Glide.with(viewActivity).load(viewActivity.intentKey).submit().get()
                modelRef.element = result.toBitmap()
                true
            }
            8 -> {
                val path = payload as String
                try {
                    val f = File(path)
                    if (f.exists() && f.delete()) {
                        // Unlike kind 0, this removes every matching pending item, and the JSON is
                        // rewritten even when the file could not be deleted.
                        ListUtils.removeAllMatching(AppSettings.pendingItems, PredicateWrapper(PathMatcher(path, 1), 2))
                    }
                    val contextAct: Context = target as AddCharacterActivity
                    try {
                        val json = Gson().toJson(AppSettings.pendingItems)
                        contextAct.openFileOutput("data_json.txt", Context.MODE_PRIVATE).use { fos ->
                            fos.write(json.toByteArray())
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                } catch (e: Exception) { e.printStackTrace(); return false }
                true
            }
            9 -> {
                val model = target as DataModel
                val flagRef = payload as Ref.BooleanRef
                try {
                    // The flag is true when the avatar does not match the asset prefix, and it
                    // keeps its old value if the check throws.
                    flagRef.element = !TextMatch.matches("file:///android_asset", model.avatarId)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            10 -> { // saveBitmap in AddCharacterActivity
                val path = payload as Ref.ObjectRef<String?>
                val act = target as AddCharacterActivity
                val bitmap = BitmapUtils.viewToBitmap((act.binding() as AddCharacterBinding).captureLayout)
                val fileName = BitmapUtils.newFileName()
                var pathSaved: String? = null
                try {
                    val dir = File(act.filesDir, AppSettings.folderDir)
                    // mkdir creates only the last folder level, and filesDir already exists for an
                    // app.
                    if (!dir.exists()) dir.mkdir()
                    val file = File(dir, fileName)
                    // The image is saved as PNG; for PNG the quality argument of 100 has no
                    // effect, because PNG is lossless.
                    FileOutputStream(file).use { fos -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos) }
                    pathSaved = file.absolutePath
                } catch (e: Exception) { e.printStackTrace() }
                // If saving failed, pathSaved is still null, and the ref receives the text "null"
                // instead of a null value.
                path.element = pathSaved.toString()
                true
            }
            11 -> { // true only for a data state that is not newer than the target
                val otherSaved = receiver as VersionedState
                // For example, with a target of version 5, a DataState of version 5 gives true,
                // version 6 gives false, and any other VersionedState gives false.
                otherSaved is DataState && otherSaved.version <= (target as VersionedState).version
            }
            12 -> { // observes the lifecycle once it is initialized, otherwise cancels the job
                val scope = receiver as CoroutineScope
                val owner = target as LifecycleCoroutineScopeImpl
                val lifecycle = owner.lifecycle
                // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED and
                // RESUMED, so this check fails only for a destroyed lifecycle.
                if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(owner)
                } else {
                    // When the lifecycle is already destroyed, no observer is added, and the job
                    // of the receiver scope is cancelled.
                    scope.coroutineContext[Job]?.cancel(null)
                }
                Unit
            }
            13 -> {
                val message = receiver as zzfvk
                // The object built from the receiver message gets its entries, the signal's zza()
                // value and the signal itself through zzc, and the result of its zza() is
                // returned.
                val dsl = zzfvl.zza(message.zzbp() as zzfvi)
                val entries = dsl.zzb()
                val signal = target as zzfvg
                val gwsQueryId = signal.zza()
                dsl.zzc(entries, gwsQueryId, signal)
                dsl.zza()
            }
            14 -> { throw NullPointerException() }
            else -> { // runs the block on the caller's dispatcher and blocks until it completes
                val scope = receiver as CoroutineScope
                // The receiver scope must have a dispatcher in its context, or the !! throws.
                val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                val blockTask = CompletingTask(deferred, target as suspend CoroutineScope.() -> Any?, null)
                // UNDISPATCHED starts the block at once on the current thread, up to its first
                // suspension, before the blocking wait starts.
                GlobalScope.launch(interceptor, CoroutineStart.UNDISPATCHED, blockTask as suspend CoroutineScope.() -> Unit)
                while (!deferred.isCompleted) {
                    try {
                        // runBlocking with the caller's dispatcher handles work on that dispatcher
                        // while it waits. When it returns, its value is returned directly.
                        return runBlocking(interceptor, AwaitTask(deferred, null, 12) as suspend CoroutineScope.() -> Any?)
                    } catch (e: InterruptedException) {
                        // interrupted while blocking: wait again
                    }
                }
                // This line is reached only if the deferred was already completed when the loop
                // was checked.
                return deferred.getCompleted()
            }
        }
    }
}
