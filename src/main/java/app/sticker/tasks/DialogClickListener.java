/*
 * Click listener that closes an add-character dialog and then hides the system bars of the owning
 * activity. All four kind values take the same steps, so the kind does not change behavior.
 */
package app.sticker.tasks;

import android.app.Dialog;
import android.view.View;

import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity;

import app.util.ViewUtils;
import dialog.ui.AddCharacterDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AddCharacterDialog dialog;
    public final CustomActivity activity;

    public DialogClickListener(AddCharacterDialog dialog, CustomActivity customActivity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = customActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CustomActivity customActivity = this.activity;
        // The AddCharacterDialog field is assigned to android.app.Dialog here, so only platform
        // Dialog methods are called on it.
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                int state = CustomActivity.INITIAL_STATE;
                // Each branch dismisses the dialog before hiding the system UI on the activity.
                // The bars are therefore hidden once the dialog window is gone.
                dialog.dismiss();
                ViewUtils.hideSystemUi(customActivity);
                break;
            }
            case 1: {
                int state = CustomActivity.INITIAL_STATE;
                dialog.dismiss();
                ViewUtils.hideSystemUi(customActivity);
                break;
            }
            case 2: {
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
