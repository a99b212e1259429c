/*
 * Holds the views of one item_cat row exactly as passed to its constructor; it looks nothing up
 * itself, so the caller must supply every view, and getRoot returns the row's ConstraintLayout for
 * the list holder.
 */
package bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** One row of the editor's cats list (item_cat): the "new cat" header or a saved cat. */
public final class ItemCatBinding implements ViewBinding {
    /**
     * The same object getRoot returns, also exposed as a field for Java callers.
     */
    public final ConstraintLayout root;
    public final RelativeLayout addCat;
    public final ImageView btnDelete;
    public final ImageView btnEdit;
    public final ImageView imvImage;
    public final RelativeLayout normal;
    public final TextView txtNewCat;

    public ItemCatBinding(ConstraintLayout root, RelativeLayout addCat, ImageView btnDelete, ImageView btnEdit,
                          ImageView imvImage, RelativeLayout normal, TextView txtNewCat) {
        this.root = root;
        this.addCat = addCat;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.imvImage = imvImage;
        this.normal = normal;
        this.txtNewCat = txtNewCat;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
