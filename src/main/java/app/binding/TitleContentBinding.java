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
    /** The cancel button under the name the delete dialogs' callers use. */
    public final TextView firstText;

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
        this.firstText = btnCancel;
    }

    /** The cancel button under the name callers use; it only closes the dialog. */
    public final TextView getFirstText() {
        return btnCancel;
    }
}
