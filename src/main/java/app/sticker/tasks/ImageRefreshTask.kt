/*
 * Once source reports success, puts the bitmap from bitmapHolder into the default-category layer
 * view and redraws the adapters; on false nothing changes.
 */
package app.sticker.tasks

import android.graphics.Bitmap
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref
import views.LayerImageView

class ImageRefreshTask(private val source: Deferred<Boolean>, private val activity: CustomActivity, private val bitmapHolder: Ref.ObjectRef<Bitmap>, private val changedFlag: Ref.BooleanRef) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewList = activity.pendingItems
        // bitmapHolder is read only after source completes with true, so its producer must fill it
        // first. The color adapter is redrawn only when changedFlag is set.
        if (source.await()) {
            (viewList[activity.defaultCategoryId] as LayerImageView).setImageBitmap(bitmapHolder.element)
            if (activity.isRandomized) {
                (viewList[activity.defaultCategoryId] as LayerImageView).refreshLayer()
            }
            activity.itemAdapter.notifyDataSetChanged()
            if (changedFlag.element) {
                activity.colorAdapter.notifyDataSetChanged()
            }
        }
    }
}
