/*
 * Binds the color picker dialog layout and hands its button bar, picker, hue slider and close icon
 * to ColorPickerBinding. mapBindings gathers the views once into an array, placing each id at the
 * slot idToIndex gives it, and the constructor reads them back by slot. A long dirty flag kept
 * under the object's lock is set to 1 after construction, so hasPendingBindings reports true until
 * the flag is zeroed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvavo.cutecat.emojicat.sticker.R;

import ir.kotlin.kavehcolorpicker.KavehColorPicker;
import ir.kotlin.kavehcolorpicker.KavehHueSlider;

import base.LayoutDataBinding;

public final class ColorPickerDialogBinding extends ColorPickerBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idToIndex.put(R.id.txtTitleColor, 1);
        idToIndex.put(R.id.top, 2);
        idToIndex.put(R.id.imvClose, 3);
        idToIndex.put(R.id.colorPickerView, 4);
        idToIndex.put(R.id.hueSlider, 5);
        idToIndex.put(R.id.btnDone, 6);
    }

    public ColorPickerDialogBinding(View root) {
        // Slot 0 is read as the outer LinearLayout and slots 1 to 6 follow idToIndex, so the array
        // size 7 must stay one more than the highest index.
        this(root, LayoutDataBinding.mapBindings(root, 7, idToIndex));
    }

    // The layout's views are looked up once and handed on by index.
    private ColorPickerDialogBinding(View root, Object[] bindings) {
        super(
                root,
                (RelativeLayout) bindings[6],
                (KavehColorPicker) bindings[4],
                (KavehHueSlider) bindings[5],
                (ImageView) bindings[3]
        );

        RelativeLayout top = (RelativeLayout) bindings[2];
        TextView title = (TextView) bindings[1];
        LinearLayout container = (LinearLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
