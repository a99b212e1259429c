package com.google.android.gms.internal.measurement

/** A measurement phenotype flag. No flag service runs here, so it keeps its default (off). */
object zzpe {
    @JvmStatic
    fun zza(): Boolean = false
}
