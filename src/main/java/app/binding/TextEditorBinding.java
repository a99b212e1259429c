/*
 * Binds the text editor layout, whose twelve slots hold a ConstraintLayout root plus buttons, a
 * text frame, an image, an edit field, color and font lists and a size slider, and passes the
 * eleven non-root views to TextEditorLayoutBinding. mapBindings gathers them once, placed by
 * idToIndex, and the constructor reads each slot with the cast its view type needs. A lock-guarded
 * dirty flag is set to 1 at the end of construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavo.cutecat.emojicat.sticker.R;
import com.velvavo.cutecat.emojicat.sticker.custom.seek_bar.SizeSliderView;

import base.LayoutDataBinding;

public final class TextEditorBinding extends TextEditorLayoutBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idToIndex.put(R.id.btnDone, 1);
        idToIndex.put(R.id.btnColor, 2);
        idToIndex.put(R.id.btnFont, 3);
        idToIndex.put(R.id.flText, 4);
        idToIndex.put(R.id.imvImage, 5);
        idToIndex.put(R.id.tvGetText, 6);
        idToIndex.put(R.id.edtText, 7);
        idToIndex.put(R.id.sizeSlider, 8);
        idToIndex.put(R.id.flRcv, 9);
        idToIndex.put(R.id.rcvTextColor, 10);
        idToIndex.put(R.id.rcvFont, 11);
    }

    public TextEditorBinding(View root) {
        // Slots run from 0 to 11 with 0 as the root, so the size 12 must stay one above the
        // largest value in idToIndex.
        this(root, LayoutDataBinding.mapBindings(root, 12, idToIndex));
    }

    // The layout's views are looked up once and handed on by index.
    private TextEditorBinding(View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order; for example slot 2,
        // btnColor, goes first and slot 1, btnDone, second.
        super(
                root,
                (ImageView) bindings[2],
                (FrameLayout) bindings[1],
                (ImageView) bindings[3],
                (EditText) bindings[7],
                (FrameLayout) bindings[9],
                (FrameLayout) bindings[4],
                (ImageView) bindings[5],
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[10],
                (SizeSliderView) bindings[8],
                (TextView) bindings[6]
        );

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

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
