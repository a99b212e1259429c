package com.google.android.gms.internal.ads

/** The ads SDK's message DSL (internal): zzb() its entries, zzc(...) adds one, zza() builds. */
abstract class zzfvl {
    abstract fun zza(): Any
    abstract fun zzb(): Any
    abstract fun zzc(entries: Any, queryId: String, signal: zzfvg)

    companion object {
        @JvmStatic
        fun zza(builder: zzfvi): zzfvl = throw UnsupportedOperationException("play-services-ads internals are not served")
    }
}
