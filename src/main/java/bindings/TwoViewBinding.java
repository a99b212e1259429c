/*
 * Holds two views of a small row, with kind saying which layout they came from; since both are
 * plain View, callers check kind before casting them to the widget types that layout uses.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * A row of two views under a root: item_color (kind 0: imvImage, main), item_intro (kind 1:
 * imvImage, txtIntro) and item_my_design (kind 2: btnDelete, imgImage).
 */
public class TwoViewBinding implements ViewBinding {
    public final ViewGroup root;
    public final View imageView;
    public final View contentView;
    public final int kind;

    public TwoViewBinding(ViewGroup root, View imageView, View contentView, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.contentView = contentView;
        this.kind = kind;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
