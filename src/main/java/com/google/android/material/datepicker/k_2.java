package com.google.android.material.datepicker;

import android.view.View;

import ads.FullScreenAdCallback;

/** Close button of the native-ad dialog shown after an interstitial: closes it and goes on. */
public final class k_2 implements View.OnClickListener {
    public final FullScreenAdCallback callback;
    public final int kind;

    public k_2(FullScreenAdCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        callback.dialog.dismiss();
        if (!callback.manager.skipNextAction) {
            callback.callback.onNextAction();
        }
    }
}
