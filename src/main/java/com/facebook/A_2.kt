package com.facebook

import org.json.JSONObject

/** The Facebook SDK's GraphResponse: [c] its error, [d] its JSON body. */
abstract class A_2(@JvmField val c: Any?, @JvmField val d: JSONObject?)
