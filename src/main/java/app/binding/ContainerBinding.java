/*
 * Wraps the splash layout's ConstraintLayout root behind ActivityBinding so getRoot returns it; no
 * other views are bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvavo.cutecat.emojicat.sticker.R;

import core.ActivityBinding;

public final class ContainerBinding implements ActivityBinding {
    public final ConstraintLayout rootLayout;

    public ContainerBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_splash; its root is the ConstraintLayout. */
    public static ContainerBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent returns the layout's root unattached; the cast throws if that
        // root stops being a ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        return new ContainerBinding((ConstraintLayout) root);
    }
}
