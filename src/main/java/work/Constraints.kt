/*
 * Immutable constraint set. The network request stays private and may be null, while every other
 * requirement is a public field. Callers can read the request only through a(), which returns the
 * stored value unchanged, null included.
 */
package work

import android.net.NetworkRequest
import androidx.work.NetworkType

/**
 * WorkManager's Constraints as of 2.10, which adds the network request the served 2.9.1 lacks;
 * [a] returns that request.
 */
class Constraints(
    private val networkRequest: NetworkRequest?,
    @JvmField val requiredNetworkType: NetworkType,
    @JvmField val requiresCharging: Boolean,
    @JvmField val requiresDeviceIdle: Boolean,
    @JvmField val requiresBatteryNotLow: Boolean,
    @JvmField val requiresStorageNotLow: Boolean,
    @JvmField val contentTriggerUpdateDelayMillis: Long,
    @JvmField val contentTriggerMaxDelayMillis: Long,
    @JvmField val contentUriTriggers: Set<androidx.work.Constraints.ContentUriTrigger>,
) {
    fun a(): NetworkRequest? = networkRequest
}
