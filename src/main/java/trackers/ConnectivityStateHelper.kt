/*
 * Reads the active network into a NetworkState and holds the latest tracked state.
 */
package trackers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Logger
import constraints.NetworkState

/** WorkManager's network state tracker: its log tag and the state of the active network. */
object ConnectivityStateHelper {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

    @JvmStatic
    fun getActiveNetworkState(context: Context): NetworkState {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val info = connectivityManager.activeNetworkInfo
        // Null when there is no active network or no capabilities for it, which makes the
        // validated argument false.
        val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // With no active network info, the first and last arguments are both false, while the
        // metered answer still comes from the manager.
        @Suppress("DEPRECATION")
        return NetworkState(
            info != null && info.isConnected,
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true,
            connectivityManager.isActiveNetworkMetered,
            info != null && !info.isRoaming,
        )
    }
}

/** A tracker of the network state (NetworkCallbackHandler kind 3 keeps it current). */
open class ConstraintTracker(@JvmField val context: Context) {
    /**
     * Volatile, so a state written on one thread is seen by readers on any other thread without
     * locking.
     */
    @Volatile
    var state: NetworkState? = null
}
