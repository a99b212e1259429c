/*
 * A ViewPager2 page-change callback that branches on a kind code fixed at construction. Each event
 * method casts the shared callbacks field to the type its kind needs. Events that a kind does not
 * handle return without doing anything. The no-argument constructor builds the fan-out form, kind
 * 1, around an empty list that is filled through the callbacks field.
 */
package app.sticker.tasks;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;
import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity;
import com.velvavo.cutecat.emojicat.sticker.ui.IntroActivity;

import app.binding.IntroBinding;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Kind 0 reacts only to onPageScrollStateChanged, for the intro page controls. Kind 1 forwards every
 * event to a list of callbacks. Kind 2 forwards only onPageScrolled to an OnPageChangeListenerHelper.
 */
public final class CallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * The kind decides both which events are handled and how callbacks is cast, so it must match
     * the object passed in.
     */
    public final int kind;
    /**
     * Holds an IntroActivity for kind 0, an ArrayList of OnPageChangeCallback for kind 1 and an
     * OnPageChangeListenerHelper for kind 2.
     */
    public final Object callbacks;

    public CallbackDispatcher(Object obj, int kind) {
        super();
        this.kind = kind;
        this.callbacks = obj;
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 1:
                try {
                    // The enhanced for loop uses the ArrayList's fail-fast iterator. A callback
                    // that adds or removes entries during dispatch makes the next step throw
                    // ConcurrentModificationException, which is rethrown as IllegalStateException.
                    // Callbacks run in list order.
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.callbacks) {
                        callback.onPageSelected(position);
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
    public void onPageScrolled(int position, float positionOffset, int offsetPixels) {
        switch (this.kind) {
            case 1:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.callbacks) {
                        callback.onPageScrolled(position, positionOffset, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // Only the position and offset fraction reach the helper; offsetPixels is dropped.
            case 2:
                ((OnPageChangeListenerHelper) this.callbacks).onPageScrolled(position, positionOffset);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 0:
                // In ViewPager2, state 1 is SCROLL_STATE_DRAGGING. The controls disappear while
                // the user drags a page and come back once the pager is settling or idle.
                BaseActivity introActivity = (IntroActivity) this.callbacks;
                // State 1 hides the page controls. Every other state shows them.
                if (state == 1) {
                    ((IntroBinding) introActivity.getBinding()).pageControls.setVisibility(View.GONE);
                    return;
                } else {
                    ((IntroBinding) introActivity.getBinding()).pageControls.setVisibility(View.VISIBLE);
                    return;
                }
            case 1:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) this.callbacks) {
                        callback.onPageScrollStateChanged(state);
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
     * Capacity 3 is only the starting size; the list grows as callbacks are added.
     */
    public CallbackDispatcher() {
        super();
        this.kind = 1;
        this.callbacks = new ArrayList<>(3);
    }
}
