/*
 * Checks the very first launch from a fresh app state: after three seconds of main-looper time,
 * Splash has started the language screen and is finishing. Nothing is written to preferences
 * beforehand, so the first-run language step is taken.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.os.Looper
import com.velvavo.cutecat.emojicat.sticker.ui.LanguageActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstLaunchHandsSplashOverToLanguage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
