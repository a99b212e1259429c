package com.google.android.gms.measurement.internal;

/** Owner of the dialog native ad load (ads.NativeAdClickListener mode 0); it carries no member. */
public final class q_2 {
}
