package com.google.android.gms.internal.ads;

/** datatransport's HTTP request: b the log request, c the URL, d the API key (or null). */
public final class Y7 {
    public final Object b;
    public final Object c;
    public final Object d;

    public Y7(Object logRequest, Object url, Object apiKey) {
        this.b = logRequest;
        this.c = url;
        this.d = apiKey;
    }
}
