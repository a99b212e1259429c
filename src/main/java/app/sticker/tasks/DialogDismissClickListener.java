/*
 * Click listener for an alert dialog. Both kinds dismiss the dialog and then hide the owning
 * activity's system UI, so the kind value does not change what a click does.
 */
package app.sticker.tasks;

import android.app.Dialog;
import android.view.View;

import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity;

import app.util.ViewUtils;
import dialog.ui.AlertDialogHolder;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialogHolder dialog;
    public final CustomActivity activity;

    public DialogDismissClickListener(AlertDialogHolder dialog, CustomActivity customActivity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = customActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CustomActivity customActivity = this.activity;
        // AlertDialogHolder is assigned to Dialog, so it is a Dialog subclass and dismiss here is
        // the platform method.
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                int state = CustomActivity.INITIAL_STATE;
                dialog.dismiss();
                ViewUtils.hideSystemUi(customActivity);
                break;
            }
            default: {
                int state = CustomActivity.INITIAL_STATE;
                dialog.dismiss();
                ViewUtils.hideSystemUi(customActivity);
                break;
            }
        }
    }
}
