package com.facebook.internal

/** A Facebook SDK dialog under its shrunk name (SDK not served): cancel() dismisses it. */
abstract class M_2 {
    abstract fun cancel()
}
