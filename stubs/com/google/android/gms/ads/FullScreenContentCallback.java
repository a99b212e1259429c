// Stand-in for play-services-ads, which the registry does not serve: callbacks of a full-screen ad (never shown here).
package com.google.android.gms.ads;

/**
 * It lacks the library's onAdImpression callback.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
