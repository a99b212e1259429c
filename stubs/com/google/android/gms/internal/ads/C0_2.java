package com.google.android.gms.internal.ads;

import java.net.URL;

/** datatransport's HTTP response: status code, redirect target, wait before the next request. */
public final class C0_2 {
    public final int a;
    public final URL b;
    public final long c;

    public C0_2(int statusCode, URL redirectUrl, long nextRequestMillis) {
        this.a = statusCode;
        this.b = redirectUrl;
        this.c = nextRequestMillis;
    }
}
