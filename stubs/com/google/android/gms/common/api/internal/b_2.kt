package com.google.android.gms.common.api.internal

import java.util.concurrent.locks.Lock

/** A play-services API client step under its shrunk name: [m] its lock; d(client) runs it. */
abstract class b_2(@JvmField val m: Lock) {
    abstract fun run()

    companion object {
        @JvmStatic
        fun d(client: b_2) = client.run()
    }
}
