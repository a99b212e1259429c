// Stand-in for play-services-ads, which the registry does not serve: told when MobileAds.initialize completes (at once).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
