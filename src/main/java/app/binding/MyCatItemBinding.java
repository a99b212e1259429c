/*
 * A row binding for one saved cat that stores the root with its delete icon, edit icon and image,
 * all passed in. It implements ViewBinding directly, not the app's ActivityBinding.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** One saved cat in the album (item_my_cat). */
public final class MyCatItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnDelete;
    public final ImageView btnEdit;
    public final ImageView imgImage;

    public MyCatItemBinding(ConstraintLayout root, ImageView btnDelete, ImageView btnEdit, ImageView imgImage) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.imgImage = imgImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
