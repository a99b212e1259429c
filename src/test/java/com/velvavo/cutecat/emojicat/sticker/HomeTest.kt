/*
 * Checks Home's buttons and the rate dialog that Back opens, with StartUi tapping, launching and
 * following screens. The music button pauses or resumes the shared AppSettings media player, flips
 * AppSettings.isMusic and swaps its icon. Back reads a session count from count_back. The dialog's
 * vote writes rate_5_star, and once that is set a new launch no longer raises the count.
 */
package com.velvavo.cutecat.emojicat.sticker

import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.follow
import com.velvavo.cutecat.emojicat.sticker.StartUi.icon
import com.velvavo.cutecat.emojicat.sticker.StartUi.idle
import com.velvavo.cutecat.emojicat.sticker.StartUi.launch
import com.velvavo.cutecat.emojicat.sticker.StartUi.opened
import com.velvavo.cutecat.emojicat.sticker.StartUi.prefs
import com.velvavo.cutecat.emojicat.sticker.StartUi.tap
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CreateActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SettingActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import dialog.ui.RateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home's music and navigation buttons, and Back's rate dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = StartUi.reset()

    /** Back on Home with [sessions] counted: the rate dialog it opens. */
    private fun backToRateDialog(home: HomeActivity, sessions: Int): RateDialog {
        // The count is written before Back, which decides from it whether to show the dialog. The
        // cast fails if the latest dialog is any other kind.
        prefs("count_back").edit().putInt("back_count", sessions).commit()
        home.onBackPressed()
        return ShadowDialog.getLatestDialog() as RateDialog
    }

    @Test
    fun musicButtonTogglesThePlayerAndButtonsOpenTheirScreens() {
        val home = launch(HomeActivity::class.java)
        // Home starts the theme music on launch; reset registered its media info so Robolectric's
        // player can play it.
        val player = AppSettings.mediaPlayer!!
        assertTrue(player.isPlaying)
        tap(home.binding.firstImage)
        assertFalse(player.isPlaying)
        assertFalse(AppSettings.isMusic)
        assertEquals(R.drawable.ic_music_off, icon(home.binding.firstImage))
        tap(home.binding.firstImage)
        assertTrue(player.isPlaying)
        assertTrue(AppSettings.isMusic)
        assertEquals(R.drawable.ic_music, icon(home.binding.firstImage))
        // Create and Album are only checked as opened, while Settings is followed, which also
        // consumes its intent.
        tap(home.binding.bottomLayout)
        opened(home, CreateActivity::class.java)
        tap(home.binding.topLayout)
        opened(home, AlbumActivity::class.java)
        tap(home.binding.secondImage)
        follow(home, SettingActivity::class.java)
    }

    @Test
    fun backOnEvenSessionRatesThenClosesHome() {
        val home = launch(HomeActivity::class.java)
        // A count of 2, an even session, makes Back open the dialog.
        val dialog = backToRateDialog(home, 2)
        assertTrue(dialog.isShowing)
        // Any rating from one star up, here 2, stores rate_5_star and thanks the user. A second
        // later the dialog is closed and Home is finishing.
        dialog.binding.ratingBar.rating = 2f
        tap(dialog.binding.btnVote)
        assertTrue(prefs("rate").getBoolean("rate_5_star", false))
        assertEquals(app.getString(R.string.have_rated), ShadowToast.getTextOfLatestToast())
        idle(1000)
        assertFalse(dialog.isShowing)
        assertTrue(home.isFinishing)
    }

    @Test
    fun voteWithoutStarsKeepsDialogAndFiveStarsAsksForReview() {
        val home = launch(HomeActivity::class.java)
        val dialog = backToRateDialog(home, 4)
        // A vote with no stars only shows the not-yet-rated toast: the dialog stays, Home stays
        // and nothing is stored.
        tap(dialog.binding.btnVote)
        assertEquals(app.getString(R.string.not_yet_rate), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertFalse(home.isFinishing)
        assertFalse(prefs("rate").getBoolean("rate_5_star", false))
        dialog.binding.ratingBar.rating = 5f
        // The dialog reports the bar's value as a whole number.
        assertEquals(5, dialog.rating)
        tap(dialog.binding.btnVote)
        idle(500)
        assertTrue(prefs("rate").getBoolean("rate_5_star", false))
        assertTrue("the review request ends by closing Home", home.isFinishing)
    }

    @Test
    fun sessionIsCountedOncePerProcessAndNotOnceRated() {
        launch(HomeActivity::class.java)
        launch(HomeActivity::class.java)
        // Two launches in one process count a single session.
        assertEquals(1, prefs("count_back").getInt("back_count", 0))
        prefs("rate").edit().putBoolean("rate_5_star", true).commit()
        // Clearing enabledFlag makes the third launch count like a new session would, so the count
        // staying at 1 comes from rate_5_star alone.
        AppSettings.enabledFlag = false
        launch(HomeActivity::class.java)
        assertEquals(1, prefs("count_back").getInt("back_count", 0))
    }
}
