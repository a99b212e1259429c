package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout
import com.facebook.ads.internal.dynamicloading.MediaViewApi

/** Facebook Audience Network's media view (SDK not served), as its reload step reads it. */
abstract class MediaView(context: Context) : FrameLayout(context) {
    @JvmField var mAdComponentViewApi: Any? = null
    lateinit var mMediaViewApi: MediaViewApi
    @JvmField val mConstructorParams: ConstructorParams = ConstructorParams(context)

    abstract fun attachAdComponentViewApi(api: MediaViewApi)

    class ConstructorParams(@JvmField val context: Context)
}
