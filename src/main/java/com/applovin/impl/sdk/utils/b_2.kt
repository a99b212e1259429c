package com.applovin.impl.sdk.utils

/** A task posted to a handler, under its shrunk name; only its type is used. */
abstract class b_2 : Runnable
