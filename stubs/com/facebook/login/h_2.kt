package com.facebook.login

/** A Facebook login fragment step under its shrunk name (SDK not served): e() runs it. */
abstract class h_2 {
    abstract fun e()
}
