package com.facebook.ads.internal.dynamicloading

import com.facebook.ads.MediaView

/** The media view's loaded implementation: initialize(params, view). */
interface MediaViewApi {
    fun initialize(params: MediaView.ConstructorParams, view: MediaView)
}
