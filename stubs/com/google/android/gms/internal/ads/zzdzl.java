package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** SDK-internal receiver of an interstitial load (app/ads/AdLoadCallback type 1). */
public class zzdzl {
    public InterstitialAd interstitialAd;
    public String adUnitId;
    public String error;

    public static String g(LoadAdError loadAdError) {
        return loadAdError.getMessage();
    }

    public void d(String error) {
        this.error = error;
    }

    public void zzf(String adUnitId, InterstitialAd interstitialAd) {
        this.adUnitId = adUnitId;
        this.interstitialAd = interstitialAd;
    }
}
