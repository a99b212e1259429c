/*
 * A row binding for one font entry that holds the row's root and its label, found by id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.velvavo.cutecat.emojicat.sticker.R;

/** One font of the editor's text tab (item_text_font), built by DataBindingUtil from its root. */
public final class FontItemBinding implements ActivityBinding {
    public final View root;
    public final TextView tvFont;

    public FontItemBinding(View root) {
        this.root = root;
        // tvFont holds null if the row has no R.id.tvFont, because nothing checks this lookup.
        this.tvFont = root.findViewById(R.id.tvFont);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
