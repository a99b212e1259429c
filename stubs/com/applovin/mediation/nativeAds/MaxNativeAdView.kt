package com.applovin.mediation.nativeAds

import android.view.View

/** AppLovin MAX native ad view (SDK not served): b(ad, view) reports a click on [view]. */
abstract class MaxNativeAdView {
    companion object {
        @JvmStatic
        fun b(ad: MaxNativeAd, view: View?): Unit =
            throw UnsupportedOperationException("AppLovin MAX is not served")
    }
}
