/*
 * Finishing steps that run once the load and drawable-creation results are in. On success they put
 * the new drawable on the sticker view, switch the save and reset buttons to their active icons
 * and mark the activity as changed.
 */
package addcharacter

import com.velvavo.cutecat.emojicat.sticker.R
import com.velvavo.cutecat.emojicat.sticker.model.draw.DrawableDraw
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import util.ViewUtils
import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref

/**
 * Both results are required, and the save result is awaited only after loading succeeded. On false
 * the loading dialog closes and an error shows; on an exception nothing below runs.
 */
internal suspend fun saveDrawable(loadDeferred: Deferred<Boolean>, saveDeferred: Deferred<Boolean>, drawableRef: Ref.ObjectRef<DrawableDraw?>, activity: AddCharacterActivity) {
    try {
        if (loadDeferred.await() && saveDeferred.await()) {
            // A null drawable skips only the add; the buttons and flag below are still updated.
            drawableRef.element?.let { draw ->
                activity.getViewBinding().stickerView.addDrawable(draw)
            }
            activity.getViewBinding().btnSave.setImageResource(R.drawable.ic_save)
            activity.getViewBinding().btnReset.setImageResource(R.drawable.ic_reset)
            activity.isChanged = true
            // Refreshes the row at the old selection before the select calls below move the
            // selection.
            activity.getItemAdapter().notifyItemChanged(activity.getSelectionState().position)
            activity.selectCategory(0)
            activity.selectColor(-1)
            activity.selectItem(0)
            activity.selectLayer(0)
            activity.loading.dismiss()
            ViewUtils.onTaskDone(activity)
        } else {
            activity.loading.dismiss()
            ViewUtils.showToast(activity, R.string.an_error_occurred_please_try_again_later)
        }
    } catch (e: Exception) {
        // Failures are only logged, so the loading dialog is not dismissed on this path.
        e.printStackTrace()
    }
}

// Like saveDrawable, but leaves the current selection and the loading dialog untouched.
internal suspend fun applyDrawable(loadDeferred: Deferred<Boolean>, saveDeferred: Deferred<Boolean>, drawableRef: Ref.ObjectRef<DrawableDraw?>, activity: AddCharacterActivity) {
    try {
        // Any false result ends here silently, with no toast and no dismiss.
        if (loadDeferred.await() && saveDeferred.await()) {
            drawableRef.element?.let { draw ->
                activity.getViewBinding().stickerView.addDrawable(draw)
            }
            activity.getViewBinding().btnSave.setImageResource(R.drawable.ic_save)
            activity.getViewBinding().btnReset.setImageResource(R.drawable.ic_reset)
            activity.isChanged = true
            ViewUtils.onTaskDone(activity)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
