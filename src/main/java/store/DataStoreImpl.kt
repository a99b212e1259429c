/*
 * Exposes the store's scope, cache and actor as plain fields, so the data and update steps can
 * read them directly.
 */
package store

import kotlinx.coroutines.CoroutineScope

/**
 * DataStore's DataStoreImpl (internal) as the copied data and update flows read it: [c] its scope,
 * [h] its in-memory cache, [l] its update actor.
 */
abstract class DataStoreImpl(@JvmField val c: CoroutineScope, @JvmField val h: Cache, @JvmField val l: Actor) {
    /** DataStoreInMemoryCache: [b] is the state flow, k() the current state. */
    abstract class Cache(@JvmField val b: Any?) {
        /**
         * The subclasses of State in this package are UnInitialized, Data, ReadException and
         * Final.
         */
        abstract fun k(): State
    }

    /** SimpleActor: [b] its scope, [d] its message queue, [e] its pending-message counter. */
    abstract class Actor(@JvmField val b: Any?, @JvmField val d: Any?, @JvmField val e: Any?)
}
