package com.applovin.mediation.nativeAds

/** AppLovin MAX native ad (SDK not served); only its type is used. */
abstract class MaxNativeAd
