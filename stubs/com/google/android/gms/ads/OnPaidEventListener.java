// Stand-in for play-services-ads, which the registry does not serve: paid-event listener (never called, as no ad loads).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
