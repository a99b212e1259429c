/*
 * Relabels the intro screen's Next button and sets its isReady flag from a fresh network check on
 * each broadcast.
 */
package com.velvavo.cutecat.emojicat.sticker.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.R

/**
 * Connectivity receiver of the intro screen (kind 1): on every change the Next button follows the
 * network, as it does while the pages scroll.
 */
class IntroNetworkReceiver(private val owner: Context, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Casts the owner given at construction, not the broadcast's context. A receiver built
        // with any other Context throws on the first broadcast.
        val activity = owner as IntroActivity
        if (AppSettings.isNetworkAvailable(activity)) {
            activity.isReady = true
            activity.binding.txtNext.text = activity.getString(R.string.next)
        } else {
            activity.isReady = false
            activity.binding.txtNext.text = activity.getString(R.string.update_your_connection)
        }
    }
}
