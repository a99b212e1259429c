package com.google.android.gms.internal.ads;

import android.net.NetworkCapabilities;

/** Ad SDK network monitor: the capabilities of the current network (null once it is lost). */
public class vb {
    public NetworkCapabilities c;
}
