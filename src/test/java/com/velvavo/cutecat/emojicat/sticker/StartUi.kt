/*
 * Gathers the user-like actions the start-area tests share: tapping, idling the main looper,
 * launching and following activities, picking a language and bringing the network up.
 * Robolectric's main looper runs only when idled, so each action idles it to let posted and
 * delayed work run. reset must come first in each test, because AppSettings is process-wide and
 * keeps its values from one test to the next.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.adapter.LanguageAdapter
import app.adapter.LanguageViewHolder
import app.binding.PageListBinding
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.ui.LanguageActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** What the start-area tests do as a user would: tap, wait, follow the screen that opens. */
object StartUi {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the looper clock by ms, 100 by default, running everything due within that span.
     */
    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The whole app shares one process-wide settings object: put back what the start screens read. */
    fun reset() {
        AppSettings.timestamp = 0
        AppSettings.enabledFlag = false
        AppSettings.isMusic = true
        AppSettings.soundEnabled = false
        // With mediaPlayer cleared, Home makes a new player. Robolectric's player must know the
        // theme's data source, here with a 60-second duration and no preparation delay, to load
        // it.
        AppSettings.mediaPlayer = null
        // Home's music (raw/theme) as the player stand-in knows it
        val theme = "android.resource://${app.packageName}/${R.raw.theme}"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(theme), ShadowMediaPlayer.MediaInfo(60000, 0))
    }

    /** The drawable resource an image shows. */
    fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId

    /** The active network gets internet, and the app hears of it. */
    fun online() {
        // Only the capabilities of the active network change. The broadcast tells the registered
        // receivers, and idle lets them act.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
    }

    /** A tap more than a second after the last one (the app ignores faster taps). */
    fun tap(v: View) {
        AppSettings.timestamp = 0
        v.performClick()
        idle()
    }

    /**
     * setup takes the activity through create, start, resume and visible, so the returned activity
     * is on screen.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The screen [from] has just opened must be [type]; it is started as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T = launch(type, opened(from, type))

    /** The screen [from] has just asked to open must be [type]. */
    fun opened(from: Activity, type: Class<*>): Intent {
        // nextStartedActivity removes the intent, so each start can be checked only once. A
        // missing intent fails the equality check here.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next?.component?.className)
        return next
    }

    /** Taps the row of [code] in the language list. */
    fun pickLanguage(lang: LanguageActivity, code: String) {
        val rows = (lang.binding as PageListBinding).recyclerView
        // The list is measured and laid out by hand at 1000 x 5000 px so that rows get view
        // holders to click.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 5000)
        // An unknown code gives -1, for which no holder is found and the cast fails.
        val at = (rows.adapter as LanguageAdapter).languages.indexOfFirst { it.code == code }
        (rows.findViewHolderForAdapterPosition(at) as LanguageViewHolder).binding.llContainer.performClick()
    }

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    fun prefs(name: String) = app.getSharedPreferences(name, 0)
}
