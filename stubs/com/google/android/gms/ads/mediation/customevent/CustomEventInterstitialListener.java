// Stand-in for play-services-ads, which the registry does not serve: a custom interstitial event's listener.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener extends CustomEventListener {
    void onAdLoaded();
}
