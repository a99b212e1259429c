/*
 * Logs the revenue of a paid event for an interstitial used by the splash screen, passing the ad's
 * unit id to AdAnalytics.logPaidValue. The constructor that is called sets the mode. The
 * two-argument constructor gives mode 0, which logs with type 1. The constructor taking a
 * SplashAdLoadCallback gives mode 1, which logs with type 2.
 */
package ads;

import android.util.Log;

import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final int mode;
    public final SplashActivity activity;
    public final InterstitialAd ad;

    public InterstitialPaidListener(SplashActivity splashActivity, InterstitialAd interstitialAd) {
        this.mode = 0;
        this.activity = splashActivity;
        this.ad = interstitialAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.mode) {
            case 0:
                // For example, a value of 2500 micros from a mode 0 listener is logged and then
                // passed on with type 1.
                Log.d("Admob", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
                String adUnitId = this.ad.getAdUnitId();
                AdAnalytics.logPaidValue(this.activity, adValue, adUnitId, 1);
                return;
            default:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                String adUnitId2 = this.ad.getAdUnitId();
                AdAnalytics.logPaidValue(this.activity, adValue, adUnitId2, 2);
                adValue.getValueMicros();
                return;
        }
    }

    /**
     * The SplashAdLoadCallback argument is accepted but not stored; it only selects mode 1.
     */
    public InterstitialPaidListener(SplashActivity splashActivity, InterstitialAd interstitialAd, SplashAdLoadCallback splashAdLoadCallback) {
        this.mode = 1;
        this.activity = splashActivity;
        this.ad = interstitialAd;
    }
}
