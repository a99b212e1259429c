package com.ironsource

/** An ironSource SDK event type (SDK not served); only its type is used. */
abstract class C8
