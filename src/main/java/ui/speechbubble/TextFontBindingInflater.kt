package ui.speechbubble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.velvavo.cutecat.emojicat.sticker.R
import databinding.ItemDialogTextFontBinding

/**
 * TextFontBindingInflater inflates the font item layout without attaching it, and adds it to the
 * container itself only when attach is true. It then looks up tvFont and after that vFocus. If
 * either view is missing it throws NullPointerException naming the missing id, and otherwise it
 * builds an ItemDialogTextFontBinding.
 */
object TextFontBindingInflater {
    @JvmField
    val INFLATOR: (LayoutInflater, ViewGroup?, Boolean) -> ItemDialogTextFontBinding =
        { inflater, container, attach ->
            val view = inflater.inflate(R.layout.item_dialog_text_font, container, false)
            if (attach) container!!.addView(view)

            var viewId = R.id.tvFont

            ViewBindings.findChildViewById<TextView>(view, viewId)?.let {
                // Updating viewId here makes a failed vFocus lookup report vFocus rather than
                // tvFont.
                viewId = R.id.vFocus
                // This constructor takes the focus view first, the text view second and the root
                // last, unlike the colour binding, which takes the root first.
                ViewBindings.findChildViewById<View>(view, viewId)?.let { v ->
                    ItemDialogTextFontBinding(
                        v,
                        it,
                        view as ConstraintLayout
                    )
                }
            } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        }
}
