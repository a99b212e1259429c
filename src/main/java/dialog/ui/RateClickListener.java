/*
 * Any click, on whichever view, dismisses the stored dialog; the index is kept as a public field
 * and does not change the outcome.
 */
package dialog.ui;

import android.view.View;

/** The rate dialog's own buttons (0 cancel, 1 confirm): both close it. Home and Settings set their own. */
public final class RateClickListener implements View.OnClickListener {
    public final RateDialog dialog;
    public final int index;

    public RateClickListener(RateDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
