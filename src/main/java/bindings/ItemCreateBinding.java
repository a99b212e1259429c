/*
 * Holds one picker row's root and image view as passed in; getRoot returns the ConstraintLayout
 * the list holder wraps.
 */
package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** One row of the cat picker (item_create). */
public final class ItemCreateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imvImage;

    public ItemCreateBinding(ConstraintLayout root, ImageView imvImage) {
        this.root = root;
        this.imvImage = imvImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
