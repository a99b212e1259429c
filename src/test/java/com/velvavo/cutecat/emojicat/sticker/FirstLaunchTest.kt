/*
 * Drives the first-run flow screen by screen under Robolectric with the StartUi helpers, checking
 * the preference flags each screen writes and the screen it opens next. Every test begins with
 * StartUi.reset, because the settings object is process-wide. The later-launch test writes the
 * first_lang and first_permission flags beforehand, so Splash goes straight to Intro. Screens are
 * followed by taking the intent the previous activity started and launching it, so intents must be
 * read in the order they were started. Intro advances only after online() reports internet, and
 * the permission tests answer system dialogs by feeding results back.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import app.adapter.LanguageAdapter
import app.binding.IntroBinding
import app.binding.PageListBinding
import app.binding.PermissionBinding
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.follow
import com.velvavo.cutecat.emojicat.sticker.StartUi.icon
import com.velvavo.cutecat.emojicat.sticker.StartUi.idle
import com.velvavo.cutecat.emojicat.sticker.StartUi.launch
import com.velvavo.cutecat.emojicat.sticker.StartUi.pickLanguage
import com.velvavo.cutecat.emojicat.sticker.StartUi.online
import com.velvavo.cutecat.emojicat.sticker.StartUi.prefs
import com.velvavo.cutecat.emojicat.sticker.StartUi.tap
import com.velvavo.cutecat.emojicat.sticker.ui.IntroActivity
import com.velvavo.cutecat.emojicat.sticker.ui.IntroNetworkReceiver
import com.velvavo.cutecat.emojicat.sticker.ui.LanguageActivity
import com.velvavo.cutecat.emojicat.sticker.ui.PermissionActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SplashActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Splash → Language → Intro → Permission → Home, and a later launch. */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {
    @Before
    fun setUp() = StartUi.reset()

    /** Taps Next until Intro hands over to the next screen. */
    private fun nextThroughIntro(intro: IntroActivity) {
        val next = (intro.binding as IntroBinding).txtNext
        // Each idle advances the clock a full second, so the next click is not taken for a fast
        // repeat, which the app ignores. From page 0 and online, two taps reach page 2 and the
        // third opens the next screen.
        repeat(3) { next.performClick(); idle(1000) }
    }

    @Test
    fun firstLaunchPicksLanguageThenIntroPermissionHome() {
        val splash = launch(SplashActivity::class.java)
        // Three seconds of main-looper time let Splash's timed hand-over run.
        idle(3000)
        val lang = follow(splash, LanguageActivity::class.java)
        pickLanguage(lang, "fr")
        tap((lang.binding as PageListBinding).imageThree)
        // Done stores the code in the data preferences and clears first_access_lang (its default
        // is true), so a later launch skips this screen.
        assertEquals("fr", prefs("data").getString("KEY_LANGUAGE", null))
        assertFalse(prefs("first_lang").getBoolean("first_access_lang", true))

        val intro = follow(lang, IntroActivity::class.java)
        // Next does not advance offline, so the network comes up before the taps.
        online()
        nextThroughIntro(intro)
        // Index 2 is the last page. The third tap left the pager there and opened Permission
        // instead of moving on.
        assertEquals(2, (intro.binding as IntroBinding).viewPager.currentItem)
        val perm = follow(intro, PermissionActivity::class.java)
        tap((perm.binding as PermissionBinding).txtContinue)
        // Continue clears first_access_permission, the flag the later-launch test sets by hand to
        // skip this screen.
        assertFalse(prefs("first_permission").getBoolean("first_access_permission", true))
        val home = follow(perm, HomeActivity::class.java)
        // Home runs in the locale picked on the language screen, read from its resources'
        // configuration.
        assertEquals("fr", home.resources.configuration.locales[0].language)
    }

    @Test
    fun laterLaunchSkipsLanguageAndPermission() {
        // With both first-run flags cleared, Splash must open Intro, and Intro must open Home
        // directly.
        prefs("first_lang").edit().putBoolean("first_access_lang", false).commit()
        prefs("first_permission").edit().putBoolean("first_access_permission", false).commit()
        val splash = launch(SplashActivity::class.java)
        idle(3000)
        val intro = follow(splash, IntroActivity::class.java)
        online()
        nextThroughIntro(intro)
        follow(intro, HomeActivity::class.java)
        // Intro finishes when it hands over to Home, so it is not left behind in the back stack.
        assertTrue(intro.isFinishing)
    }

    @Test
    fun languageDoneWithNoCodeShowsToastAndStays() {
        val lang = launch(LanguageActivity::class.java)
        lang.selectedCode = ""
        tap((lang.binding as PageListBinding).imageThree)
        // Done with nothing selected only warns: no next screen is started, and first_access_lang
        // keeps its default.
        assertEquals(app.getString(R.string.not_select_lang), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(lang).nextStartedActivity)
        assertTrue(prefs("first_lang").getBoolean("first_access_lang", true))
        // A language picked then, with the button that Done has put up: it moves to the top, alone marked.
        online()
        pickLanguage(lang, "de")
        tap((lang.binding as PageListBinding).imageTwo)
        val languages = ((lang.binding as PageListBinding).recyclerView.adapter as LanguageAdapter).languages
        // The chosen row moves to index 0 and is the only one with activate set, so no earlier
        // selection stays marked.
        assertEquals("de", languages[0].code)
        assertEquals(listOf("de"), languages.filter { it.activate }.map { it.code })
    }

    @Test
    fun introNextWaitsForConnectionAndNavigatesOnce() {
        // Built with Robolectric directly rather than launch, so the controller can later take
        // Intro through pause, stop and destroy.
        val controller = Robolectric.buildActivity(IntroActivity::class.java).setup()
        val intro = controller.get()
        val b = intro.binding as IntroBinding
        b.txtNext.performClick(); idle(1000)
        // Offline, Next leaves the pager on page 0 and relabels itself to ask for a connection.
        // online() brings back the Next label through the connectivity broadcast.
        assertEquals(0, b.viewPager.currentItem)
        assertEquals(app.getString(R.string.update_your_connection), b.txtNext.text.toString())
        online()
        assertEquals(app.getString(R.string.next), b.txtNext.text.toString())
        nextThroughIntro(intro)
        // An extra tap after the hand-over must start nothing more.
        b.txtNext.performClick(); idle()
        assertEquals(PermissionActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        // nextStartedActivity removes the intent it returns, so null here shows that only one
        // start happened.
        assertNull(shadowOf(intro).nextStartedActivity)
        // Leaving the intro lets go of its connectivity receiver.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is IntroNetworkReceiver })
    }

    /** The user answers the system permission dialog that [activity] opened last. */
    private fun answer(activity: PermissionActivity, result: Int) {
        // The permission request appears as a started intent carrying the permission names. The
        // reply gives each of those names the same result, and idle lets the activity handle it.
        val ask = shadowOf(activity).nextStartedActivity
        val names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
        idle()
    }

    @Test
    fun notificationSwitchRequestsCountsDenialsThenOpensSettings() {
        val perm = launch(PermissionActivity::class.java)
        val sw = (perm.binding as PermissionBinding).switchNotification
        assertEquals(R.drawable.sw_off, icon(sw))
        repeat(2) {
            tap(sw)
            // 997 is the request code the notification request must use. Each denial raises
            // NOTIFICATION_KEY by one: 1 after the first round, 2 after the second.
            assertEquals(997, shadowOf(perm).lastRequestedPermission.requestCode)
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(perm).lastRequestedPermission.requestedPermissions.single())
            answer(perm, PackageManager.PERMISSION_DENIED)
            assertEquals(it + 1, prefs("IS_NOTIFICATION").getInt("NOTIFICATION_KEY", 0))
        }
        // With two denials counted, the third tap opens the app's details in system settings
        // instead of asking again.
        tap(sw)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(perm).nextStartedActivity.action)
        // A granted answer turns the switch icon on and shows the granted toast.
        answer(perm, PackageManager.PERMISSION_GRANTED)
        assertEquals(R.drawable.sw_on, icon(sw))
        assertEquals(app.getString(R.string.granted_notification), ShadowToast.getTextOfLatestToast())
    }

    /** From Android 13 the app asks for no storage permission: the switch shows it held. */
    @Test
    fun storageSwitchNeedsNoRequestAndResetsDenials() {
        // A stored denial count of 3 must be put back to 0 when the screen finds the permission
        // already held.
        prefs("IS_STORAGE").edit().putInt("STORAGE_KEY", 3).commit()
        val perm = launch(PermissionActivity::class.java)
        val sw = (perm.binding as PermissionBinding).switchPermission
        assertEquals(R.drawable.sw_on, icon(sw))
        assertEquals(0, prefs("IS_STORAGE").getInt("STORAGE_KEY", -1))
        tap(sw)
        assertEquals(app.getString(R.string.granted_storage), ShadowToast.getTextOfLatestToast())
        // The tap neither requests a permission nor opens any screen; it only reports storage as
        // granted.
        assertNull(shadowOf(perm).lastRequestedPermission)
        assertNull(shadowOf(perm).nextStartedActivity)
    }
}
