/*
 * Holds one colour item's root and its two child views.
 */
package app.binding;

import android.view.View;

import com.velvavo.cutecat.emojicat.sticker.R;

/**
 * One colour of the editor's text tab (item_text_color), built by DataBindingUtil from its root:
 * colorView is the swatch (id imvColor), vSelect its selection mark.
 */
public final class TextColorItemBinding implements ActivityBinding {
    public final View root;
    public final View colorView;
    public final View vSelect;

    public TextColorItemBinding(View root) {
        this.root = root;
        // findViewById returns null when the layout lacks the id, so either field can be null;
        // nothing throws here.
        this.colorView = root.findViewById(R.id.imvColor);
        this.vSelect = root.findViewById(R.id.vSelect);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
