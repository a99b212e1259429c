package addcharacter

import android.graphics.Rect
import android.view.ViewTreeObserver
import app.binding.AddCharacterBinding
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity

class KeyboardVisibilityListener(val activity: AddCharacterActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * This runs on every layout pass but only acts while currentTab is 4. On other tabs the margin
     * stays as it is.
     */
    override fun onGlobalLayout() {
        if (activity.viewModel.currentTab == 4) {
            val rect = Rect()
            (activity.binding as AddCharacterBinding).rootLayout.getWindowVisibleDisplayFrame(rect)
            val height = (activity.binding as AddCharacterBinding).rootLayout.height

            // setLayoutParams asks for a new layout pass, which calls this again: the margin is set
            // only when it changes, or the screen lays itself out again on every frame.
            if (activity.layoutParams.bottomMargin == (if (height - rect.bottom > height * 0.15) (200 * activity.resources.displayMetrics.density).toInt() else 0)) return
            // The keyboard counts as open when it hides more than 15% of the root view
            if (height - rect.bottom > height * 0.15) {
                activity.layoutParams.bottomMargin = (200 * activity.resources.displayMetrics.density).toInt()
                (activity.binding as AddCharacterBinding).layoutEdit.setLayoutParams(activity.layoutParams)
                return
            }
            activity.layoutParams.bottomMargin = 0
            (activity.binding as AddCharacterBinding).layoutEdit.setLayoutParams(activity.layoutParams)
            return
        }
    }
}
