package com.facebook.internal

/** The Facebook SDK's FeatureManager under its shrunk name: z() asks whether data processing is restricted. */
object F_2 {
    @JvmStatic
    fun z(): Boolean = throw UnsupportedOperationException("Facebook SDK is not served")
}
