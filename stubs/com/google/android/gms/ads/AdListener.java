// Stand-in for play-services-ads, which the registry does not serve: callbacks for banner and native ad loads.
package com.google.android.gms.ads;

/**
 * It lacks the library's onAdOpened, onAdClosed and onAdImpression.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
