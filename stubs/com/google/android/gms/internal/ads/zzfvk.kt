package com.google.android.gms.internal.ads

/** An ads SDK message (internal); zzbp() gives its builder. */
abstract class zzfvk {
    abstract fun zzbp(): Any
}
