/*
 * Binds a card layout holding a done button bar and a text view, passing the bar up to
 * ButtonBarBinding. The views come from one mapBindings pass placed by idToIndex, and a dirty flag
 * guarded by the object's lock is set to 1 after construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvavo.cutecat.emojicat.sticker.R;
import com.google.android.material.card.MaterialCardView;

import base.LayoutDataBinding;

public final class DoneButtonBinding extends ButtonBarBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idToIndex.put(R.id.tv1, 1);
        idToIndex.put(R.id.btnDone, 2);
    }

    public DoneButtonBinding(View root) {
        // Slot 0 is the outer card and slots 1 and 2 follow idToIndex, so size 3 is one above the
        // highest index.
        this(root, LayoutDataBinding.mapBindings(root, 3, idToIndex));
    }

    // The layout's views are looked up once and handed on by index.
    private DoneButtonBinding(View root, Object[] bindings) {
        super(
                root,
                (RelativeLayout) bindings[2]
        );

        TextView tv1 = (TextView) bindings[1];
        MaterialCardView card = (MaterialCardView) bindings[0];
        card.setTag(null);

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
