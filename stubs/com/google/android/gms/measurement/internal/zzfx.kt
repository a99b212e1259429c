package com.google.android.gms.measurement.internal

import com.google.android.gms.internal.measurement.zzoy

/** Measurement flag holder: [a] is the flag source the flag suppliers read. */
object zzfx {
    @JvmField
    val a = zzoy
}
