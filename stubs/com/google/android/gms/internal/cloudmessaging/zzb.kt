package com.google.android.gms.internal.cloudmessaging

/** A Play services cloud-messaging internal interface (no member is called here). */
interface zzb
