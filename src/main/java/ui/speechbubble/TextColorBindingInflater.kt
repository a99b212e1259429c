/*
 * TextColorBindingInflater builds an ItemDialogTextColorBinding by hand. It inflates the colour
 * item layout, then looks up imvColor and after that vFocus. If either view is missing it throws
 * NullPointerException naming the missing id. Inflation never attaches, and the view is added to
 * the container only when attach is true, which then requires a non-null container.
 */
package ui.speechbubble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.velvavo.cutecat.emojicat.sticker.R
import databinding.ItemDialogTextColorBinding

object TextColorBindingInflater {
    @JvmField
    val INFLATOR: (LayoutInflater, ViewGroup?, Boolean) -> ItemDialogTextColorBinding =
        { inflater, container, attach ->
            val view = inflater.inflate(R.layout.item_dialog_text_color, container, false)
            if (attach) container!!.addView(view)
            var viewId = R.id.imvColor
            ViewBindings.findChildViewById<ImageView>(view, viewId)?.let {
                // viewId is changed before the second lookup, so an error message names the view
                // that was not found.
                viewId = R.id.vFocus
                ViewBindings.findChildViewById<View>(view, viewId)?.let { v ->
                    ItemDialogTextColorBinding(
                        view as ConstraintLayout,
                        it,
                        v
                    )
                }
            } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        }
}
