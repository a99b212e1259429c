package com.facebook.ads.internal.dynamicloading

import android.content.Context

/** Facebook Audience Network's loader of its dynamically loaded implementation (SDK not served). */
object DynamicLoaderFactory {
    interface DynamicLoader {
        fun createMediaViewApi(): MediaViewApi
    }

    /**
     * This always throws, while the SDK's makeLoader returns a loader.
     */
    @JvmStatic
    fun makeLoader(context: Context): DynamicLoader =
        throw UnsupportedOperationException("Facebook Audience Network is not served")
}
