package com.google.android.gms.internal.ads;

/** Ad SDK network monitor: whether a network is available. */
public class zzfnz {
    public volatile boolean connected;

    public void b(boolean connected) {
        this.connected = connected;
    }
}
