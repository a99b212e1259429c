package com.mbridge.msdk.nativex.view

/** Mintegral's rolling banner view (SDK not served): setScrollState(state) and populate(). */
abstract class RollingBCView {
    abstract fun setScrollState(state: Int)

    abstract fun populate()
}
