/*
 * Runs as one step of a coroutine chain: both modes first await pendingCheck and act only when it
 * yields true. Mode 0 also copies the loaded layer image path into fixed slots of the activity's
 * image lists. Mode 1 either replaces the pending item matching AppSettings.dataModel or appends a
 * new one, then rewrites the file. Work reads and mutates shared lists on the activity and in
 * AppSettings with no locking.
 */
package app.sticker.tasks

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.model.LayerModel
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.Gson
import app.network.AppSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Mode 0 loads the first layer image as a bitmap into [imageRef];
 * mode 1 stores the current design in the saved list and writes it to data_json.txt.
 */
class SaveDataCoroutine(
    private val pendingCheck: Deferred<Boolean>,
    private val activity: CustomActivity,
    private val imageRef: Ref.ObjectRef<Any?>,
    private val mode: Int
) : suspend (CoroutineScope) -> Boolean {

    /**
     * isUpdate comes from activity.isEditing. In update mode AppSettings.dataModel must be
     * non-null, or the !! throws. That throw is caught in invoke, which then returns false.
     */
    private fun saveData(isUpdate: Boolean) {
        // In mode 1, imageRef must hold a path or null. A Bitmap left there by mode 0 would fail
        // this cast.
        val imagePath = imageRef.element as String?
        if (isUpdate) {
            val length = AppSettings.pendingItems.size
            for (i in 0 until length) {
                if (AppSettings.pendingItems[i].pathInternal == AppSettings.dataModel!!.pathInternal) {
                    AppSettings.pendingItems[i] = DataModel(
                        activity.pathInternal,
                        imagePath,
                        activity.positionList,
                        activity.optionList,
                        activity.colorList,
                        activity.imagePaths,
                        activity.selectedImages,
                        activity.selectedFlags,
                        activity.stateList
                    )
                    // Only the first item with a matching pathInternal is replaced. If none
                    // matches, the list is unchanged but is still written out below.
                    break
                }
            }
        } else {
            AppSettings.pendingItems.add(
                DataModel(
                    activity.pathInternal,
                    imagePath,
                    activity.positionList,
                    activity.optionList,
                    activity.colorList,
                    activity.imagePaths,
                    activity.selectedImages,
                    activity.selectedFlags,
                    activity.stateList
                )
            )
        }
        try {
            // The whole list is serialized each time, so the file holds exactly AppSettings.pendingItems,
            // not just the new entry.
            val json = Gson().toJson(AppSettings.pendingItems)
            // Mode 0 here is Context.MODE_PRIVATE, which replaces any earlier file contents
            // instead of appending.
            activity.openFileOutput("data_json.txt", 0).use { stream ->
                stream.write(json.toByteArray(Charsets.UTF_8))
            }
        } catch (e2: Exception) {
            // A failed write is logged and rethrown, so invoke returns false. The in-memory list
            // keeps the change.
            e2.printStackTrace()
            throw e2
        }
    }

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        if (mode == 0) {
            // When the check is false, nothing is loaded and true is still returned, so the result
            // does not tell the caller whether a bitmap was set.
            if (pendingCheck.await()) {
                val imagePath = (activity.layerGroups[0][0] as LayerModel).image
                // submit().get() blocks this thread until Glide finishes the load. Mode 0 has no
                // try, so a load error propagates out through the Deferred.
                val bitmap: Bitmap = Glide.with(activity).load(imagePath).submit().get().toBitmap()
                imageRef.element = bitmap
                // These set calls need imagePaths to have at least 20 entries and the other two
                // lists at least one, or they throw IndexOutOfBoundsException.
                activity.imagePaths.set(19, imagePath)
                activity.selectedImages.set(0, imagePath)
                activity.selectedFlags.set(0, true)
            }
            return true
        }
        // The try also covers await, so a failed upstream step yields false here instead of
        // propagating.
        try {
            if (pendingCheck.await()) {
                saveData(activity.isEditing)
            }
            return true
        } catch (e2: Exception) {
            e2.printStackTrace()
            return false
        }
    }
}
