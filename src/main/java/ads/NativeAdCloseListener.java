/*
 * Reaches the dialog, manager and next action through the given FullScreenAdCallback.
 */
package ads;

import android.view.View;

/** Close button of the native-ad dialog shown after an interstitial: closes it and goes on. */
public final class NativeAdCloseListener implements View.OnClickListener {
    public final FullScreenAdCallback callback;
    public final int kind;

    public NativeAdCloseListener(FullScreenAdCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Dismissing comes first, so the dialog closes even when skipNextAction stops the action.
        callback.dialog.dismiss();
        if (!callback.manager.skipNextAction) {
            callback.callback.onNextAction();
        }
    }
}
