/*
 * Reacts to a splash interstitial that fails to load by passing the error and the next action on
 * to the wrapped caller callback. A failure that arrives after manager.isTimeout is set, or with
 * no wrapped callback, is ignored, leaving the timeout path to move on. Otherwise the pending
 * timeout runnable is first removed from the manager's handler, so it cannot fire and advance the
 * flow a second time.
 */
package ads;

import android.util.Log;

import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity;
import com.google.android.gms.ads.LoadAdError;

import java.util.Calendar;

public final class SplashAdLoadCallback extends callbacks.ListUtils {
    public final AdManager manager;
    public final SplashActivity activity;
    public final callbacks.ListUtils callback;

    @Override
    public final void onAdClicked() {
        this.manager.getClass();
    }

    @Override // callbacks.ListUtils
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        AdManager adManager = this.manager;
        Log.e("Admob", "loadSplashInterstitalAds  end time loading error:" + timeInMillis + "     time limit:" + adManager.isTimeout);
        if (this.manager.isTimeout || this.callback == null) {
            return;
        }
        if (adManager.handler != null && adManager.timeoutRunnable != null) {
            adManager.handler.removeCallbacks(adManager.timeoutRunnable);
        }
        // loadAdError may be null; it is then passed on without being logged.
        if (loadAdError != null) {
            Log.e("Admob", "loadSplashInterstitalAds: load fail " + loadAdError.getMessage());
        }
        this.callback.onAdFailedToLoad(loadAdError);
        this.callback.onNextAction();
    }

    public SplashAdLoadCallback(final AdManager adManager, final SplashActivity splashActivity, final callbacks.ListUtils listUtils) {
        super(0);
        this.manager = adManager;
        this.activity = splashActivity;
        this.callback = listUtils;
    }
}
