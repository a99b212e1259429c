/*
 * Checks the Settings screen's rows and the language change reached from it. setUp clears
 * first_access_lang as a finished first run would. The share, policy and feedback rows are checked
 * only by the intents they start. The rate row is checked by its dialog, its visibility and the
 * rate_5_star flag. Screens are followed through StartUi, which consumes each started intent.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.content.Intent
import android.view.View
import app.binding.PageListBinding
import app.binding.SettingBinding
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.follow
import com.velvavo.cutecat.emojicat.sticker.StartUi.icon
import com.velvavo.cutecat.emojicat.sticker.StartUi.launch
import com.velvavo.cutecat.emojicat.sticker.StartUi.pickLanguage
import com.velvavo.cutecat.emojicat.sticker.StartUi.prefs
import com.velvavo.cutecat.emojicat.sticker.StartUi.tap
import com.velvavo.cutecat.emojicat.sticker.ui.LanguageActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SettingActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import dialog.ui.RateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Settings screen and its actions. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() {
        StartUi.reset()
        prefs("first_lang").edit().putBoolean("first_access_lang", false).commit()
    }

    @Test
    fun changeLanguageReturnsHomeInNewLanguageWithMusicKeptOff() {
        val home = launch(HomeActivity::class.java)
        // Music is turned off before leaving for Settings, so the new Home must keep it off.
        tap(home.binding.firstImage)
        tap(home.binding.secondImage)
        val settings = follow(home, SettingActivity::class.java)
        tap((settings.binding as SettingBinding).btnLang)
        val lang = follow(settings, LanguageActivity::class.java)
        pickLanguage(lang, "de")
        // Here imageTwo confirms the choice: it saves the code, finishes the language screen and
        // opens a new Home.
        tap((lang.binding as PageListBinding).imageTwo)
        assertEquals("de", prefs("data").getString("KEY_LANGUAGE", null))
        assertTrue(lang.isFinishing)
        val home2 = follow(lang, HomeActivity::class.java)
        // The new Home uses the German locale, and the player stays paused with the off icon
        // because isMusic was left false.
        assertEquals("de", home2.resources.configuration.locales[0].language)
        assertFalse(AppSettings.mediaPlayer!!.isPlaying)
        assertEquals(R.drawable.ic_music_off, icon(home2.binding.firstImage))
    }

    @Test
    fun shareRateHiddenPolicyAndFeedbackRows() {
        // With rate_5_star already stored, the rate row is hidden when the screen opens.
        prefs("rate").edit().putBoolean("rate_5_star", true).commit()
        val settings = launch(SettingActivity::class.java)
        val b = settings.binding as SettingBinding
        assertEquals(View.GONE, b.layoutRate.visibility)
        tap(b.btnShare)
        // Share opens a chooser whose wrapped intent carries the store page address built from the
        // package name.
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("http://play.google.com/store/apps/details?id=" + app.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
        tap(b.btnPolicy)
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).nextStartedActivity.action)
        tap(b.btnFeedback)
        // Feedback starts a mailto intent whose subject is the app name.
        val mail = shadowOf(settings).nextStartedActivity
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals(AppSettings.APP_NAME, mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun rateRowVoteNeedsAStarThenHidesTheRowAndCancelCloses() {
        val settings = launch(SettingActivity::class.java)
        val b = settings.binding as SettingBinding
        tap(b.layoutRate)
        val first = ShadowDialog.getLatestDialog() as RateDialog
        // Cancel closes the first dialog, and the row can be tapped again for a fresh one.
        tap(first.binding.btnCancal)
        assertFalse(first.isShowing)
        tap(b.layoutRate)
        val dialog = ShadowDialog.getLatestDialog() as RateDialog
        // A vote with no stars keeps the dialog open and shows the not-yet-rated toast.
        tap(dialog.binding.btnVote)
        assertEquals(app.getString(R.string.not_yet_rate), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // Three stars close the dialog, store rate_5_star and hide the row. Settings stays open,
        // unlike Home, which finishes after a vote.
        dialog.binding.ratingBar.rating = 3f
        tap(dialog.binding.btnVote)
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, b.layoutRate.visibility)
        assertTrue(prefs("rate").getBoolean("rate_5_star", false))
        assertFalse(settings.isFinishing)
    }

    @Test
    fun backFromLanguageInChangeModeKeepsTheLanguage() {
        val settings = launch(SettingActivity::class.java)
        tap((settings.binding as SettingBinding).btnLang)
        val lang = follow(settings, LanguageActivity::class.java)
        // imageOne leaves the language screen: it finishes with nothing started, and the language
        // stays en, the value with none stored.
        tap((lang.binding as PageListBinding).imageOne)
        assertTrue(lang.isFinishing)
        assertNull(shadowOf(lang).nextStartedActivity)
        assertEquals("en", AppSettings.getLanguage(app))
    }
}
