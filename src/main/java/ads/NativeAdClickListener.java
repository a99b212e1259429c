/*
 * Listens to a native ad's load and click events in one of two modes chosen at construction, with
 * target holding a mode-specific object. Every click is logged through AdAnalytics with the stored
 * unit id, and mode 0 also writes a log line. On a load failure, mode 0 clears the shared
 * AdState.nativeAd, while any other mode empties the FrameLayout held in target.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdClickListener extends AdListener {
    public final int mode;
    public final AdManager manager;
    public final Object target;
    public final Context context;
    public final String adUnitId;

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                super.onAdClicked();
                Log.e("Admob", "NativeAd onAdClicked: ");
                ((com.google.android.gms.measurement.internal.q_2) this.target).getClass();
                this.manager.getClass();
                AdAnalytics.logAdClick(this.context, this.adUnitId);
                return;
            default:
                super.onAdClicked();
                this.manager.getClass();
                // Any mode other than 0 expects context to be a ViewActivity; the cast throws
                // ClassCastException otherwise.
                AdAnalytics.logAdClick((ViewActivity) this.context, this.adUnitId);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                Log.e("Admob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
                ((com.google.android.gms.measurement.internal.q_2) this.target).getClass();
                // Clearing the shared field leaves no native ad for readers of AdState after a
                // failed load.
                AdState.nativeAd = null;
                return;
            default:
                Log.e("Admob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
                ((FrameLayout) this.target).removeAllViews();
                return;
        }
    }

    public NativeAdClickListener(AdManager adManager, Object obj, Context context, String str, int i) {
        this.mode = i;
        this.manager = adManager;
        this.target = obj;
        this.context = context;
        this.adUnitId = str;
    }
}
