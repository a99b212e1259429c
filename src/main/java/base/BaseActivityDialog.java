/*
 * Ties a dialog to an Activity and fixes at construction whether it can be cancelled; the base
 * class combines that choice with isCancelable in onCreate.
 */
package base;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

/** A dialog of an activity, which may or may not be cancelled by back or an outside tap. */
public abstract class BaseActivityDialog<B extends ViewBinding> extends BaseContextDialog<B> {
    /**
     * The same activity the base Dialog gets, kept with its Activity type for subclasses.
     */
    public final Activity context;
    private final boolean cancelable;

    public BaseActivityDialog(boolean canCancel, Activity activity) {
        super(activity, 0);
        this.context = activity;
        this.cancelable = canCancel;
    }

    @Override
    public boolean canCancel() {
        return cancelable;
    }
}
