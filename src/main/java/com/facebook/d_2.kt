package com.facebook

/** The Facebook SDK's token-refresh request info: [b] grant type, [c] host (null: default), [d] graph path. */
interface d_2 {
    fun b(): String

    fun c(): String?

    fun d(): String
}
