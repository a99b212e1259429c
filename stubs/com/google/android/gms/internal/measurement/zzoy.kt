package com.google.android.gms.internal.measurement

/** Measurement phenotype flags. No flag service runs here, so each keeps its default (off, 0). */
object zzoy {
    @JvmStatic fun zzb(): Boolean = false
    @JvmStatic fun zze(): Boolean = false
    @JvmStatic fun zzaq(): Long = 0L
    @JvmStatic fun zzN(): Boolean = false
    @JvmStatic fun zzL(): Boolean = false
    @JvmStatic fun zzR(): Boolean = false
    @JvmStatic fun zzav(): Boolean = false
    @JvmStatic fun zzy(): Boolean = false
    @JvmStatic fun zzat(): Boolean = false
}
