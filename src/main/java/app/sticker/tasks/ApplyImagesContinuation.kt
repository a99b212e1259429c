/*
 * Waits for six Deferred<Boolean> gates in order. Only if all of them return true does it put
 * bitmaps into the activity's layer views and reset its two adapters to their first groups. The
 * path depends on query: null places the single bitmap from bitmapHolder into the default
 * category's view, while a non-null query restores every saved bitmap by index and may redraw it.
 * A gate that returns false ends run early and skips all later steps, including the adapter
 * refresh and the dialog dismissal. Awaiting a cancelled gate throws instead of returning.
 */
package app.sticker.tasks

import android.graphics.Bitmap
import app.network.ColorPalette
import app.util.ViewUtils
import app.view.LayerImageView
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import dialog.ui.ProgressDialog
import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref

class ApplyImagesContinuation(
    val firstGate: Deferred<Boolean>,
    val secondGate: Deferred<Boolean>,
    val thirdGate: Deferred<Boolean>,
    val fourthGate: Deferred<Boolean>,
    val fifthGate: Deferred<Boolean>,
    val sixthGate: Deferred<Boolean>,
    val query: String?,
    val activity: CustomActivity,
    val bitmapHolder: Ref.ObjectRef<Bitmap?>,
    val progressDialog: ProgressDialog
) {

    suspend fun run() {
        val pending = activity.pendingItems

        // Every gate must report success before the next one is awaited; any failure ends the run.
        if (!firstGate.await()) return
        if (!secondGate.await()) return
        if (!thirdGate.await()) return
        if (!fourthGate.await()) return
        if (!fifthGate.await()) return
        if (!sixthGate.await()) return

        if (query == null) {
            // The pending entry must be a LayerImageView. A null element in bitmapHolder is passed
            // on to setImageBitmap as null.
            val view = pending[activity.defaultCategoryId] as LayerImageView
            view.setImageBitmap(bitmapHolder.element)
        } else {
            // Null saved bitmaps are skipped, and each index in savedItems addresses the same
            // index in pending. For example, saved [b0, null, b2] sets views 0 and 2 and leaves
            // view 1 as it was.
            activity.savedItems.forEachIndexed { index, bmp ->
                bmp?.let { (pending[index] as LayerImageView).setImageBitmap(it) }
            }
            // A cat saved flipped comes back flipped.
            if (activity.shouldRedraw) {
                // Only positions that had a non-null bitmap are redrawn, matching the loop above.
                activity.savedItems.forEachIndexed { index, bmp ->
                    bmp?.let { (pending[index] as LayerImageView).redraw() }
                }
            }
        }

        val i = CustomActivity.INITIAL_STATE
        val itemAdapter = activity.getItemAdapter()
        val layerIds = activity.colorItems[0]
        val itemList = itemAdapter.items
        // The adapter's own list is cleared and refilled in place, then notifyDataSetChanged makes
        // the list rebind from it.
        itemList.clear()
        itemList.addAll(layerIds)
        itemAdapter.notifyDataSetChanged()

        val layerView = activity.layerViews[0]
        // Index 0 of layerIconsOn is used, so this assumes the palette has at least one icon.
        layerView.setImageResource(ColorPalette.layerIconsOn[0])

        val colorAdapter = activity.getColorAdapter()
        val ids = activity.layerIds[0]
        val idList = colorAdapter.items
        idList.clear()
        idList.addAll(ids)
        colorAdapter.notifyDataSetChanged()

        // The dialog is dismissed only after every view and adapter update above has run.
        progressDialog.dismiss()
        ViewUtils.refresh(activity)
    }
}
