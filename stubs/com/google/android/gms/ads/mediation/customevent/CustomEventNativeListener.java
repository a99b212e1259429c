// Stand-in for play-services-ads, which the registry does not serve: a custom native event's listener.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventNativeListener extends CustomEventListener {
    /** The only caller passes null, so the ad mapper is left untyped. */
    void onAdLoaded(Object nativeAdMapper);
}
