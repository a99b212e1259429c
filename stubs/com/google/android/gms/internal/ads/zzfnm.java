package com.google.android.gms.internal.ads;

/** Ad SDK network monitor: whether a network is available. */
public class zzfnm {
    public volatile boolean connected;

    public void a(boolean connected) {
        this.connected = connected;
    }
}
