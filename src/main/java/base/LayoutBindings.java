/*
 * Maps a dialog layout id to a new binding over a root that is already inflated; BaseContextDialog
 * calls it once per dialog, and each branch builds the binding class for its layout.
 */
package base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.velvavo.cutecat.emojicat.sticker.R;

import app.binding.ColorPickerDialogBinding;
import app.binding.DoneButtonBinding;
import app.binding.LoadingCardBinding;
import app.binding.LoadingTextCardBinding;
import app.binding.RateDialogBinding;
import app.binding.TextEditorBinding;
import app.binding.TitleContentCardBinding;
import app.binding.TitleEditCardBinding;

/** Which binding class each dialog layout has (the job of a data-binding mapper). */
public final class LayoutBindings {
    /**
     * Private, so the class is used only through its static bind.
     */
    private LayoutBindings() {
    }

    public static ViewBinding bind(int layoutId, View root) {
        if (layoutId == R.layout.dialog_color_picker) {
            return new ColorPickerDialogBinding(root);
        }
        if (layoutId == R.layout.dialog_speech_bubble) {
            return new TextEditorBinding(root);
        }
        if (layoutId == R.layout.dialog_2_button) {
            return new TitleContentCardBinding(root);
        }
        if (layoutId == R.layout.dialog_create_package) {
            return new TitleEditCardBinding(root);
        }
        if (layoutId == R.layout.dialog_loading) {
            return new LoadingCardBinding(root);
        }
        if (layoutId == R.layout.dialog_download) {
            return new LoadingTextCardBinding(root);
        }
        if (layoutId == R.layout.dialog_no_internet) {
            return new DoneButtonBinding(root);
        }
        if (layoutId == R.layout.mp_dialog_rate) {
            // The rate layout's binding is made through its static bind factory rather than a
            // constructor, as the others are.
            return RateDialogBinding.bind(root);
        }
        // An id with no branch throws and names the resource; getResourceName itself throws
        // Resources.NotFoundException if the id is not a resource at all.
        throw new IllegalArgumentException("No binding for layout " + root.getResources().getResourceName(layoutId));
    }
}
