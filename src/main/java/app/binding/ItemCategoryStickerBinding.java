/*
 * A row binding for one category chip that finds its label and chip background under the given
 * root when constructed. A missing id leaves that field null, since the lookups are not checked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.velvavo.cutecat.emojicat.sticker.R;

/**
 * One sticker or speech-bubble category (item_category_sticker), built by DataBindingUtil from its
 * root: categoryBackground is the chip behind the label.
 */
public final class ItemCategoryStickerBinding implements ActivityBinding {
    public final View root;
    public final TextView tvCategory;
    public final View categoryBackground;

    public ItemCategoryStickerBinding(View root) {
        this.root = root;
        this.tvCategory = root.findViewById(R.id.tvCategory);
        this.categoryBackground = root.findViewById(R.id.categoryBackground);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
