/*
 * A row binding for one background category that keeps the vSelect marker, the category label and
 * the root, all supplied by the caller. The root is the last constructor argument.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** One background image category (item_category_background_image). */
public final class ItemCategoryBackgroundImageBinding implements ActivityBinding {
    public final View vSelect;
    public final TextView tvCategory;
    public final ConstraintLayout root;

    public ItemCategoryBackgroundImageBinding(View vSelect, TextView tvCategory, ConstraintLayout root) {
        this.vSelect = vSelect;
        this.tvCategory = tvCategory;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
