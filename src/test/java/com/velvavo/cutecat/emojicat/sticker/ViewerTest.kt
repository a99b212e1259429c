/*
 * Tests the image viewer as the album opens it. setUp resets the shared album fixtures.
 * viewNewestCat taps the first row of the cats list, takes the intent the album started, launches
 * ViewActivity from that intent and waits for cacheFile, the sign that loading is done. Cats are
 * checked for their path, the image view they fill and sharing through the file provider. A design
 * is opened from the designs tab and deleted. A direct launch checks that a second download is not
 * repeated.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.albumFromHome
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.answer
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.cats
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.designs
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.galleryInserts
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.row
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.savedCats
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.toast
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.waitFor
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.launch
import com.velvavo.cutecat.emojicat.sticker.StartUi.opened
import com.velvavo.cutecat.emojicat.sticker.StartUi.tap
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Open a saved image in the viewer, share it; the viewer's design and download branches. */
@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    @Before
    fun setUp() = AlbumUi.reset()

    /** Taps the newest cat of the album and opens the viewer it asks for, its image loaded. */
    private fun viewNewestCat(album: AlbumActivity): ViewActivity {
        // Row 0 holds the newest cat. After cats(2), the viewer's intentKey equals
        // cats[1].pathInternal.
        tap(row(album.binding.rcvMyCat, 0).itemView)
        // The viewer is built from the exact intent the album sent, so the test checks the album's
        // extras along with the viewer.
        val viewer = launch(ViewActivity::class.java, opened(album, ViewActivity::class.java))
        waitFor("the image") { viewer.cacheFile != null }
        return viewer
    }

    @Test
    fun tapOnACatOpensItInTheViewer() {
        val cats = cats(2)
        val viewer = viewNewestCat(albumFromHome().get())
        assertEquals(cats[1].pathInternal, viewer.intentKey)
        // The cat images made by cats() are 40 pixels wide, so a width of 40 shows the saved cat
        // was loaded and not some other image.
        assertEquals(40, viewer.bitmap!!.width)
        assertNotNull(viewer.binding.imvImageCat.drawable)
        // A cat fills imvImageCat and leaves imvImage empty; the design test checks the other
        // image view.
        assertNull(viewer.binding.imvImage.drawable)
    }

    @Test
    fun shareHandsTheImageOverThroughTheFileProvider() {
        cats(1)
        val viewer = viewNewestCat(albumFromHome().get())
        tap(viewer.binding.btnShare)
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${app.packageName}.fileprovider", uri.authority)
        // Decoding the whole stream proves the provider serves a complete image, not only readable
        // bytes.
        val image = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(40, image.width)
    }

    @Test
    fun designOpensInTheDesignViewAndItsDeleteLeavesTheCatsList() {
        val cats = cats(3)
        val design = designs(1)[0]
        val album = albumFromHome().get()
        // btnMyDesign switches to the designs list first; without it, row 0 would come from the
        // cats list.
        tap(album.binding.btnMyDesign)
        tap(row(album.binding.rcvMyDesign, 0).itemView)
        val intent = opened(album, ViewActivity::class.java)
        // The design's intent carries ASSET_DS_KEY, and the viewer launched from it fills
        // imvImage.
        assertNotNull(intent.getStringExtra(AppSettings.ASSET_DS_KEY))
        val viewer = launch(ViewActivity::class.java, intent)
        waitFor("the design") { viewer.cacheFile != null }
        assertNotNull(viewer.binding.imvImage.drawable)
        tap(viewer.binding.btnDelete)
        // The delete is answered through btnFunction, and only after that is the viewer expected
        // to finish.
        answer(R.id.btnFunction)
        waitFor("the viewer to close") { viewer.isFinishing }
        assertFalse(File(design).exists())
        // The three cats saved before the delete are all still there, so deleting a design touches
        // only its own file.
        assertEquals(cats, savedCats())
    }

    @Test
    fun secondDownloadOnlySaysItIsDownloaded() {
        val cat = cats(1)[0]
        // This launch skips the album and passes the cat's path straight under "intent_key".
        val viewer = launch(ViewActivity::class.java, Intent().putExtra("intent_key", cat.pathInternal))
        waitFor("the image") { viewer.cacheFile != null }
        tap(viewer.binding.btnDownload)
        // The toast is polled until it reads download_success, because the save completes only
        // after the tap.
        waitFor("the download") { toast() == app.getString(R.string.download_success) }
        tap(viewer.binding.btnDownload)
        assertEquals(app.getString(R.string.is_download), toast())
        // Two taps make exactly one gallery insert, since the second tap only shows is_download.
        assertEquals(1, galleryInserts().size)
    }
}
