/*
 * Receives the outcome of an interstitial ad load and routes it by the type field to one of three
 * receivers: a custom-event interstitial listener, a zzdzl target, or a splash loading flow. A
 * failure forwards the LoadAdError. A success hands the loaded InterstitialAd on, stores it where
 * that receiver keeps it and attaches a full-screen or paid-event listener. What target and
 * payload must hold depends on type, so the constructor arguments have to match the branch chosen.
 */
package app.ads;

import callbacks.FullScreenCallback;

import android.util.Log;

import com.admob.inter;
import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.internal.ads.zzdzl;

import java.util.Calendar;

import ads.InterstitialPaidListener;
import ads.SplashAdLoadCallback;
import ads.AdManager;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    // Selects the behaviour: 0 = custom event interstitial, 1 = zzdzl, otherwise splash
    public final int type;
    /**
     * For type 0 target is an inter and payload a CustomEventInterstitialListener that may be
     * null; for type 1 target is a zzdzl and payload a String; otherwise payload is a
     * SplashAdLoadCallback and target a SplashActivity.
     */
    public final Object target;
    public final Object payload;

    public AdLoadCallback(int type, Object target, Object payload) {
        super();

        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            case 0:
                // A null listener is allowed here, in which case the failure is dropped.
                CustomEventInterstitialListener customEventInterstitialListener = (CustomEventInterstitialListener) this.payload;
                if (customEventInterstitialListener != null) {
                    customEventInterstitialListener.onAdFailedToLoad(loadAdError);
                    return;
                }
                return;
            case 1:
                ((zzdzl) this.target).d(zzdzl.g(loadAdError));
                return;
            default:
                // The splash branch has no null check, so payload must be a non-null
                // SplashAdLoadCallback.
                Log.i("Admob", loadAdError.getMessage());
                ((SplashAdLoadCallback) this.payload).onLoadFailed(loadAdError);
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (this.type) {
            case 0:
                InterstitialAd interstitialAd = obj;
                inter inter = (inter) this.target;
                CustomEventInterstitialListener customEventInterstitialListener = (CustomEventInterstitialListener) this.payload;
                // The listener hears of the load before the ad is stored in the target's
                // interstitialAd field and given a FullScreenCallback wrapping this callback.
                if (customEventInterstitialListener != null) {
                    customEventInterstitialListener.onAdLoaded();
                }
                inter.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 4));
                return;
            case 1:
                ((zzdzl) this.target).zzf((String) this.payload, obj);
                return;
            default:
                InterstitialAd interstitialAd2 = obj;
                SplashAdLoadCallback splashAdLoadCallback = (SplashAdLoadCallback) this.payload;
                SplashActivity splashActivity = splashAdLoadCallback.activity;
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                AdManager adManager = splashAdLoadCallback.manager;
                Log.e("Admob", "loadSplashInterstitalAds  end time loading success:" + timeInMillis + "     time limit:" + adManager.timeLimitReached);
                // Once the time limit has been reached, the ad is neither kept nor shown; only the
                // paid-event listener below is attached.
                if (!adManager.timeLimitReached) {
                    boolean showOnLoad = adManager.showOnLoad;
                    if (interstitialAd2 != null) {
                        adManager.splashInterstitialAd = interstitialAd2;
                        // With showOnLoad set, the stored ad is shown at once; otherwise it stays
                        // in splashInterstitialAd.
                        if (showOnLoad) {
                            AdManager.showSplashAd(adManager, splashActivity, splashAdLoadCallback.callback);
                            Log.i("Admob", "loadSplashInterstitalAds:show ad on loaded ");
                        }
                    }
                    if (interstitialAd2 != null) {
                        interstitialAd2.setOnPaidEventListener(new InterstitialPaidListener(splashActivity, interstitialAd2));
                    }
                }
                // Runs whether or not the time limit was reached, and attaches a paid-event
                // listener that also carries the splash callback.
                SplashActivity splashActivity2 = (SplashActivity) this.target;
                interstitialAd2.setOnPaidEventListener(new InterstitialPaidListener(splashActivity2, interstitialAd2, splashAdLoadCallback));
                return;
        }
    }


    /**
     * Fixes type to 2, which falls to the default branch: for example, if new AdLoadCallback(cb,
     * activity) fails to load, it logs the message and calls cb.onLoadFailed.
     */
    public AdLoadCallback(SplashAdLoadCallback activity, SplashActivity activity2) {
        super();
        this.type = 2;
        this.payload = activity;
        this.target = activity2;
    }
}
