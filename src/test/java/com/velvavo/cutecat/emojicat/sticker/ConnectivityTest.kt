/*
 * Checks the internet flag that the network monitor posts to AppSettings.backHomeLiveData, and the
 * Splash hand-over when online. Each test starts the content server on a free port. monitor
 * launches Intro, confirms that it started NetworkMonitorService, creates that service by hand and
 * returns the callback it registered. The tests then call onAvailable or onLost on that callback
 * as the system would. flagAfterCheck polls until the background reachability check posts a value.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.content.Context
import android.net.ConnectivityManager
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.idle
import com.velvavo.cutecat.emojicat.sticker.StartUi.launch
import com.velvavo.cutecat.emojicat.sticker.StartUi.online
import com.velvavo.cutecat.emojicat.sticker.ui.IntroActivity
import com.velvavo.cutecat.emojicat.sticker.ui.LanguageActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity
import com.velvavo.cutecat.emojicat.sticker.utils.NetworkMonitorService
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The internet flag kept by NetworkMonitorService, and the start without ads. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {
    /**
     * The port the content server picked for this test. It is passed back so that tearDown stops
     * the same server.
     */
    private var port = 0

    @Before
    fun setUp() {
        StartUi.reset()
        port = ContentServer.start(0)
        // Starting from null lets flagAfterCheck tell a fresh result from one left over by an
        // earlier test.
        AppSettings.backHomeLiveData.value = null
    }

    @After
    fun tearDown() {
        System.clearProperty("reachability.url")
        ContentServer.stop(port)
    }

    /** The network callback the service registered, as the system would call it. */
    private fun monitor(): ConnectivityManager.NetworkCallback {
        // Robolectric records a started service without running it, so the service is built and
        // created from the recorded intent, and that is what makes it register its callback.
        val intro = launch(IntroActivity::class.java)
        val started = shadowOf(app).nextStartedService
        assertEquals(NetworkMonitorService::class.java.name, started.component!!.className)
        Robolectric.buildService(NetworkMonitorService::class.java, started).create().get()
        val cm = intro.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return shadowOf(cm).networkCallbacks.last()
    }

    /** Waits for the reachability check (on a background thread) to post a value. */
    private fun flagAfterCheck(): Boolean? {
        // Polls for about 5 s, in 100 rounds of a 50 ms sleep plus a main-looper idle, and returns
        // the first non-null value. It returns null if nothing is posted in time.
        for (i in 0 until 100) {
            Thread.sleep(50); idle()
            AppSettings.backHomeLiveData.value?.let { return it }
        }
        return null
    }

    @Test
    fun reachabilityCheckKeepsTheInternetFlag() {
        // Points the reachability check at the local server's 204 path, so onAvailable should end
        // with true.
        System.setProperty("reachability.url", "http://127.0.0.1:$port/generate_204")
        val callback = monitor()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        callback.onAvailable(cm.activeNetwork!!)
        assertEquals(true, flagAfterCheck())
        // After onLost only the main looper is idled, so the false value is expected without any
        // background check.
        callback.onLost(cm.activeNetwork!!)
        idle()
        assertEquals(false, AppSettings.backHomeLiveData.value)
    }

    @Test
    fun onlyA204ReplyCountsAsInternet() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = monitor()
        // Two ways to fail: a path on the live server other than the 204 one, and port 1, where
        // nothing listens. The flag is reset to null each round so that the previous URL's result
        // is not read.
        for (url in listOf("http://127.0.0.1:$port/other", "http://127.0.0.1:1/generate_204")) {
            System.setProperty("reachability.url", url)
            AppSettings.backHomeLiveData.value = null
            callback.onAvailable(cm.activeNetwork!!)
            assertEquals(url, false, flagAfterCheck())
        }
    }

    /** Online, Splash loads content and asks for consent; with no ad served it still hands over. */
    @Test
    fun onlineSplashGoesOnWithoutAnAd() {
        online()
        val splash = launch(SplashActivity::class.java)
        var next: android.content.Intent? = null
        for (i in 0 until 100) {
            Thread.sleep(50); idle(100)
            // A null next activity means Splash has not handed over yet, so polling goes on for up
            // to 100 rounds.
            next = shadowOf(splash).nextStartedActivity ?: continue
            break
        }
        assertEquals(LanguageActivity::class.java.name, next?.component?.className)
    }
}
