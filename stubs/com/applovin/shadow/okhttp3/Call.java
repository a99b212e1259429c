package com.applovin.shadow.okhttp3;

/** Stand-in for an SDK the registry does not serve. A (shaded) OkHttp call. */
public interface Call {
}
