/*
 * Prepares add-character editor runs and acts on them as a user would. setUp resets the shared
 * settings and palettes and clears the FileProvider root cache. It also starts a ContentServer,
 * points the content.server property at it and marks the device online. tearDown stops the server
 * and restores the property's earlier value, so the two must be called as a pair around each test.
 * Between them, saveCats writes saved cats to disk, editor opens AddCharacterActivity with one of
 * them, and the row and dialog helpers tap the resulting views.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.network.AppSettings
import app.network.ColorPalette
import com.google.gson.Gson
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.idle
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import contentserver.ContentServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Instant

/** What the add-character tests do as a user would: saved cats, the editor opened with one, taps on list rows. */
object EditorUi {
    private var port = 0
    /**
     * The content.server value that was set before setUp, or null if none was. tearDown uses it to
     * restore the property.
     */
    private var server: String? = null

    /** Settings back to a fresh start, the content server up and the device online. */
    fun setUp() {
        StartUi.reset()
        AppSettings.isMusic = false
        AppSettings.background = null
        AppSettings.dataModel = null
        AppSettings.pendingItems = arrayListOf()
        ColorPalette.backgroundModels.clear()
        ColorPalette.stickerModels.clear()
        ColorPalette.speechBubbleModels.clear()
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        port = ContentServer.start(0)
        server = System.getProperty("content.server")
        System.setProperty("content.server", "http://127.0.0.1:$port")
        StartUi.online()
    }

    fun tearDown() {
        ContentServer.stop(port)
        // A property that was unset before setUp is cleared rather than left pointing at the
        // stopped server.
        server?.let { System.setProperty("content.server", it) } ?: System.clearProperty("content.server")
    }

    /** The active network loses its internet capability. */
    fun offline() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A fresh capabilities object carries no INTERNET capability, so the active network now
        // reports none.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    /** Work on background threads (Glide, the content server, saves): waits up to 10 s of real time. */
    fun waitFor(what: String, cond: () -> Boolean) {
        val end = Instant.now().plusSeconds(10) // the real clock: under Robolectric Thread.sleep does not wait
        // The condition is checked before any idling, so one that already holds returns at once.
        // On timeout, assertTrue fails with the given message.
        var done = cond()
        while (!done && Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.yield()
            done = cond()
        }
        assertTrue(what, done)
    }

    /** n cats as the custom editor saves them: PNGs in filesDir/APP_NAME, listed in data_json.txt. */
    fun saveCats(n: Int): List<DataModel> {
        val dir = File(app.filesDir, AppSettings.APP_NAME).apply { mkdirs() }
        val cats = (1..n).map { i ->
            val file = File(dir, "cat$i.png")
            // Each PNG is 60 wide and 40 + i high, so cat 1 is 60×41 and cat 2 is 60×42, and no
            // two files share dimensions.
            file.outputStream().use { Bitmap.createBitmap(60, 40 + i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            DataModel("file:///android_asset/cat$i", file.absolutePath)
        }
        // The list overwrites data_json.txt, replacing any earlier saves.
        File(app.filesDir, "data_json.txt").writeText(Gson().toJson(cats))
        return cats
    }

    /** The editor as the custom editor opens it after a save of the last cat; the cat is on the canvas. */
    fun editor(cats: List<DataModel> = saveCats(2)): AddCharacterActivity {
        // The last cat's internal path goes in under keyCharacterImage, and the canvas is expected
        // to hold exactly that one draw.
        val intent = Intent(app, AddCharacterActivity::class.java).putExtra(AppSettings.keyCharacterImage, cats.last().pathInternal)
        val editor = StartUi.launch(AddCharacterActivity::class.java, intent)
        waitFor("the arriving cat is on the canvas") { editor.binding.drawView.draws.size == 1 }
        return editor
    }

    fun row(list: RecyclerView, position: Int): View {
        // Holders appear only after a fixed measure and layout. A position that is not laid out
        // makes the !! throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps row [position] of [list], or the view [id] in it. */
    fun tapRow(list: RecyclerView, position: Int, id: Int = 0) {
        val row = row(list, position)
        // An id of 0 means the whole row is tapped. Any other id must exist in the row, or the !!
        // throws.
        StartUi.tap(if (id == 0) row else row.findViewById<View>(id)!!)
    }

    /**
     * The most recently shown dialog, which may already have been dismissed.
     */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Taps the view [id] of the dialog on top. */
    fun tapInDialog(id: Int) = StartUi.tap(dialog().findViewById<View>(id)!!)
}
