package com.applovin.impl.sdk.utils

/** Stand-in for an SDK the registry does not serve. A task posted to a handler, under its shrunk name; only its type is used. */
abstract class b_2 : Runnable
