package com.google.android.gms.internal.ads

/** An ads SDK signal (internal); zza() is its query id. */
abstract class zzfvg {
    abstract fun zza(): String
}
