/*
 * A common base over LayoutDataBinding that passes all three constructor arguments straight
 * through.
 */
package app.binding;

import android.view.View;

import base.LayoutDataBinding;

public abstract class BaseBinding extends LayoutDataBinding {
    public BaseBinding(View root, int dirtyFlag, Object target) {
        super(root, dirtyFlag, target);
    }
}
