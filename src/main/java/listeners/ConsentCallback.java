/*
 * Turns banner paid events into a debug log line and an analytics call made with the banner's
 * context and ad unit id. The kind and ad fields are only stored.
 */
package listeners;

import ads.AdAnalytics;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.BannerAdListener;

/** Paid-event listener of a banner (kind 22): logs the value the banner earned. */
public final class ConsentCallback implements OnPaidEventListener {
    public final int kind;
    public final Object owner;
    public final Object ad;

    public ConsentCallback(int kind, Object owner, Object ad) {
        this.kind = kind;
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // owner must be a BannerAdListener, or this cast throws ClassCastException on the first
        // paid event.
        BannerAdListener listener = (BannerAdListener) owner;
        Log.d("Admob", "OnPaidEvent banner:" + adValue.getValueMicros());
        AdAnalytics.logPaidValue(listener.manager.context, adValue, listener.adUnitId, 2);
    }
}
