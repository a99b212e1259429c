/*
 * Ties one NetworkCallbackHandler to the service's life. The handler is registered for the default
 * network in onCreate, kept in networkCallback, and unregistered in onDestroy.
 */
package com.velvavo.cutecat.emojicat.sticker.utils

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.IBinder
import app.network.NetworkCallbackHandler
import app.sticker.tasks.VersionCompat

/**
 * Started by the intro screen. While it runs, every change of the default network checks whether the
 * internet is really reachable and keeps the result in AppSettings.backHomeLiveData.
 */
class NetworkMonitorService : Service() {
    private var networkCallback: NetworkCallbackHandler? = null

    override fun onCreate() {
        super.onCreate()
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = NetworkCallbackHandler(this, 0)
        VersionCompat.registerDefaultNetwork(connectivityManager, callback)
        // Stored only after registration returns, so onDestroy unregisters only a callback that
        // was registered.
        networkCallback = callback
    }

    /**
     * START_STICKY has the system recreate the service after killing it, and onCreate then
     * registers a fresh callback.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    /**
     * Null refuses binding; the service runs only when started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }
}
