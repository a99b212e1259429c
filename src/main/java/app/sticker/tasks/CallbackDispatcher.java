package app.sticker.tasks;

import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.IntroActivity;

import app.binding.IntroBinding;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Kind 0 reacts only to c, for the intro page controls. Kind 1 forwards every event to a list of
 * callbacks. Kind 2 forwards only b to a C.g_2.
 */
public final class CallbackDispatcher extends M0.i_2 {
    public final int kind;
    public final Object callbacks;

    public CallbackDispatcher(Object obj, int kind) {
        super();
        this.kind = kind;
        this.callbacks = obj;
    }

    @Override
    public void a(int state) {
        switch (this.kind) {
            case 1:
                try {
                    // Iterating the ArrayList directly means a callback that adds or removes
                    // callbacks mid-dispatch raises ConcurrentModificationException. That is
                    // rethrown as IllegalStateException.
                    for (M0.i_2 callback : (ArrayList<M0.i_2>) this.callbacks) {
                        callback.a(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void b(int position, float positionOffset, int offsetPixels) {
        switch (this.kind) {
            case 1:
                try {
                    for (M0.i_2 callback : (ArrayList<M0.i_2>) this.callbacks) {
                        callback.b(position, positionOffset, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 2:
                ((C.g_2) this.callbacks).b(position, positionOffset);
                return;
            default:
                return;
        }
    }

    @Override
    public void c(int state) {
        switch (this.kind) {
            case 0:
                BaseActivity introActivity = (IntroActivity) this.callbacks;
                // State 1 hides the page controls (8 is View.GONE). Every other state shows them
                // (0 is View.VISIBLE).
                if (state == 1) {
                    ((IntroBinding) introActivity.getBinding()).pageControls.setVisibility(8);
                    return;
                } else {
                    ((IntroBinding) introActivity.getBinding()).pageControls.setVisibility(0);
                    return;
                }
            case 1:
                try {
                    for (M0.i_2 callback : (ArrayList<M0.i_2>) this.callbacks) {
                        callback.c(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    /**
     * Kind 1 with an empty callback list of initial capacity 3.
     */
    public CallbackDispatcher() {
        super();
        this.kind = 1;
        this.callbacks = new ArrayList<>(3);
    }
}
