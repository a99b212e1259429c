/*
 * A row binding for one sticker that stores its ConstraintLayout root and image view as passed in,
 * and getRoot returns that root typed as ConstraintLayout.
 */
package app.binding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** One sticker or speech bubble of the editor (item_sticker). */
public final class ItemStickerBinding implements ActivityBinding {
    public final ConstraintLayout root;
    public final ImageView imvSticker;

    public ItemStickerBinding(ConstraintLayout root, ImageView imvSticker) {
        this.root = root;
        this.imvSticker = imvSticker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
