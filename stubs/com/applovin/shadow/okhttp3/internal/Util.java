package com.applovin.shadow.okhttp3.internal;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;

public final class Util {
    private Util() {
    }

    /** The factory made from one listener gives that same listener for every call. */
    public static EventListener a(EventListener listener, Call call) {
        return listener;
    }
}
