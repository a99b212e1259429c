package app.binding;

import android.view.View;
import android.widget.TextView;

import base.LayoutDataBinding;

/**
 * Shared view fields for the title, content and two-button layout. Subclasses find the views and
 * pass them in.
 */
public abstract class TitleContentBinding extends LayoutDataBinding {
    public final TextView btnCancel;
    public final TextView btnFunction;
    public final TextView txtContent;
    public final TextView txtTitle;

    public TitleContentBinding(View root,
                               TextView btnCancel,
                               TextView btnFunction,
                               TextView txtContent,
                               TextView txtTitle) {
        // The base is always given 0 and null here.
        super(root, 0, null);
        this.btnCancel = btnCancel;
        this.btnFunction = btnFunction;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }
}
