// Stand-in for play-services-ads, which the registry does not serve: events a custom mediation event reports.
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.AdError;

public interface CustomEventListener {
    void onAdClicked();

    void onAdFailedToLoad(AdError adError);
}
