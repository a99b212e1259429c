/*
 * Restores the sticker editor's selection on a CustomActivity once five earlier deferred steps
 * have finished. When a pack name is given, it copies the saved selection lists from
 * AppSettings.dataModel onto the activity and loads each selected part image through Glide. Those
 * bitmaps are appended to the activity's selected-colour list. Without a pack name, it takes the
 * first layer of the first colour-history entry as the current image and marks it selected. That
 * bitmap goes into imageRef, which the caller also hands to the step that runs afterwards.
 */
package app.sticker.tasks

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.model.LayerModel
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import app.network.AppSettings
import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref

class SessionStickerJob(
    private val firstResult: Deferred<Boolean>,
    private val secondResult: Deferred<Boolean>, private val thirdResult: Deferred<Boolean>,
    private val num: Deferred<Boolean>,
    private val isPos: Deferred<Boolean>,
    private val packName: String?,
    private val activity: CustomActivity, private val imageRef: Ref.ObjectRef<Bitmap?>,
) {

    // Always completes with true; the selection is only restored once every earlier step reported success
    suspend fun run(): Boolean {
        // Captured before any await, so bitmaps are appended to the list object the activity held
        // at that moment.
        val lItem = activity.listItemSelectedColor
        // The && chain short-circuits, so the first false result stops awaiting the rest and
        // leaves the activity untouched.
        if (firstResult.await() && secondResult.await() && thirdResult.await() && num.await() && isPos.await()) {
            if (packName != null) {
                activity.isFlipped = true
                // Each `!!` throws a NullPointerException if no saved data model is present.
                activity.isRandomized = AppSettings.dataModel!!.isFlip
                activity.listPartCatSelected = AppSettings.dataModel!!.listPartCatSelected
                activity.listKeySelectedItem = AppSettings.dataModel!!.listKeySelectedItem
                activity.listIsSelectedItem = AppSettings.dataModel!!.listIsSelectedItem
                activity.listPositionColorItem = AppSettings.dataModel!!.listPositionColorItem
                // One entry is appended per part, so bitmap positions line up with
                // listPartCatSelected; for example, ["a", "", "b"] appends [bitmapA, null,
                // bitmapB].
                for (i in activity.listPartCatSelected.indices) {
                    if (activity.listPartCatSelected[i] != "") {
                        lItem.add(activity.let {
                            // submit().get() blocks the calling thread until Glide finishes, and
                            // it throws if the load fails.
                            Glide.with(it).load(activity.listPartCatSelected[i]).submit().get()
                        }.toBitmap())
                    } else {
                        lItem.add(null)
                    }

                }
            } else {
                imageRef.element = activity.let {
                    // Throws if the history list is empty or if its first entry has no layers.
                    Glide.with(it).load(((activity.listColorHistoryItem[0] as ArrayList<*>)[0] as LayerModel).image).submit().get()
                }.toBitmap()
                // The part list is indexed by the category selection, while the key and flag lists
                // use the colour selection index.
                activity.listPartCatSelected[activity.idCatItemSelected] =
                    (activity.listColorHistoryItem[0] as ArrayList<LayerModel>)[0].image
                activity.listKeySelectedItem[activity.colorSelectedItemIndex] =
                    (activity.listColorHistoryItem[0] as ArrayList<LayerModel>)[0].image
                activity.listIsSelectedItem[activity.colorSelectedItemIndex] = true
            }
        }
        return true
    }
}
