/*
 * Plain holder for one MediationNativeAdCallback, null until assigned; it adds no behaviour.
 */
package ads

import com.google.android.gms.ads.mediation.MediationNativeAdCallback

/** A mediation adapter's native ad: [adCallback] reports its clicks and impressions to AdMob. */
class NativeAdRenderer {
    @JvmField
    var adCallback: MediationNativeAdCallback? = null
}
