// Stand-in for play-services-ads, which the registry does not serve: a mediation adapter's initialization result.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String errorMessage);
}
