/*
 * A row binding for one background colour that stores the root, the colour swatch and the vFocus
 * view passed in, without any lookup of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** One colour of the editor's background colours (item_background_color). */
public final class ItemBackgroundColorBinding implements ActivityBinding {
    public final ConstraintLayout root;
    public final ImageView imvColor;
    public final View vFocus;

    public ItemBackgroundColorBinding(ConstraintLayout root, ImageView imvColor, View vFocus) {
        this.root = root;
        this.imvColor = imvColor;
        this.vFocus = vFocus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
