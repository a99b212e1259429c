/*
 * Holds the views of one item_custom row as passed in; imvImage and strokeFocus are typed as plain
 * View, so callers cast them before any image-specific call, while btnNone and btnRandom are
 * already ImageViews.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** One row of the custom editor's item strip (item_custom). */
public final class ItemCustomBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnNone;
    public final ImageView btnRandom;
    public final View imvImage;
    public final View strokeFocus;

    public ItemCustomBinding(ConstraintLayout root, ImageView btnNone, ImageView btnRandom, View imvImage,
                             View strokeFocus) {
        this.root = root;
        this.btnNone = btnNone;
        this.btnRandom = btnRandom;
        this.imvImage = imvImage;
        this.strokeFocus = strokeFocus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
