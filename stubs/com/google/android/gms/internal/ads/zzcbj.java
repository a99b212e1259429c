package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/** Ad SDK network monitor: whether a network is available. */
public class zzcbj {
    public final AtomicBoolean p = new AtomicBoolean();
}
