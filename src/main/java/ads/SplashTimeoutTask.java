/*
 * Runs as a posted task for the splash interstitial, with mode choosing what it does. It works on
 * AdManager's shared state: splashInterstitialAd, isTimeout, isShowingSplashAd and delayValidated.
 * Each branch calls AdManager.showSplashAd only when splashInterstitialAd is non-null.
 */
package ads;

import android.util.Log;

import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity;

public final class SplashTimeoutTask implements Runnable {
    public final int mode;
    public final AdManager manager;
    public final SplashActivity activity;
    public final callbacks.ListUtils callback;

    @Override
    public final void run() {
        // 0: splash load timeout, 1: retry after a failed show in background, otherwise: delayed show
        switch (this.mode) {
            case 0:
                Log.e("Admob", "loadSplashInterstitalAds: on timeout");
                // isTimeout is set before anything else, so SplashAdLoadCallback ignores any load
                // failure reported after this point.
                this.manager.isTimeout = true;
                if (this.manager.splashInterstitialAd != null) {
                    Log.i("Admob", "loadSplashInterstitalAds:show ad on timeout ");
                    AdManager.showSplashAd(this.manager, this.activity, this.callback);
                } else if (this.callback != null) {
                    this.callback.onNextAction();
                    // With no ad but a callback, the flow moves on and isShowingSplashAd is
                    // cleared. With no callback, only isTimeout changes.
                    this.manager.isShowingSplashAd = false;
                }
                return;
            case 1:
                // A retry is skipped when no ad is loaded or one is already showing, so the same
                // splash ad is not shown twice.
                if (this.manager.splashInterstitialAd == null || this.manager.isShowingSplashAd) {
                    return;
                }
                Log.i("Admob", "show ad splash when show fail in background");
                // This branch shows the ad through the AdManager singleton rather than the stored
                // manager.
                AdManager instance = AdManager.getInstance();
                SplashActivity activity = this.activity;
                AdManager.showSplashAd(instance, activity, this.callback);
                return;
            default:
                if (this.manager.splashInterstitialAd != null) {
                    Log.d("Admob", "loadSplashInterAds:show ad on delay ");
                    AdManager.showSplashAd(this.manager, this.activity, this.callback);
                } else {
                    Log.d("Admob", "loadSplashInterAds: delay validate");
                    // delayValidated records that the delay elapsed before any splash ad had
                    // loaded.
                    this.manager.delayValidated = true;
                }
                return;
        }
    }

    public SplashTimeoutTask(final AdManager adManager, final SplashActivity splashActivity, final callbacks.ListUtils listUtils, int i) {
        this.mode = i;
        this.manager = adManager;
        this.activity = splashActivity;
        this.callback = listUtils;
    }
}
