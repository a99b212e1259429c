/*
 * Logs clicks and handles load failures for a native ad placed in a FrameLayout of a BaseActivity.
 * Both modes do the same work. Clicks go to AdAnalytics.logAdClick with the stored unit id. A
 * failure logs the error message and removes all views from the container, so no empty ad frame
 * remains.
 */
package ads;

import android.util.Log;
import android.widget.FrameLayout;

import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeBannerAdListener extends AdListener {
    public final int mode;
    public final AdManager manager;
    public final FrameLayout container;
    public final BaseActivity activity;
    public final String adUnitId;

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                super.onAdClicked();
                this.manager.getClass();
                AdAnalytics.logAdClick(this.activity, this.adUnitId);
                return;
            default:
                super.onAdClicked();
                this.manager.getClass();
                AdAnalytics.logAdClick(this.activity, this.adUnitId);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                Log.e("Admob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
                this.container.removeAllViews();
                return;
            default:
                Log.e("Admob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
                this.container.removeAllViews();
                return;
        }
    }

    /**
     * mode is stored, but since both switch branches match, any value gives the same result. For
     * example, mode 0 and mode 5 both clear the container on failure.
     */
    public NativeBannerAdListener(int i, FrameLayout frameLayout, BaseActivity baseActivity, String str, AdManager adManager) {
        this.mode = i;
        this.manager = adManager;
        this.container = frameLayout;
        this.activity = baseActivity;
        this.adUnitId = str;
    }
}
