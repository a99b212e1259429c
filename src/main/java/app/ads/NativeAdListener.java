/*
 * Adapts AdListener events to a CustomEventNativeListener: clicks and load failures pass through
 * unchanged, and a successful load is reported with a null argument. In each method the two switch
 * branches do the same thing, so the type value does not change behaviour, and a null listener
 * turns every event into a no-op.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.customevent.CustomEventListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;

public final class NativeAdListener extends AdListener {
    /**
     * Set by the constructor; any value, 0 or otherwise, gives the same forwarding.
     */
    public final int type;
    /**
     * May be null; each callback checks before forwarding.
     */
    public final CustomEventNativeListener listener;

    public NativeAdListener(CustomEventNativeListener customEventNativeListener, int i) {
        super();
        this.type = i;
        this.listener = customEventNativeListener;
    }

    @Override
    public final void onAdClicked() {
        switch (this.type) {
            case 0:
                // The native listener is used through its CustomEventListener supertype, which
                // declares the click and failure callbacks.
                CustomEventListener customEventListener = this.listener;
                if (customEventListener != null) {
                    customEventListener.onAdClicked();
                    return;
                }
                return;
            default:
                CustomEventListener customEventListener2 = this.listener;
                if (customEventListener2 != null) {
                    customEventListener2.onAdClicked();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            case 0:
                CustomEventListener customEventListener = this.listener;
                if (customEventListener != null) {
                    customEventListener.onAdFailedToLoad(loadAdError);
                    return;
                }
                return;
            default:
                CustomEventListener customEventListener2 = this.listener;
                if (customEventListener2 != null) {
                    customEventListener2.onAdFailedToLoad(loadAdError);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.type) {
            case 0:
                CustomEventNativeListener customEventNativeListener = this.listener;
                if (customEventNativeListener != null) {
                    // No ad object is built here; null is passed as the loaded-ad argument.
                    customEventNativeListener.onAdLoaded(null);
                    return;
                }
                return;
            default:
                CustomEventNativeListener customEventNativeListener2 = this.listener;
                if (customEventNativeListener2 != null) {
                    customEventNativeListener2.onAdLoaded(null);
                    return;
                }
                return;
        }
    }
}
