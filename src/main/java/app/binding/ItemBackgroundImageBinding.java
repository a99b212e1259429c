/*
 * A row binding for one background image that stores the image view, the add-item group with its
 * label, and the vFocus view. All five views come from the caller, so this class does no lookup
 * and cannot fail on a missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** One image of the editor's background images (item_background_image); row 0 is the add-image tile. */
public final class ItemBackgroundImageBinding implements ActivityBinding {
    public final ConstraintLayout root;
    public final ImageView imvImage;
    public final LinearLayout lnlAddItem;
    public final TextView tvAddImage;
    public final View vFocus;

    public ItemBackgroundImageBinding(ConstraintLayout root, ImageView imvImage, LinearLayout lnlAddItem, TextView tvAddImage, View vFocus) {
        this.root = root;
        this.imvImage = imvImage;
        this.lnlAddItem = lnlAddItem;
        this.tvAddImage = tvAddImage;
        this.vFocus = vFocus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
