/*
 * Click handler for ColorPickerDialog that chooses its action by index. Index 0 runs
 * onApplyAction, and any other index passes the stored selectedColor to colorChangedListener; both
 * then dismiss the dialog.
 */
package dialog.ui;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int index;
    public final ColorPickerDialog owner;

    public DialogClickListener(ColorPickerDialog colorPickerDialog, int index) {
        this.index = index;
        this.owner = colorPickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ColorPickerDialog colorPickerDialog = this.owner;
                // The action runs before dismiss, so it still sees the dialog open.
                colorPickerDialog.onApplyAction.invoke();
                colorPickerDialog.dismiss();
                return;
            default:
                ColorPickerDialog pickerDialog = this.owner;
                pickerDialog.colorChangedListener.invoke(pickerDialog.selectedColor);
                pickerDialog.dismiss();
                return;
        }
    }
}
