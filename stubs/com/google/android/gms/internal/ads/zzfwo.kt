package com.google.android.gms.internal.ads

import kotlin.coroutines.Continuation

/** An ads SDK signal collector (internal): zzi(value, continuation) records a value. */
abstract class zzfwo {
    abstract fun zzi(value: String, continuation: Continuation<*>): Any?
}
