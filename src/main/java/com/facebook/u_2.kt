package com.facebook

/** The Facebook SDK's GraphRequest.Callback: a(response) receives the reply. */
interface u_2 {
    fun a(response: A_2)
}
