/*
 * Drives the Create list and the custom editor against a local ContentServer. setUp installs one
 * cat, luna, with a body, a head and a collar group. The first collar has two colour variants, and
 * five one-colour collars follow it. The tests find the editor's part image views through
 * pendingItems and the saved result through AppSettings.pendingItems. Each uses its own waitFor,
 * which advances the main looper's clock while Glide and saves run on background threads. Save
 * runs in stages: the PNG is written, its data_json.txt entry is added, and then the next activity
 * starts. That is why each stage gets its own wait.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.network.AppSettings
import com.velvavo.cutecat.emojicat.sticker.model.CatModel
import com.velvavo.cutecat.emojicat.sticker.model.ColorModel
import com.velvavo.cutecat.emojicat.sticker.model.LayerModel
import com.velvavo.cutecat.emojicat.sticker.ui.CreateActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import com.velvavo.cutecat.emojicat.sticker.ui.home.HomeActivity
import dialog.ui.AlertDialogHolder
import org.robolectric.shadows.ShadowDialog
import contentserver.ContentServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The Create screen and the custom editor: pick a cat, build it part by part, save it. */
@RunWith(RobolectricTestRunner::class)
class CreateCustomTest {
    private var port = 0
    private lateinit var root: String

    @Before
    fun setUp() {
        port = ContentServer.start(0)
        // Every URL of the cat points at this test's server, under the cat's own folder.
        root = "http://127.0.0.1:$port" + ContentServer.FOLDER + "/luna"
        val cat = CatModel(name = "luna", avatar = "$root/luna.png")
        cat.body = arrayListOf(LayerModel("$root/body/1.png"))
        cat.head = arrayListOf(LayerModel("$root/head/1.png"))
        cat.collar = arrayListOf(
            LayerModel(
                "$root/collar/4169E1/1.png", true,
                arrayListOf(ColorModel("#4169E1", "$root/collar/4169E1/1.png"), ColorModel("#DC143C", "$root/collar/DC143C/1.png"))
            )
        )
        // Collars of one colour after the coloured one: a random pick mostly lands on one of them.
        cat.collar.addAll(List(5) { LayerModel("$root/collar/4169E1/2.png") })
        // The only cat, so the Create list has exactly one row.
        AppSettings.cats = arrayListOf(cat)
    }

    @After
    fun tearDown() {
        ContentServer.stop(port)
    }

    /**
     * idleFor moves the main looper's clock forward by 50 ms, so delayed posts run too. It tries
     * for 200 rounds, sleeping 50 ms between them, then fails with an AssertionError.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 200) {
            looper.idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun createListsTheCatsAndOpensTheEditor() {
        val create = Robolectric.buildActivity(CreateActivity::class.java).setup().get()
        val list = create.findViewById<RecyclerView>(R.id.rcvNewCategory)!!
        assertEquals(1, list.adapter!!.itemCount)
        // Row holders exist only after measure and layout, so a phone-sized layout comes before
        // the click on row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(create).nextStartedActivity
        assertEquals(CustomActivity::class.java.name, next.component!!.className)
        // The editor is opened with the tapped cat's avatar URL under "intent_key".
        assertEquals("$root/luna.png", next.getStringExtra("intent_key"))
    }

    /** Native graphics, so that the saved PNG holds the draw's pixels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editorLoadsPicksAndSaves() {
        val intent = Intent().putExtra("intent_key", "$root/luna.png")
        val editor = Robolectric.buildActivity(CustomActivity::class.java, intent).setup().get()
        // The editor is ready once image view 19, the body layer, holds a bitmap.
        waitFor("the body") { shown(editor.pendingItems[19]) }
        assertEquals(83, editor.navItems.size)
        assertTrue(editor.navItems[0][1].isSelected)
        assertEquals(editor.navItems[0].size, editor.itemAdapter.itemCount)

        // The head tab, then its first item.
        editor.layerViews[1].performClick()
        assertEquals(editor.navItems[1].size, editor.itemAdapter.itemCount)
        // isUnlocked is set before the pick, so the item is applied directly.
        editor.isUnlocked = true
        // binaryAction is called with item 2 of the head tab and its position 2. The path on view
        // 29 then shows that the pick landed on that layer.
        editor.itemAdapter.binaryAction!!.invoke(editor.navItems[1][2], 2)
        waitFor("the head") { shown(editor.pendingItems[29]) }
        assertEquals("$root/head/1.png", editor.layerPaths[29])

        // Save: the PNG, its entry in data_json.txt, then the add-character screen.
        safeClick(editor.binding.btnSave)
        waitFor("the saved entry") { AppSettings.pendingItems.isNotEmpty() }
        val saved = AppSettings.pendingItems.last()
        assertTrue(File(saved.pathInternal!!).exists())
        // Saved on a transparent ground: a corner, outside every part, lets what lies beneath show.
        assertEquals(0, BitmapFactory.decodeFile(saved.pathInternal!!).getPixel(0, 0) ushr 24)
        waitFor("data_json.txt") { File(editor.filesDir, "data_json.txt").readText().contains(saved.pathInternal!!) }
        // Peek leaves the intent queued, so the nextStartedActivity below still returns it.
        waitFor("the add-character screen") { shadowOf(editor).peekNextStartedActivity() != null }
        val next = shadowOf(editor).nextStartedActivity
        assertEquals(AddCharacterActivity::class.java.name, next.component!!.className)
        assertNotNull(next.getStringExtra(AppSettings.FIRST_SAVE_KEY))
    }

    /**
     * Returns an editor whose body has loaded and that is unlocked, so the picks the tests make
     * are applied directly.
     */
    private fun openEditor(intent: Intent = Intent().putExtra("intent_key", "$root/luna.png")): CustomActivity {
        val editor = Robolectric.buildActivity(CustomActivity::class.java, intent).setup().get()
        waitFor("the body") { shown(editor.pendingItems[19]) }
        editor.isUnlocked = true
        return editor
    }

    /**
     * True only for a BitmapDrawable that holds a bitmap. An empty view, or a drawable of another
     * kind, counts as not shown.
     */
    private fun shown(layer: ImageView) = (layer.drawable as? BitmapDrawable)?.bitmap != null

    /**
     * Sets AppSettings.timestamp to 0 before clicking, so the click does not depend on when an
     * earlier click happened.
     */
    private fun safeClick(view: View) {
        AppSettings.timestamp = 0
        view.performClick()
    }

    @Test
    fun editorTools() {
        val editor = openEditor()
        // The collar (a coloured part): its tab, an item, a colour, then None.
        val collar = editor.layerGroups.indexOfFirst { it.isNotEmpty() && it[0].isMoreColors }
        val collarLayer = CustomActivity.mapLayerIndex(collar)
        editor.layerViews[collar].performClick()
        // A coloured group shows one swatch per colour id.
        assertEquals(editor.layerIds[collar].size, editor.colorAdapter.itemCount)
        editor.itemAdapter.binaryAction!!.invoke(editor.navItems[collar][2], 2)
        waitFor("the collar") { shown(editor.pendingItems[collarLayer]) }
        // Kept so the colour change can be detected by comparing drawables by identity.
        val plain = editor.pendingItems[collarLayer].drawable
        // Swatch 1 is the second colour, DC143C, so the layer path should switch to the
        // collar/DC143C image.
        editor.colorAdapter.clickHandler!!.invoke(1)
        // The new image goes on the layer only after the load and the swatch's selection are done.
        waitFor("the red collar") { editor.pendingItems[collarLayer].drawable !== plain }
        assertEquals("$root/collar/DC143C/1.png", editor.layerPaths[collarLayer])
        assertTrue(editor.layerIds[collar][1].isSelected)
        // Item 0 clears the part: the layer empties and its name becomes "".
        editor.itemAdapter.clickHandler!!.invoke(0)
        waitFor("no collar") { !shown(editor.pendingItems[collarLayer]) }
        assertEquals("", editor.layerNames[collar])

        // Random for the collar (online), then random for the whole cat.
        AppSettings.backHomeLiveData.value = true
        editor.itemAdapter.customAction!!.invoke()
        waitFor("a random collar") { shown(editor.pendingItems[collarLayer]) }
        safeClick(editor.binding.btnRandom)
        // The whole-cat random shows a loading dialog, and its closing marks the end of the work.
        val loading = ShadowDialog.getLatestDialog()
        waitFor("a random cat") { !loading.isShowing }
        assertTrue(editor.layerNames[collar] != "")

        // Flip, hide and show the panels.
        editor.binding.btnFlip.performClick()
        // The flip is done once isRandomized becomes true.
        waitFor("the flip") { editor.isRandomized }
        editor.binding.btnHideView.performClick()
        assertEquals(View.GONE, editor.binding.layoutItem.visibility)
        editor.binding.btnHideView.performClick()
        assertEquals(View.VISIBLE, editor.binding.layoutItem.visibility)

        // Reset, after its question.
        safeClick(editor.binding.btnReset)
        val reset = ShadowDialog.getLatestDialog() as AlertDialogHolder
        safeClick(reset.binding.btnFunction)
        waitFor("the reset") { !reset.isShowing }
        // After reset the head layer is empty but the body is still drawn, and the flip state and
        // the head name are cleared.
        assertFalse(shown(editor.pendingItems[29]))
        assertTrue(shown(editor.pendingItems[19]))
        assertFalse(editor.isRandomized)
        assertEquals("", editor.layerNames[1])

        // Back asks, then goes Home.
        editor.binding.btnBack.performClick()
        val exit = ShadowDialog.getLatestDialog() as AlertDialogHolder
        safeClick(exit.binding.btnFunction)
        waitFor("Home") { shadowOf(editor).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    @Test
    fun editingRestoresTheCatAndReplacesItsEntry() {
        val editor = openEditor()
        editor.layerViews[1].performClick()
        editor.itemAdapter.binaryAction!!.invoke(editor.navItems[1][2], 2)
        waitFor("the head") { shown(editor.pendingItems[29]) }
        editor.binding.btnFlip.performClick()
        waitFor("the flip") { editor.isRandomized }
        safeClick(editor.binding.btnSave)
        waitFor("the saved entry") { AppSettings.pendingItems.isNotEmpty() }
        val saved = AppSettings.pendingItems.last()
        assertTrue(saved.isFlip)

        // The saved entry is set as the cat being edited. Reopening with EDIT_CAT_KEY then
        // restores its parts and flip from that entry.
        AppSettings.dataModel = saved
        val again = openEditor(
            Intent().putExtra("intent_key", saved.avatarId).putExtra(AppSettings.EDIT_CAT_KEY, AppSettings.EDIT_CAT_KEY)
        )
        waitFor("the head back") { shown(again.pendingItems[29]) }
        assertTrue(again.isFlipped)
        assertTrue(again.isRandomized)
        safeClick(again.binding.btnSave)
        waitFor("the result") { again.isFinishing }
        // Still one entry after the second save: the edit replaced the saved cat instead of adding
        // a new one.
        assertEquals(1, AppSettings.pendingItems.size)
        val result = shadowOf(again).resultIntent
        // The editor finishes and returns the replaced entry's internal path under
        // EDIT_CAT_SUCCESS_KEY.
        assertEquals(AppSettings.pendingItems[0].pathInternal, result.getStringExtra(AppSettings.EDIT_CAT_SUCCESS_KEY))
    }
}
