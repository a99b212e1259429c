/*
 * Singleton network callback that adds no overrides here. It exposes itself as a static field so
 * that Java code reaches the one instance.
 */
package work

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * WorkManager's SharedNetworkCallback (2.10): one default-network callback shared by every network
 * constraint. [c] maps each listener to its request, guarded by [b]; [d] caches the last
 * capabilities once [e] is set.
 */
object SharedNetworkCallback : ConnectivityManager.NetworkCallback() {
    @JvmField val a: SharedNetworkCallback = this
    @JvmField val b: Any = Any()
    /**
     * A LinkedHashMap, so iteration visits listeners in the order they were put in; it starts
     * empty.
     */
    @JvmField val c: MutableMap<(Any?) -> Any?, NetworkRequest> = LinkedHashMap()
    /**
     * Starts null, and the flag below starts false.
     */
    @JvmField var d: NetworkCapabilities? = null
    @JvmField var e: Boolean = false
}
