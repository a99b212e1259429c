package com.facebook

import android.content.Context

/** FacebookSdk: [a] returns the application context the SDK was initialized with. */
object q_2 {
    lateinit var applicationContext: Context

    @JvmStatic
    fun a(): Context = applicationContext
}
