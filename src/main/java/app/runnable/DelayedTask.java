/*
 * Casts its target to RateDialog, dismisses it, then finishes the dialog's activity. run does not
 * branch on kind, and a target of any other type fails the cast.
 */
package app.runnable;

import android.app.Activity;

import dialog.ui.RateDialog;

/** Run a moment after a vote in Home's rate dialog (kind 3): closes the dialog, then Home. */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        RateDialog dialog = (RateDialog) target;
        dialog.dismiss();
        Activity activity = dialog.context;
        activity.finish();
    }
}
