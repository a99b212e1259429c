/*
 * Binds a card dialog layout holding a title, a name edit field and cancel and function buttons,
 * and passes those four views to TitleEditBinding. mapBindings collects them once into slots given
 * by idToIndex, and a dirty flag under the object's lock is set to 1 at the end of construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.velvavo.cutecat.emojicat.sticker.R;
import com.google.android.material.card.MaterialCardView;

import base.LayoutDataBinding;

public final class TitleEditCardBinding extends TitleEditBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idToIndex.put(R.id.txtTitle, 1);
        idToIndex.put(R.id.edtName, 2);
        idToIndex.put(R.id.btnCancel, 3);
        idToIndex.put(R.id.btnFunction, 4);
    }

    public TitleEditCardBinding(View root) {
        // Slot 0 is the card and slots 1 to 4 follow idToIndex, so size 5 reaches every index
        // read.
        this(root, LayoutDataBinding.mapBindings(root, 5, idToIndex));
    }

    // The layout's views are looked up once and handed on by index.
    private TitleEditCardBinding(View root, Object[] bindings) {
        super(
                root,
                (TextView) bindings[3],
                (TextView) bindings[4],
                (AppCompatEditText) bindings[2],
                (TextView) bindings[1]
        );

        ((MaterialCardView) bindings[0]).setTag(null);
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
