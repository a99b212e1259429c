package com.applovin.shadow.okhttp3;

/** Stand-in for an SDK the registry does not serve. A (shaded) OkHttp event listener, and the factory that gives one per call. */
public abstract class EventListener {
    public interface Factory {
        EventListener create(Call call);
    }
}
