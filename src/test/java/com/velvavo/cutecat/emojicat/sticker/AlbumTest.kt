/*
 * Checks the album screen under Robolectric across its main behaviours. Saved cats and designs
 * appear newest first on two tabs. Delete asks before removing the file, the stored entry and the
 * row. Edit reopens the custom editor with the saved state, download inserts into the gallery, and
 * back depends on where the album was opened from. Data is seeded through the AlbumUi helpers
 * after AlbumUi.reset runs before each test, and replaying lifecycle steps on the controller
 * stands in for leaving and returning to the screen.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.albumFromHome
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.answer
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.cats
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.designs
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.galleryInserts
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.row
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.savedCats
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.tapIn
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.toast
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.waitFor
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.follow
import com.velvavo.cutecat.emojicat.sticker.StartUi.launch
import com.velvavo.cutecat.emojicat.sticker.StartUi.opened
import com.velvavo.cutecat.emojicat.sticker.StartUi.tap
import com.velvavo.cutecat.emojicat.sticker.model.CatModel
import com.velvavo.cutecat.emojicat.sticker.model.LayerModel
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity
import com.velvavo.cutecat.emojicat.sticker.ui.ViewActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The album's tabs, delete, edit, download all, and back. */
@RunWith(RobolectricTestRunner::class)
class AlbumTest {
    @Before
    fun setUp() = AlbumUi.reset()


    @Test
    fun albumListsSavedCatsAndDesignsOnTheirTabs() {
        val cats = cats(3)
        val designs = designs(2)
        val album = albumFromHome().get()
        val b = album.binding
        // cats(3) returns the cats oldest first; the adapter must hold the same list reversed.
        assertEquals("newest first", cats.reversed(), album.catAdapter.items)
        assertEquals(View.VISIBLE, b.rcvMyCat.visibility)
        assertNotEquals(View.VISIBLE, b.layoutNoItem.visibility)
        tap(b.btnMyDesign)
        assertEquals("newest first", designs.reversed(), album.designAdapter.items)
        assertEquals(View.VISIBLE, b.rcvMyDesign.visibility)
        assertNotEquals(View.VISIBLE, b.rcvMyCat.visibility)
        // The two share buttons show only on the cat tab: they are hidden on designs and shown
        // again when cats are chosen.
        assertEquals(View.GONE, b.btnWhatsApp.visibility)
        assertEquals(View.GONE, b.btnTelegram.visibility)
        tap(b.btnMyCat)
        assertEquals(View.VISIBLE, b.rcvMyCat.visibility)
        assertEquals(View.VISIBLE, b.btnWhatsApp.visibility)
    }

    @Test
    fun catsSavedWhileAwayShowWhenTheEmptyAlbumComesBack() {
        val controller = albumFromHome()
        val b = controller.get().binding
        assertEquals(View.VISIBLE, b.layoutNoItem.visibility)
        cats(1)
        // Stepping from pause through to resume replays a return to the screen, which must reread
        // the cat saved while the album was away.
        controller.pause().stop().restart().start().resume()
        assertEquals(View.GONE, b.layoutNoItem.visibility)
        assertEquals(View.VISIBLE, b.layoutBottom.visibility)
    }

    @Test
    fun deleteFromAlbumAndFromViewerAsksThenRemovesFileEntryAndRow() {
        val cats = cats(3)
        val controller = albumFromHome()
        val album = controller.get()
        // Row 0 is the newest cat, cats[2]; this first attempt is cancelled, so its file must
        // survive.
        tapIn(row(album.binding.rcvMyCat, 0), R.id.btnDelete)
        answer(R.id.btnCancel)
        assertTrue(File(cats[2].pathInternal!!).exists())
        tapIn(row(album.binding.rcvMyCat, 0), R.id.btnDelete)
        answer(R.id.btnFunction)
        waitFor("the row to go") { album.catAdapter.itemCount == 2 }
        assertFalse(File(cats[2].pathInternal!!).exists())
        // The stored list stays oldest first while the adapter shows newest first.
        assertEquals(cats.take(2), savedCats())
        assertEquals(cats.take(2).reversed(), album.catAdapter.items)

        // Row 0 is now cats[1], and the viewer opened from it deletes that cat.
        tap(row(album.binding.rcvMyCat, 0).itemView)
        val viewer = follow(album, ViewActivity::class.java)
        waitFor("the image") { viewer.cacheFile != null }
        tap(viewer.binding.btnDelete)
        answer(R.id.btnCancel)
        assertFalse(viewer.isFinishing)
        tap(viewer.binding.btnDelete)
        answer(R.id.btnFunction)
        waitFor("the viewer to close") { viewer.isFinishing }
        assertFalse(File(cats[1].pathInternal!!).exists())
        assertEquals(cats.take(1), savedCats())
        // After the viewer closes, a replayed return must show only cats[0].
        controller.pause().stop().restart().start().resume()
        assertEquals(cats.take(1), album.catAdapter.items)
    }

    @Test
    fun editOpensTheCustomEditorWithTheSavedCatRestored() {
        // Serves the cat's images locally for the test; try/finally stops the server even when an
        // assertion fails.
        val port = ContentServer.start(0)
        try {
            val root = "http://127.0.0.1:$port${ContentServer.FOLDER}/luna"
            // AppSettings.cats is replaced by one cat whose avatar and single body layer point at
            // that server.
            AppSettings.cats = arrayListOf(CatModel(name = "luna", avatar = "$root/luna.png").apply {
                body = arrayListOf(LayerModel("$root/body/1.png"))
            })
            // A flipped cat, saved by the custom editor itself.
            val editor = launch(CustomActivity::class.java, Intent().putExtra("intent_key", "$root/luna.png"))
            // pendingItems slot 19 holding a bitmap is the sign used for the body being shown,
            // both here and after reopening.
            waitFor("the body") { shown(editor.pendingItems[19].drawable) }
            editor.binding.btnFlip.performClick()
            waitFor("the flip") { editor.isRandomized }
            // The save happens after the flip, so the stored cat carries the flipped state.
            tap(editor.binding.btnSave)
            waitFor("the saved cat") { savedCats().isNotEmpty() }

            val album = albumFromHome().get()
            tapIn(row(album.binding.rcvMyCat, 0), R.id.btnEdit)
            val custom = follow(album, CustomActivity::class.java)
            // Edit passes the original avatar URL back under intent_key.
            assertEquals("$root/luna.png", custom.intent.getStringExtra("intent_key"))
            waitFor("the saved cat back") { shown(custom.pendingItems[19].drawable) && custom.isRandomized }
            assertTrue(custom.isFlipped)
            // The reopened editor must be flipped and have the same selected parts as the saved
            // record.
            assertEquals(savedCats()[0].listPartCatSelected, custom.listPartCatSelected)
        } finally {
            ContentServer.stop(port)
        }
    }

    /**
     * True only for a BitmapDrawable that holds a bitmap; null and other drawables count as not
     * shown.
     */
    private fun shown(d: Any?) = (d as? BitmapDrawable)?.bitmap != null

    @Test
    fun downloadAllOfEachTabAndOneFromTheViewer() {
        cats(3)
        designs(2)
        val album = albumFromHome().get()
        tap(album.binding.btnDownload)
        waitFor("the cats in the gallery") { toast() == app.getString(R.string.download_success) }
        // One gallery insert per cat, three in all, each with Pictures/ plus the app name as its
        // relative path.
        assertEquals(3, galleryInserts().size)
        assertEquals("Pictures/${AppSettings.APP_NAME}", galleryInserts()[0].contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        tap(album.binding.btnMyDesign)
        tap(album.binding.btnDownload)
        // The two designs bring the insert count to five.
        waitFor("the designs in the gallery") { galleryInserts().size == 5 }

        tap(album.binding.btnMyCat)
        tap(row(album.binding.rcvMyCat, 0).itemView)
        val viewer = follow(album, ViewActivity::class.java)
        waitFor("the image") { viewer.bitmap != null }
        tap(viewer.binding.btnDownload)
        // One download from the viewer makes six.
        waitFor("the one image in the gallery") { galleryInserts().size == 6 }
    }

    @Test
    fun backGoesHomeWhenOpenedFromSuccessElseToTheScreenBefore() {
        val cat = cats(1)[0]
        val success = launch(SuccessfullyActivity::class.java, Intent().putExtra("intent_key", cat.pathInternal))
        tap(success.binding.btnAlbum)
        val fromSuccess = follow(success, AlbumActivity::class.java)
        fromSuccess.onBackPressed()
        val home = opened(fromSuccess, HomeActivity::class.java)
        // Opened from the success screen, back goes to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP
        // set, checked as a bit in the intent's flags.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        val fromHome = albumFromHome().get()
        fromHome.onBackPressed()
        assertTrue(fromHome.isFinishing)
        // Opened from home, back only finishes and starts nothing.
        assertNull(shadowOf(fromHome).nextStartedActivity)
    }

    @Test
    fun emptyTabsShowTheEmptyState() {
        designs(1)
        // Launched directly with only a design seeded, so the cat tab opens empty.
        val album = launch(AlbumActivity::class.java)
        val b = album.binding
        assertEquals(View.VISIBLE, b.layoutNoItem.visibility)
        assertNotEquals(View.VISIBLE, b.layoutBottom.visibility)
        tap(b.btnDownload)
        // Download on an empty tab only shows the empty-item toast.
        assertEquals(app.getString(R.string.item_empty), toast())
        tap(b.btnMyDesign)
        assertNotEquals(View.VISIBLE, b.layoutNoItem.visibility)
        assertEquals(View.VISIBLE, b.layoutBottom.visibility)
        // Deleting the last design empties the tab; the saved cats' list is left alone.
        tapIn(row(b.rcvMyDesign, 0), R.id.btnDelete)
        answer(R.id.btnFunction)
        waitFor("the empty state") { b.layoutNoItem.visibility == View.VISIBLE }
        assertEquals(0, album.designAdapter.itemCount)
        assertNotEquals(View.VISIBLE, b.layoutBottom.visibility)
        // readText throws on a missing file, so this also requires data_json.txt to exist and hold
        // empty text after the design delete.
        assertEquals("", File(app.filesDir, "data_json.txt").readText())
        tap(b.btnMyCat)
        assertEquals(View.VISIBLE, b.layoutNoItem.visibility)
    }
}
