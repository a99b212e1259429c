package com.facebook

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import callbacks.TokenCache

/** The Facebook SDK's AccessTokenManager: built on a broadcast manager and a token cache; [e] is the instance. */
class F_2(@JvmField val a: LocalBroadcastManager, @JvmField val b: TokenCache) {
    companion object {
        @JvmField
        var e: F_2? = null
    }
}
