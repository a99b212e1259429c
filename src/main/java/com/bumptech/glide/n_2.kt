package com.bumptech.glide

/**
 * Glide's RequestManager as its add-to-lifecycle step reads it: [c] its lifecycle (package-private
 * in Glide), d(manager) = Lifecycle.addListener.
 */
abstract class n_2(@JvmField val c: Owner) {
    abstract class Owner {
        abstract fun d(request: n_2)
    }
}
