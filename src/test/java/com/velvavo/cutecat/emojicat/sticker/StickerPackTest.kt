/*
 * Checks the sticker pack built from saved cats: the intent sent to WhatsApp and what its content
 * provider serves afterwards, the three-to-thirty cat limit, the provider's answers for known and
 * unknown packs, and the Telegram export. AlbumUi.reset and cats(n) prepare the album for each
 * case. The provider is read through content URIs under StickerContentProvider.AUTHORITY.
 * PackRegistry holds the registered packs and writes their files.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.EditText
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.albumFromHome
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.answer
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.cats
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.toast
import com.velvavo.cutecat.emojicat.sticker.AlbumUi.waitFor
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.launch
import com.velvavo.cutecat.emojicat.sticker.StartUi.prefs
import com.velvavo.cutecat.emojicat.sticker.StartUi.tap
import com.velvavo.cutecat.emojicat.sticker.WhatsAppCode.StickerContentProvider
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import dialog.ui.AddCharacterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import packs.PackRegistry
import packs.StickerPack
import java.io.File
import java.io.FileNotFoundException

/** The saved cats as a sticker pack for WhatsApp (through its provider) and for Telegram. */
@RunWith(RobolectricTestRunner::class)
class StickerPackTest {
    @Before
    fun setUp() = AlbumUi.reset()

    /**
     * Builds content URIs under the provider's authority, the way WhatsApp addresses the pack.
     */
    private fun uri(path: String) = Uri.parse("content://${StickerContentProvider.AUTHORITY}/$path")

    /**
     * The non-null assertion makes an unresolved URI fail here rather than at first use.
     */
    private fun query(path: String) = app.contentResolver.query(uri(path), null, null, null, null)!!

    /** WhatsApp's button, then a name for the new pack. */
    private fun namePack(album: AlbumActivity, name: String) {
        // WhatsApp's button opens a dialog with a name field, and btnFunction confirms it.
        tap(album.binding.btnWhatsApp)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtName)!!.setText(name)
        answer(R.id.btnFunction)
    }

    @Test
    fun whatsAppGetsTheNamedPackItsProviderServesAndTelegramTheCats() {
        cats(3)
        val album = albumFromHome().get()
        namePack(album, "My cats")
        val enable = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        // peek leaves the intent queued, so the read below still gets it with its request code.
        waitFor("the request to WhatsApp") { shadowOf(album).peekNextStartedActivity()?.action == enable }
        val request = shadowOf(album).nextStartedActivityForResult
        assertEquals(200, request.requestCode)
        val intent = request.intent
        assertEquals(enable, intent.action)
        assertEquals("My cats", intent.getStringExtra("sticker_pack_name"))
        assertEquals(StickerContentProvider.AUTHORITY, intent.getStringExtra("sticker_pack_authority"))
        val id = intent.getStringExtra("sticker_pack_id")!!
        // The pack id ends with the identifier kept in the APP_BUNDLE_NAME preferences.
        assertTrue(id.endsWith(prefs("APP_BUNDLE_NAME").getString("RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER", null)!!))

        // What WhatsApp reads next through that authority: the pack, its stickers and their files.
        val tray = query("metadata/$id").use {
            assertTrue(it.moveToFirst())
            assertEquals("My cats", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            it.getString(it.getColumnIndexOrThrow("sticker_pack_icon"))
        }
        // Collects column 0 of every sticker row until the cursor runs out.
        val files = query("stickers/$id").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(3, files.size)
        // Every sticker file and the tray icon must open through the asset path and be non-empty.
        for (file in files + tray) {
            app.contentResolver.openAssetFileDescriptor(uri("stickers_asset/$id/$file"), "r")!!.use {
                assertTrue(it.createInputStream().readBytes().isNotEmpty())
            }
        }

        // WhatsApp turns the pack down with a reason.
        shadowOf(album).receiveResult(intent, Activity.RESULT_CANCELED, Intent().putExtra("validation_error", "invalid"))
        // A canceled result that carries validation_error maps to the add-error toast.
        assertEquals(app.getString(R.string.error_adding_sticker_pack), toast())

        // Telegram gets the cats themselves, through the FileProvider.
        tap(album.binding.btnTelegram)
        val telegram = shadowOf(album).nextStartedActivity
        assertEquals("org.telegram.messenger.CREATE_STICKER_PACK", telegram.action)
        assertEquals(app.packageName, telegram.getStringExtra("IMPORTER"))
        // One URI per cat, all from the app's FileProvider. The first one decodes to an image 40
        // px wide.
        val uris = telegram.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(3, uris.size)
        assertTrue(uris.all { it.authority == "${app.packageName}.fileprovider" })
        assertEquals(40, app.contentResolver.openInputStream(uris[0])!!.use { BitmapFactory.decodeStream(it) }.width)
    }

    @Test
    fun aPackNeedsThreeToThirtyCats() {
        // 2 and 31 fall outside the range: each gets its own limit toast and no dialog.
        for ((n, message) in listOf(2 to R.string.limit_3_items, 31 to R.string.limit_30_items)) {
            cats(n)
            tap(launch(AlbumActivity::class.java).binding.btnWhatsApp)
            assertEquals(app.getString(message), toast())
            assertNull(ShadowDialog.getLatestDialog())
        }
        // 3 and 30, the bounds themselves, open the naming dialog, which is dismissed before the
        // next count.
        for (n in listOf(3, 30)) {
            cats(n)
            tap(launch(AlbumActivity::class.java).binding.btnWhatsApp)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is AddCharacterDialog && dialog.isShowing)
            dialog.dismiss()
        }
    }

    @Test
    fun theProviderAnswersForRegisteredPacksOnly() {
        // Two packs share one set of written stickers; the provider must list both and nothing
        // else.
        val stickers = PackRegistry.writeStickers(app, cats(3))
        PackRegistry.packs.add(StickerPack("one", "One", stickers, app))
        PackRegistry.packs.add(StickerPack("two", "Two", stickers, app))
        // metadata without an id lists every registered pack, and with an id only that pack, its
        // name in column 1. An unknown id gives an empty sticker list rather than an error.
        assertEquals(2, query("metadata").use { it.count })
        query("metadata/two").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Two", it.getString(1))
        }
        assertEquals(0, query("stickers/three").use { it.count })
        // WhatsApp's limits: stickers of at most 100 KB, a 96 x 96 tray icon of at most 50 KB.
        val dir = PackRegistry.stickerDir(app)
        // Each sticker file is between 1 and 100 × 1024 = 102,400 bytes.
        assertTrue(stickers.all { File(dir, it.imageFileName).length() in 1..100 * 1024 })
        val tray = File(dir, PackRegistry.TRAY_FILE)
        // The tray icon is at most 50 × 1024 = 51,200 bytes and 96 px wide.
        assertTrue(tray.length() <= 50 * 1024)
        assertEquals(96, BitmapFactory.decodeFile(tray.path).width)
        val name = stickers[0].imageFileName
        // Asset reads throw FileNotFoundException for an unregistered pack or a file outside the
        // pack. An unknown path kind makes the query throw IllegalArgumentException.
        assertThrows(FileNotFoundException::class.java) { app.contentResolver.openAssetFileDescriptor(uri("stickers_asset/three/$name"), "r") }
        assertThrows(FileNotFoundException::class.java) { app.contentResolver.openAssetFileDescriptor(uri("stickers_asset/one/other.webp"), "r") }
        assertThrows(IllegalArgumentException::class.java) { query("packs") }
    }

    @Test
    fun telegramWithoutCatsOrWithoutTelegramOnlySaysSo() {
        tap(launch(AlbumActivity::class.java).binding.btnTelegram)
        // With no cats, the Telegram button only shows the empty-album toast.
        assertEquals(app.getString(R.string.item_empty), toast())
        cats(3)
        // checkActivities(true) makes starting an activity with no handler fail as on a device, so
        // without Telegram the album reports it and starts nothing.
        shadowOf(app).checkActivities(true)
        val album = launch(AlbumActivity::class.java)
        tap(album.binding.btnTelegram)
        assertEquals(app.getString(R.string.no_app_found_to_handle_this_action), toast())
        assertNull(shadowOf(album).nextStartedActivity)
    }
}
