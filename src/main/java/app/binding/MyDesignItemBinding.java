/*
 * A row binding for one saved design that hands its root, two views and kind to TwoViewBinding and
 * also keeps the two views under its own names.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import bindings.TwoViewBinding;

/** One saved design in the album (item_my_design, TwoViewBinding kind 2): its delete icon and image. */
public final class MyDesignItemBinding extends TwoViewBinding {
    public final View btnDelete;
    public final View imgImage;

    public MyDesignItemBinding(ViewGroup root, View btnDelete, View imgImage, int kind) {
        super(root, btnDelete, imgImage, kind);
        this.btnDelete = btnDelete;
        this.imgImage = imgImage;
    }
}
