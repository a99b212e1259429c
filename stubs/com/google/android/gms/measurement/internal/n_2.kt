package com.google.android.gms.measurement.internal

/** A measurement flag supplier: [zza] returns the flag's value. */
interface n_2 {
    fun zza(): Any?
}
