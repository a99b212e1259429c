/*
 * Exposes a store's in-memory cache and a suspending refresh. The companion's static refresh just
 * forwards to the holder it is given.
 */
package app.datastore

/** DataStore's DataStoreImpl as the file-change signal reads it: [cache] and refresh(holder, force). */
abstract class DataStoreHolder(@JvmField val cache: Cache) {
    /** The in-memory cache: currentState() is the state it holds. */
    interface Cache {
        fun currentState(): Any?
    }

    abstract suspend fun refresh(force: Boolean)

    companion object {
        @JvmStatic
        suspend fun refresh(holder: DataStoreHolder, force: Boolean) = holder.refresh(force)
    }
}
