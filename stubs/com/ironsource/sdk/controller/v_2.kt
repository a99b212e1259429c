package com.ironsource.sdk.controller

import com.ironsource.C8

/** An ironSource controller (SDK not served): d(controller, event) handles an event. */
abstract class v_2 {
    abstract fun handle(event: C8): Any?

    companion object {
        @JvmStatic
        fun d(controller: v_2, event: C8): Any? = controller.handle(event)
    }
}
