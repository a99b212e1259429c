// Stand-in for play-services-ads, which the registry does not serve: the (empty) status MobileAds.initialize reports.
package com.google.android.gms.ads.initialization;

/**
 * There is no getAdapterStatusMap() here.
 */
public interface InitializationStatus {
}
