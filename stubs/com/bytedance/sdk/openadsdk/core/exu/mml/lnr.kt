package com.bytedance.sdk.openadsdk.core.exu.mml

/** Pangle's video player (SDK not served): yt() position, mo() playing, jtx() duration, ud() completed. */
abstract class lnr {
    abstract fun yt(): Long
    abstract fun mo(): Boolean
    abstract fun jtx(): Long
    abstract fun ud(): Boolean
}
