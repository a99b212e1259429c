package com.admob;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Custom-event interstitial adapter: holds the interstitial it loaded. */
public class inter {
    public InterstitialAd interstitialAd;
}
