package com.admob;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Stand-in for an SDK the registry does not serve. Custom-event interstitial adapter: holds the interstitial it loaded. */
public class inter {
    public InterstitialAd interstitialAd;
}
