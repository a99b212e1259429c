package com.google.android.gms.internal.appset

/** The app-set id client (play-services-appset, not served): zza() its expiry, zze(store) clears it. */
abstract class zzl(@JvmField val a: Any?) {
    abstract fun zza(): Long

    companion object {
        @JvmStatic
        fun zze(store: Any?): Unit = throw UnsupportedOperationException("play-services-appset is not served")
    }
}
