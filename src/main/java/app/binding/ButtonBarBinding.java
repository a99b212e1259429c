/*
 * Holds one RelativeLayout button bar beside the root and exposes it twice, as a public field and
 * through getActionButton.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import base.LayoutDataBinding;

public abstract class ButtonBarBinding extends LayoutDataBinding {
    public final RelativeLayout buttonBar;
    public ButtonBarBinding(View root, RelativeLayout buttonBar) {
        // Passes zero and null as the dirty flag and target.
        super(root, 0, null);
        this.buttonBar = buttonBar;
    }

    /** The button bar (btnDone) under the name callers use. */
    public final RelativeLayout getActionButton() {
        return buttonBar;
    }
}
