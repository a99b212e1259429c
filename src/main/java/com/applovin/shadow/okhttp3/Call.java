package com.applovin.shadow.okhttp3;

/** A (shaded) OkHttp call. */
public interface Call {
}
