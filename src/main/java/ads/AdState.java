/*
 * Static fields shared between AdManager and its listeners; AdManager sets isShowing before
 * showing an interstitial and clears interstitialAd when one closes.
 */
package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/** Process-wide ad state: the interstitial waiting to be shown and the preloaded native ad. */
public final class AdState {
    /** True while an interstitial is on screen. */
    public static boolean isShowing;
    /** The last interstitial loaded by AdManager.showInterstitial(Activity, String); null until one loads. */
    public static InterstitialAd interstitialAd;
    /** Unit id of the native ad shown after an interstitial closes; "" when none was preloaded. */
    public static String nativeAdUnitId = "";
    /**
     * Replaced on each dialog native load; null until one succeeds.
     */
    public static NativeAd nativeAd;

    private AdState() {
    }
}
