package com.facebook.login;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for an SDK the registry does not serve. The full-screen dialog that shows a native ad after an interstitial closes. */
public class g_2 extends Dialog {
    public g_2(Context context) {
        super(context);
    }
}
