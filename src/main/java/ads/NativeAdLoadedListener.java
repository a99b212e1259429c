/*
 * Places a freshly loaded native ad into a container. It inflates the layout given by layoutId as
 * a NativeAdView, clears the container, and asks AdManager.isNativeAdHandled whether the ad was
 * dealt with elsewhere. Only when it was not is the view added and filled through
 * AdManager.populateNativeAdView.
 */
package ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvavo.cutecat.emojicat.sticker.base.BaseActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final BaseActivity activity;
    public final int layoutId;
    public final FrameLayout container;
    public final String adUnitId;

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        BaseActivity baseActivity = this.activity;
        // Inflating with a null parent returns the NativeAdView itself, unattached, so it can be
        // added to the container below.
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(baseActivity).inflate(this.layoutId, (ViewGroup) null);
        FrameLayout frameLayout = this.container;
        // The container is cleared before the check, so it stays empty when isNativeAdHandled
        // returns true.
        frameLayout.removeAllViews();
        AdManager adManager = this.manager;
        String str = this.adUnitId;
        if (!adManager.isNativeAdHandled(nativeAd, str)) {
            frameLayout.addView(nativeAdView);
            AdManager.getInstance().getClass();
            AdManager.populateNativeAdView(nativeAd, nativeAdView);
        }
        // The mode 1 paid-event logger is attached whether or not the view was added, so revenue
        // is logged either way.
        nativeAd.setOnPaidEventListener(new PaidEventLogger(baseActivity, str, 1));
    }

    public NativeAdLoadedListener(int i, FrameLayout frameLayout, BaseActivity baseActivity, String str, AdManager adManager) {
        this.manager = adManager;
        this.activity = baseActivity;
        this.layoutId = i;
        this.container = frameLayout;
        this.adUnitId = str;
    }
}
