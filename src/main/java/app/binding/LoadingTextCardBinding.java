/*
 * Binds a card layout with an animation view and a text view exactly as LoadingCardBinding does,
 * with the same slot table and the same dirty flag handling, and keeps no named view fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.velvavo.cutecat.emojicat.sticker.R;
import com.google.android.material.card.MaterialCardView;

import base.LayoutDataBinding;

public final class LoadingTextCardBinding extends BaseBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idToIndex.put(R.id.pgLoading, 1);
        idToIndex.put(R.id.tv1, 2);
    }

    public LoadingTextCardBinding(View root) {
        // Slot 0 is read as the Material card, while pgLoading lands in slot 1 and tv1 in slot 2;
        // size 3 is one above the highest index.
        this(root, LayoutDataBinding.mapBindings(root, 3, idToIndex));
    }

    // The layout's views are looked up once and handed on by index.
    private LoadingTextCardBinding(View root, Object[] bindings) {
        super(root, 0, null);

        com.airbnb.lottie.LottieAnimationView pgLoading =
                (com.airbnb.lottie.LottieAnimationView) bindings[1];
        TextView tv1 = (TextView) bindings[2];
        MaterialCardView card = (MaterialCardView) bindings[0];
        card.setTag(null);

        setRootTag(root);
        // hasPendingBindings reads this flag under the same lock, so it reports true from here on
        // until the flag is zeroed.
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
