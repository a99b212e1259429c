/*
 * Loads the image for the item at position in the selected color list, records its path and
 * variant index on the CustomActivity, and leaves the decoded bitmap in bitmapHolder before
 * returning true.
 */
package app.sticker.tasks

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.velvavo.cutecat.emojicat.sticker.model.ItemNavCustomModel
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ItemImageLoadTask(private val kind: Int, private val activity: CustomActivity,
    private val position: Int, private val colorFlag: Ref.BooleanRef, private val bitmapHolder: Ref.ObjectRef<Bitmap>, private val indexHolder: Ref.ObjectRef<Int?>) :
    suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val pathList = activity.layerNames
        // The layer name always takes the item's base path, even when a color variant is loaded
        // below.
        pathList[activity.selectedColorIndex] =
            ((activity.colorItems[activity.selectedColorIndex] as ArrayList<*>)[position] as ItemNavCustomModel).path
        // Without colorFlag the variant index resets to 0 and the base image is loaded. With it,
        // indexHolder picks the variant: position 3 with index 1 loads listImageColor[1] of item
        // 3. A null index then throws NullPointerException.
        if (!colorFlag.element) {
            activity.layerIndexes[activity.selectedColorIndex] = 0
            val ele =
                (activity.colorItems[activity.selectedColorIndex] as ArrayList<*>)[position] as ItemNavCustomModel
            val drawable =
                Glide.with(activity).load(ele.path).submit().get()
            bitmapHolder.element = drawable.toBitmap()
            activity.layerPaths[activity.defaultCategoryId] = ele.path
        } else {
            activity.layerIndexes[activity.selectedColorIndex] = indexHolder.element!!
            val ele =
                (activity.colorItems[activity.selectedColorIndex] as ArrayList<*>)[position] as ItemNavCustomModel
            val drawable =
                Glide.with(activity)
                    .load(ele.listImageColor[indexHolder.element!!].path)
                    .submit().get()
            bitmapHolder.element = drawable.toBitmap()
            activity.layerPaths[activity.defaultCategoryId] =
                ele.listImageColor[indexHolder.element!!].path
        }
        return true
    }
}
