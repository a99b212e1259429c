// Stand-in for play-services-ads, which the registry does not serve: a mediated native ad's event reporter.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void reportAdClicked();

    void reportAdImpression();
}
