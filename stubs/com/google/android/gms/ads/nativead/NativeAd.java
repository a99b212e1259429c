// Stand-in for play-services-ads, which the registry does not serve: a native ad (none is ever delivered here).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;

public abstract class NativeAd {
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
