/*
 * A single ConnectivityManager.NetworkCallback routes network events to several kinds of owner,
 * and the `kind` fixed at construction decides how `target` is cast and what it receives. Each
 * override switches on `kind`. A kind with no branch for an event falls through to the superclass,
 * except in onLost, where every unlisted kind takes the `vb` branch. For the same owner,
 * onAvailable and onLost usually mirror each other, setting a flag or value on availability and
 * clearing it on loss.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.sticker.tasks.ActivityCoroutine
import app.sticker.tasks.CaseClickLambda
import com.velvavo.cutecat.emojicat.sticker.utils.NetworkMonitorService
import com.google.android.gms.internal.ads.vb
import com.google.android.gms.internal.ads.zzaxg
import com.google.android.gms.internal.ads.zzcbj
import com.google.android.gms.internal.ads.zzfnm
import com.google.android.gms.internal.ads.zzfnz
import callbacks.ConnectivityRunnable
import work.AppLogger
import coroutines.ApplicationScope
import coroutines.CoroutineLauncher
import constraints.ConstraintTags
import constraints.ConstraintsMet
import constraints.ConstraintsNotMet
import constraints.NetworkState
import threads.MainThreadHandler
import trackers.ConnectivityStateHelper
import trackers.ConstraintTracker

// One callback type shared by several owners; `kind` selects how `target` is notified.
class NetworkCallbackHandler(
    val target: Any,
    val kind: Int
): ConnectivityManager.NetworkCallback() {

    /**
     * Fixes kind 2, so the lambda gets ConstraintsMet on capability changes and
     * ConstraintsNotMet(7) on loss, while onAvailable goes to the superclass.
     */
    constructor(callback: CaseClickLambda) : this(callback, 2)

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                super.onAvailable(network)

                val sc = target as NetworkMonitorService
                // Kind 0 starts a coroutine on the application-wide scope, so it is not tied to
                // any screen's lifecycle.
                CoroutineLauncher.launch(ApplicationScope.INSTANCE, null, null, ActivityCoroutine(sc, null, 4), 3)
            }
            1 -> {
                // The runnable is handed this callback and `true`, and runs on the main thread
                // rather than the callback's thread; onLost posts the same runnable with `false`.
                MainThreadHandler.getInstance().post(
                    ConnectivityRunnable(0, this, true)
                )
            }

            // Kinds 5 to 7 get a plain connected flag: `true` here and `false` in onLost.
            5 -> (target as zzcbj).p.set(true)
            6 -> (target as zzfnm).a(true)
            7 -> (target as zzfnz).b(true)
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            2 -> {
                AppLogger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");
                (target as CaseClickLambda).invoke(ConstraintsMet.INSTANCE)
            }
            3 -> {
                AppLogger.get().debug(ConnectivityStateHelper.TAG, "Network capabilities changed: $networkCapabilities")
                val helper = target as ConstraintTracker
                // On API 28 and up the state comes from the new capabilities, and metered is the
                // negation of NOT_METERED. For example, Wi-Fi with INTERNET, VALIDATED,
                // NOT_METERED and NOT_ROAMING gives NetworkState(true, true, false, true). Older
                // APIs query the active network instead.
                helper.state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) NetworkState(
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                        !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                ) else
                ConnectivityStateHelper.getActiveNetworkState(helper.context)
            }
            4 -> {
                val monitor = target as zzaxg
                // The lock is the class object, not the instance, so this write shares a single
                // lock with every other block that synchronizes on zzaxg::class.java.
                synchronized(zzaxg::class.java) {
                    monitor.a = networkCapabilities
                }
            }
            8 -> {
                // This branch locks the target instance itself.
                synchronized((target as vb)) {
                    target.c = networkCapabilities
                }
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }

    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                super.onLost(network)

                // Posts only when the value is not already false, so both null and true trigger
                // it. postValue allows the call from the callback thread.
                if (AppSettings.backHomeLiveData.value != false) {
                    AppSettings.backHomeLiveData.postValue(false)
                }
            }
            1 -> {
                MainThreadHandler.getInstance().post(
                    ConnectivityRunnable(0, this, false)
                )
            }

            2 -> {

                AppLogger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController onLost callback")
                (target as CaseClickLambda).invoke(ConstraintsNotMet(7))
            }

            3 -> {
                AppLogger.get().debug(ConnectivityStateHelper.TAG, "Network connection lost")
                val helper = target as ConstraintTracker
                // On loss the state is read again from whatever network is now active, since
                // another network may still be up.
                helper.state = ConnectivityStateHelper.getActiveNetworkState(helper.context)
            }
            4 -> {
                val monitor = target as zzaxg
                synchronized(zzaxg::class.java) {
                    monitor.a = null
                }
            }

            5 -> (target as zzcbj).p.set(false)
            6 -> (target as zzfnm).a(false)
            7 -> (target as zzfnz).b(false)
            else -> {
                // Kind 8 and any other unlisted kind end here.
                synchronized((target as vb)) {
                    target.c = null
                }
            }
        }
    }
}
