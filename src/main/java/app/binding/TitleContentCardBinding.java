/*
 * Binds a card dialog layout with a title, a content text and cancel and function buttons, handing
 * those four text views to TitleContentBinding, which also exposes the cancel button as firstText.
 * The views are gathered once by mapBindings into slots fixed by idToIndex, and a lock-guarded
 * dirty flag is set to 1 after construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.velvavo.cutecat.emojicat.sticker.R;
import com.google.android.material.card.MaterialCardView;

import base.LayoutDataBinding;

public final class TitleContentCardBinding extends TitleContentBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idToIndex.put(R.id.txtTitle, 1);
        idToIndex.put(R.id.txtContent, 2);
        idToIndex.put(R.id.btnCancel, 3);
        idToIndex.put(R.id.btnFunction, 4);
    }

    public TitleContentCardBinding(View root) {
        // Slot 0 is the card, and slots 1 to 4 follow idToIndex, so size 5 covers them.
        this(root, LayoutDataBinding.mapBindings(root, 5, idToIndex));
    }

    // The layout's views are looked up once and handed on by index.
    private TitleContentCardBinding(View root, Object[] bindings) {
        // The order is cancel, function, content, title, matching the superclass parameters rather
        // than slot order.
        super(
                root,
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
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
