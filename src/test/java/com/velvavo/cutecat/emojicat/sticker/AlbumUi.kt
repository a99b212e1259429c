/*
 * Builds the album-area fixtures and drives the screens from the test side. reset clears the
 * process-wide settings and the FileProvider root cache. The builders then write PNGs and the
 * data_json.txt list the way the editors leave them, and savedCats reads that list back through
 * the app's own reader. The remaining helpers tap views, lay out list rows and read toasts and
 * MediaStore inserts. Call reset before building any files, because it clears the shared state
 * that the builders and screens then use.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.network.AppSettings
import com.google.gson.Gson
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.idle
import com.velvavo.cutecat.emojicat.sticker.StartUi.tap
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import com.velvavo.cutecat.emojicat.sticker.ui.AlbumActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import packs.PackRegistry
import java.io.File

/** Saved cats and designs as the editors write them, and the taps and waits of the album-area tests. */
object AlbumUi {
    /**
     * StartUi.reset runs first, so the album-specific state below is cleared on top of the common
     * start state.
     */
    fun reset() {
        StartUi.reset()
        AppSettings.cats = arrayListOf()
        AppSettings.dataModel = null
        PackRegistry.packs.clear()
        // FileProvider keeps each authority's roots for the process; every test has new app folders.
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    /** Home, then its album button: the album it opens, started. */
    fun albumFromHome(): ActivityController<AlbumActivity> {
        val home = StartUi.launch(HomeActivity::class.java)
        tap(home.binding.topLayout)
        // The intent passed in is whatever StartUi.opened reports Home started for AlbumActivity,
        // and setup() takes the album through create, start and resume.
        return Robolectric.buildActivity(AlbumActivity::class.java, StartUi.opened(home, AlbumActivity::class.java)).setup()
    }

    /**
     * Writes a 40×30 image filled with one colour. The parent folder is created first, and the !!
     * means a file with no parent folder throws.
     */
    fun png(file: File, color: Int = Color.RED): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** n saved cats as the custom editor leaves them: PNGs in filesDir/APP_NAME, entries in data_json.txt. */
    fun cats(n: Int): List<DataModel> {
        // Entry k pairs an asset-style avatar id with the internal path of cat k's PNG. For n = 2
        // that gives cat1.png and cat2.png under filesDir/APP_NAME.
        val list = (1..n).map {
            DataModel("file:///android_asset/cat/$it.png", png(File(File(app.filesDir, AppSettings.APP_NAME), "cat$it.png")).path)
        }
        // The list overwrites data_json.txt as a whole, so any cats saved earlier are gone.
        File(app.filesDir, "data_json.txt").writeText(Gson().toJson(list))
        return list
    }

    fun savedCats(): List<DataModel> = AppSettings.readListFromFile(app, "data_json.txt")

    /** n designs as the add-character editor saves them, design n the newest. */
    fun designs(n: Int): List<String> = (1..n).map {
        // The modified time grows with the index. For n = 3, d1 gets 100 000 ms, d2 200 000 and d3
        // 300 000, so sorting by time puts d3 first while the list returned stays in 1..n order.
        png(File(File(app.filesDir, AppSettings.DESIGN_NAME), "d$it.png")).apply { setLastModified(it * 100_000L) }.path
    }

    /**
     * The condition is checked after each idle, for at most 200 rounds with a 50 ms sleep between
     * them. It then fails with an AssertionError that names what was awaited.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            idle(50)
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The row at [position] of a list, laid out as on a phone. */
    fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // A RecyclerView creates no holders until it is measured and laid out, so the list is
        // given a fixed 1080×1920 size first. A position outside the rows laid out makes the !!
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    fun tapIn(row: RecyclerView.ViewHolder, id: Int) = tap(row.itemView.findViewById<View>(id)!!)

    /** Taps a button of the dialog on top (btnCancel, btnFunction). */
    fun answer(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById<View>(id)!!)

    /**
     * Returns null when no toast has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The images handed to the gallery (MediaStore inserts). */
    fun galleryInserts() = shadowOf(app.contentResolver).insertStatements
        .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
}
