/*
 * Static helpers that build a Bundle of ad parameters and log it to Firebase Analytics under a
 * fixed event name.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

/** The ad layer's analytics log: ad clicks and paid ad values. */
public final class AdAnalytics {
    /**
     * Private constructor: only the static methods are used.
     */
    private AdAnalytics() {
    }

    /** Logs a click on the ad of the given unit. */
    public static void logAdClick(Context context, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        // FirebaseAnalytics.getInstance is looked up on every call rather than kept.
        FirebaseAnalytics.getInstance(context).logEvent("event_user_click_ads", params);
    }

    /** Logs the value an ad earned; format tells which kind of ad (1 splash, 2 interstitial, 3 native). */
    public static void logPaidValue(Context context, AdValue adValue, String adUnitId, int format) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        // AdValue reports millionths of the currency unit, so 1500000 micros is one unit.
        params.putLong("value_micros", adValue.getValueMicros());
        params.putInt("ad_format", format);
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", params);
    }
}
