/*
 * Tests the success screen that follows the editor's save. Each test builds the screen through
 * success(), which writes a 50 by 64 PNG into the designs folder, launches SuccessfullyActivity
 * with that file's path under "intent_key", and waits until the screen holds the decoded bitmap.
 * The tests then tap its buttons in order and check the results. Download must finish before the
 * tests look at savedFile or tap it again. Share must go through a chooser with a file-provider
 * uri, and the album and home buttons must open their activities.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.EditorUi.waitFor
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.launch
import com.velvavo.cutecat.emojicat.sticker.StartUi.opened
import com.velvavo.cutecat.emojicat.sticker.StartUi.tap
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The success screen after the editor's save. */
@RunWith(RobolectricTestRunner::class)
class SuccessTest {
    @Before
    fun setUp() = EditorUi.setUp()

    @After
    fun tearDown() = EditorUi.tearDown()

    /** The success screen as the editor opens it, with a design just saved. */
    private fun success(): SuccessfullyActivity {
        // mkdirs runs before the file is written, because the PNG cannot be saved into a folder
        // that does not exist yet; apply hands back the folder itself.
        val design = File(File(app.filesDir, AppSettings.DESIGN_NAME).apply { mkdirs() }, "design.png")
        // A width of 50 and a height of 64 let the first test tell height from width. PNG is
        // lossless, so the quality value of 100 makes no difference.
        design.outputStream().use { Bitmap.createBitmap(50, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = launch(SuccessfullyActivity::class.java, Intent(app, SuccessfullyActivity::class.java).putExtra("intent_key", design.absolutePath))
        // waitFor polls until the screen has set bitmap, so no caller ever sees a screen that is
        // still loading.
        waitFor("the design is shown") { screen.bitmap != null }
        return screen
    }

    @Test
    fun showsTheDesignDownloadsSharesAndGoesHomeOrToTheAlbum() {
        val screen = success()
        // assertSame checks that the image view shows the very bitmap object the screen holds, not
        // another decode of it.
        assertSame(screen.bitmap, (screen.binding.imvImage.drawable as BitmapDrawable).bitmap)
        assertEquals(64, screen.bitmap!!.height)

        tap(screen.binding.btnDownload)
        // savedFile is read only after downloaded turns true, so the test does not race the save.
        waitFor("saved to the gallery") { screen.downloaded }
        assertTrue(screen.savedFile!!.name.endsWith(".png"))

        tap(screen.binding.btnShare)
        // Robolectric's nextStartedActivity hands back the oldest started intent not yet read, and
        // removes it from the queue.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${app.packageName}.fileprovider", uri.authority)
        // Reading even one byte through the content resolver proves that the provider maps the uri
        // to a readable file.
        app.contentResolver.openInputStream(uri)!!.use { assertTrue(it.read() >= 0) }

        tap(screen.binding.btnAlbum)
        val album = opened(screen, AlbumActivity::class.java)
        assertEquals(AppSettings.FROM_SUCCESS_KEY, album.getStringExtra(AppSettings.FROM_SUCCESS_KEY))
        tap(screen.binding.btnHome)
        opened(screen, HomeActivity::class.java)
        // Only the home button is checked for finishing the screen; the album tap leaves it open.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun secondDownloadOnlySaysItIsDone() {
        val screen = success()
        tap(screen.binding.btnDownload)
        waitFor("saved to the gallery") { screen.downloaded }
        val saved = screen.savedFile
        // The second tap comes after downloaded is already true. It must only show the is_download
        // toast and must not write a new file, so savedFile stays the same object.
        tap(screen.binding.btnDownload)
        assertEquals(app.getString(R.string.is_download), ShadowToast.getTextOfLatestToast())
        assertSame(saved, screen.savedFile)
    }
}
