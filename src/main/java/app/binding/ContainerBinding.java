package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import core.ActivityBinding;

/**
 * Wraps a single root layout, and getRoot always returns that same instance.
 */
public final class ContainerBinding implements ActivityBinding {
    public final ConstraintLayout rootLayout;

    public ContainerBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
