/*
 * Holds the views of a dialog with a title, a name edit field and cancel and function buttons,
 * each stored once in a final field by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import base.LayoutDataBinding;

public abstract class TitleEditBinding extends LayoutDataBinding {
    public final TextView btnCancel;
    public final TextView btnFunction;
    public final AppCompatEditText edtName;
    public final TextView txtTitle;

    public TitleEditBinding(View root,
                            TextView btnCancel,
                            TextView btnFunction,
                            AppCompatEditText edtName,
                            TextView txtTitle) {
        // Passes zero and null as the dirty flag and target, as the other card bindings do.
        super(root, 0, null);
        this.btnCancel = btnCancel;
        this.btnFunction = btnFunction;
        this.edtName = edtName;
        this.txtTitle = txtTitle;
    }
}
