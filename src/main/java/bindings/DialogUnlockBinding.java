/*
 * Reuses the views of an existing TitleContentBinding instead of binding the layout again, and
 * adds btnAction as a second name for its function button.
 */
package bindings;

import android.widget.TextView;

import app.binding.TitleContentBinding;

/** The unlock dialog's views (dialog_2_button); btnAction is its function button. */
public final class DialogUnlockBinding extends TitleContentBinding {
    public final TextView btnAction;

    public DialogUnlockBinding(TitleContentBinding binding) {
        super(binding.getRoot(), binding.btnCancel, binding.btnFunction, binding.txtContent, binding.txtTitle);
        this.btnAction = binding.btnFunction;
    }

    /**
     * Nothing is bound here, so there is nothing to invalidate and never a pending binding.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
