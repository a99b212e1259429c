package com.google.android.gms.internal.ads

/** An ads SDK message builder (internal); only its type is used. */
abstract class zzfvi
