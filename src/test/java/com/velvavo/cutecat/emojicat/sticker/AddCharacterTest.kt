/*
 * Drives the add-character editor under Robolectric through all its controls: the arriving cat,
 * the saved-cat list with create, edit and delete, stickers, background images, colours and the
 * picker, styled text, lock, hide, music, reset, back and save. Each test opens the editor through
 * the shared EditorUi helpers, acts by tapping views or list rows, and then checks the canvas's
 * draw list, binding views, toasts, dialogs and started activities. Asynchronous effects are
 * awaited through waitFor conditions. Where a test checks that nothing happens, it waits a fixed
 * real time and calls StartUi.idle before asserting.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.network.AppSettings
import app.network.ColorPalette
import com.velvavo.cutecat.emojicat.sticker.EditorUi.dialog
import com.velvavo.cutecat.emojicat.sticker.EditorUi.editor
import com.velvavo.cutecat.emojicat.sticker.EditorUi.offline
import com.velvavo.cutecat.emojicat.sticker.EditorUi.row
import com.velvavo.cutecat.emojicat.sticker.EditorUi.saveCats
import com.velvavo.cutecat.emojicat.sticker.EditorUi.tapInDialog
import com.velvavo.cutecat.emojicat.sticker.EditorUi.tapRow
import com.velvavo.cutecat.emojicat.sticker.EditorUi.waitFor
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.tap
import com.velvavo.cutecat.emojicat.sticker.ui.CreateActivity
import com.velvavo.cutecat.emojicat.sticker.ui.CustomActivity
import com.velvavo.cutecat.emojicat.sticker.ui.SuccessfullyActivity
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import dialog.ui.AddCharacterDialog
import dialog.ui.ColorPickerDialog
import org.junit.After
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The add-character editor, opened as the custom editor opens it after a save. */
@RunWith(RobolectricTestRunner::class)
class AddCharacterTest {
    @Before
    fun setUp() = EditorUi.setUp()

    @After
    fun tearDown() = EditorUi.tearDown()

    /**
     * The canvas's draw list, read straight from the binding; its size counts the items placed, in
     * the order they were added, with the arriving cat at index 0.
     */
    private fun draws(editor: AddCharacterActivity) = editor.binding.drawView.draws

    /**
     * Resource id that the ImageView's drawable was created from, read through its Robolectric
     * shadow, so icon checks can compare against R.drawable ids.
     */
    private fun icon(v: android.widget.ImageView) = shadowOf(v.drawable).createdFromResId

    @Test
    fun arrivingCatIsOnTheCanvasAndTheListShowsTheSavedCats() {
        // saveCats(2) returns the older cat at index 0 and the newer at index 1; the editor opens
        // with the newer one.
        val editor = editor(saveCats(2))
        assertEquals(42, draws(editor)[0].height) // cat2, the one just saved
        val list = editor.binding.rcvCat
        // Three rows: the add-new header at position 0 plus the two saved cats.
        waitFor("two cats and the header") { list.adapter!!.itemCount == 3 }
        val header = row(list, 0)
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.addCat)!!.visibility)
        assertEquals(app.getString(R.string.new_cat), header.findViewById<TextView>(R.id.txtNewCat)!!.text.toString())
        // Row 1, the first cat row, shows in its normal state rather than any other mode.
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.normal)!!.visibility)
        // With a draw on the canvas, save shows its can-save icon; the reset test shows the
        // opposite icon once the canvas is empty.
        assertEquals(R.drawable.ic_save, icon(editor.binding.btnSave))
    }

    @Test
    fun aCatThatCannotBeReadClosesTheLoadingWithAnError() {
        // The extra points at a file that was never written, so reading the cat fails.
        val intent = Intent(app, AddCharacterActivity::class.java).putExtra(AppSettings.keyCharacterImage, File(app.filesDir, "gone.png").absolutePath)
        val editor = StartUi.launch(AddCharacterActivity::class.java, intent)
        val error = app.getString(R.string.an_error_occurred_please_try_again_later)
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == error }
        // The failure must also dismiss the loading dialog, not only show the toast.
        assertFalse(editor.loading.isShowing)
        assertTrue(draws(editor).isEmpty())
    }

    @Test
    fun catListAddsANewCatEditsAndDeletes() {
        val cats = saveCats(2)
        val editor = editor(cats)
        val list = editor.binding.rcvCat
        waitFor("cats listed") { list.adapter!!.itemCount == 3 }
        // Rows run header, cat2, cat1, so row 2 is the older cat; tapping it adds a second draw,
        // whose height is 41.
        tapRow(list, 2) // cat1 (newest first)
        waitFor("cat1 on the canvas") { draws(editor).size == 2 }
        assertEquals(41, draws(editor)[1].height)

        tapRow(list, 0, R.id.addCat) // new cat: Create, and its cat comes back
        // The header's add button starts CreateActivity for a result, with the shared create
        // request code.
        val create = shadowOf(editor).nextStartedActivityForResult
        assertEquals(CreateActivity::class.java.name, create.intent.component!!.className)
        assertEquals(AppSettings.createRequestCode, create.requestCode)
        // Returning cats[0]'s path as the result image adds a third draw.
        shadowOf(editor).receiveResult(create.intent, Activity.RESULT_OK, Intent().putExtra(AppSettings.keyResultImage, cats[0].pathInternal))
        waitFor("the new cat on the canvas") { draws(editor).size == 3 }

        AppSettings.backHomeLiveData.value = true // online: the monitor's reachability check passed
        tapRow(list, 1, R.id.btnEdit) // edit cat2: the custom editor, and its result comes back
        var edit: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The custom editor starts asynchronously, so the next started activity is read inside the
        // waitFor condition until it is non-null instead of being read once.
        waitFor("the custom editor opens") { edit = shadowOf(editor).nextStartedActivityForResult; edit != null }
        assertEquals(CustomActivity::class.java.name, edit!!.intent.component!!.className)
        // The edit intent carries the cat's avatar id under intent_key, not its file path.
        assertEquals(cats[1].avatarId, edit!!.intent.getStringExtra("intent_key"))
        // The returned image becomes the fourth draw.
        shadowOf(editor).receiveResult(edit!!.intent, Activity.RESULT_OK, Intent().putExtra(AppSettings.keyResultImage, cats[1].pathInternal))
        waitFor("the edited cat on the canvas") { draws(editor).size == 4 }

        tapRow(list, 1, R.id.btnDelete) // delete cat2, confirmed
        // Confirming removes cat2: the list drops to the header plus one row, cat2's file is
        // deleted, and data_json.txt keeps only cats[0]'s path.
        tapInDialog(R.id.btnFunction)
        waitFor("cat2 gone from the list") { list.adapter!!.itemCount == 2 }
        assertFalse(File(cats[1].pathInternal!!).exists())
        assertEquals(listOf(cats[0].pathInternal), AppSettings.readListFromFile(app, "data_json.txt").map { it.pathInternal })
    }

    @Test
    fun stickerCategoryThenItemGoesOnTheCanvas() {
        val editor = editor()
        tap(editor.binding.btnSticker)
        // Two sticker categories are expected.
        waitFor("sticker categories") { editor.binding.rcvStickerCategory.adapter!!.itemCount == 2 }
        tapRow(editor.binding.rcvStickerCategory, 1)
        // Selecting category 1 marks it selected and fills the sticker list with exactly its
        // items.
        assertTrue(editor.viewModel.stickerCategories[1].isSelected)
        assertEquals(editor.viewModel.stickerCategories[1].items.size, editor.binding.rcvSticker.adapter!!.itemCount)
        // The first sticker of that category becomes the second draw.
        tapRow(editor.binding.rcvSticker, 0)
        waitFor("the sticker on the canvas") { draws(editor).size == 2 }
    }

    @Test
    fun backgroundImageColourAndPicker() {
        val editor = editor()
        val bg = editor.binding.imvBg
        tap(editor.binding.btnBackground)
        // Three background categories are expected before one is picked.
        waitFor("background categories") { editor.binding.rcvCategoryBackgroundImage.adapter!!.itemCount == 3 }
        tapRow(editor.binding.rcvCategoryBackgroundImage, 1)
        tapRow(editor.binding.rcvBackground, 1, R.id.imvImage) // an image of the category
        waitFor("the image fills the background") { (bg.drawable as? BitmapDrawable)?.bitmap != null }
        // Category 1, image 1 must both fill imvBg with a bitmap and be marked selected in the
        // view model.
        assertTrue(editor.viewModel.backgroundCategories[1].items[1].isSelected)

        tapRow(editor.binding.rcvBackground, 0, R.id.lnlAddItem) // a picked image
        // Item 0 of the background list is the add-from-gallery tile; tapping it starts an
        // ACTION_PICK, and the test pins its request code at 103.
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(103, pick.requestCode)
        val picked = File(app.cacheDir, "picked.png")
        // A 30x77 PNG is written so that its height, 77, tells the picked image apart from the
        // category image already shown.
        picked.outputStream().use { Bitmap.createBitmap(30, 77, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor("the picked image fills the background") { (bg.drawable as? BitmapDrawable)?.bitmap?.height == 77 }

        tap(editor.binding.btnColor)
        tapRow(editor.binding.rcvColor, 3) // a swatch
        val swatch = editor.viewModel.colors[3].color
        // Choosing swatch 3 clears the image bitmap, paints the view background with that swatch's
        // colour, and marks the swatch selected.
        assertNull((bg.drawable as? BitmapDrawable)?.bitmap)
        assertEquals(swatch, (bg.background as ColorDrawable).color)
        assertTrue(editor.viewModel.colors[3].isSelected)

        tapRow(editor.binding.rcvColor, 0) // the colour picker
        // Row 0 of the colour list opens the ColorPickerDialog instead of applying a colour.
        val picker = dialog() as ColorPickerDialog
        val wheel = picker.findViewById<View>(R.id.colorPickerView)!!
        val t = SystemClock.uptimeMillis()
        // A down and an up, one pixel in from the wheel's top-right corner, choose a colour; the
        // checks only require that it differs from swatch 3 and equals the dialog's selectedColor.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.width - 1f, 1f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, wheel.width - 1f, 1f, 0))
        tap(picker.findViewById<View>(R.id.btnDone)!!)
        // Done closes the dialog and applies the chosen colour to the background.
        assertFalse(picker.isShowing)
        val picked2 = (bg.background as ColorDrawable).color
        assertTrue(picked2 != swatch && picked2 == picker.selectedColor)
    }

    @Test
    fun typedTextWithFontAndColourBecomesADraw() {
        val editor = editor()
        val b = editor.binding
        tap(b.btnText)
        tap(b.btnDoneText) // empty text: the code's message, no draw
        assertEquals(app.getString(R.string.null_edt), ShadowToast.getTextOfLatestToast())
        // Only the arriving cat remains, so the count stays at 1.
        assertEquals(1, draws(editor).size)

        // Padded input shows trimmed in the preview: "  meow " becomes "meow".
        b.edtText.setText("  meow ")
        tapRow(b.rcvFont, 2)
        tapRow(b.rcvColorText, 3)
        // Font 2 and text colour 3 are read from the same palette lists the rows are built from,
        // so the checks follow any palette change.
        val font = ColorPalette.getFonts()[2].value
        val colour = ColorPalette.getTextColors(app)[3].value
        assertEquals("meow", b.txtGetText.text.toString())
        assertEquals(colour, b.txtGetText.currentTextColor)
        assertEquals(ResourcesCompat.getFont(app, font), b.txtGetText.typeface)
        tap(b.btnDoneText)
        // Done adds the styled text as the second draw.
        assertEquals(2, draws(editor).size)
        assertEquals("", b.edtText.text.toString()) // the style goes back to the defaults
        // After a draw, the input falls back to text colour 1, the default.
        assertEquals(ColorPalette.getTextColors(app)[1].value, b.edtText.currentTextColor)
    }

    @Test
    fun lockHideMusicResetAndBack() {
        val theme = "android.resource://${app.packageName}/${R.raw.theme}"
        // ShadowMediaPlayer needs media info registered for this data source before
        // MediaPlayer.create can prepare it; here the info gives a 60000 ms duration and no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(theme), ShadowMediaPlayer.MediaInfo(60000, 0))
        // A playing player and isMusic set to true come first, so that the music button has
        // something to stop.
        AppSettings.mediaPlayer = MediaPlayer.create(app, R.raw.theme).apply { start() }
        AppSettings.isMusic = true
        val editor = editor()
        val b = editor.binding

        tap(b.btnLock)
        // Lock applies to the current draw and switches the button to the lock icon.
        assertTrue(editor.currentDraw!!.lock)
        assertEquals(R.drawable.ic_lock, icon(b.btnLock))
        tap(b.btnHideView)
        // Hide toggles the whole layoutParent between GONE and VISIBLE and shows ic_show while the
        // panel is hidden.
        assertEquals(View.GONE, b.layoutParent.visibility)
        assertEquals(R.drawable.ic_show, icon(b.btnHideView))
        tap(b.btnHideView)
        assertEquals(View.VISIBLE, b.layoutParent.visibility)
        tap(b.btnMusic)
        // The music button stops the shared player and shows the music-off icon.
        assertFalse(AppSettings.mediaPlayer!!.isPlaying)
        assertEquals(R.drawable.ic_music_off, icon(b.btnMusic))

        tap(b.btnBack) // unsaved: asks; cancel stays
        tapInDialog(R.id.btnCancel)
        assertFalse(editor.isFinishing)
        tap(b.btnReset) // confirmed reset empties the canvas
        tapInDialog(R.id.btnFunction)
        // A confirmed reset empties the draw list and switches save to its cannot-save icon.
        assertTrue(draws(editor).isEmpty())
        assertEquals(R.drawable.ic_cant_save, icon(b.btnSave))
        tap(b.btnBack) // nothing unsaved: closes at once
        assertTrue(editor.isFinishing)
    }

    @Test
    fun saveWritesThePngAndOpensTheSuccessScreen() {
        val editor = editor()
        tap(editor.binding.btnSave)
        var next: Intent? = null
        // Saving the arriving cat starts SuccessfullyActivity asynchronously, so the started
        // activity is read inside the waitFor condition.
        waitFor("the success screen opens") { next = shadowOf(editor).nextStartedActivity; next != null }
        assertEquals(SuccessfullyActivity::class.java.name, next!!.component!!.className)
        val png = File(next!!.getStringExtra("intent_key")!!)
        assertEquals(File(app.filesDir, AppSettings.DESIGN_NAME), png.parentFile)
        // The intent_key path must name a non-empty PNG inside filesDir's DESIGN_NAME folder.
        assertTrue(png.name.endsWith(".png") && png.length() > 0)
    }

    // The rules these jobs rest on.

    @Test
    fun offlineTheListsShowTheNoInternetDialogAndChangeNothing() {
        val editor = editor()
        tap(editor.binding.btnSticker)
        // The categories load while still online; offline() comes only afterwards, so the taps
        // reach a populated list and hit the offline check.
        waitFor("sticker categories") { editor.binding.rcvStickerCategory.adapter!!.itemCount == 2 }
        offline()
        tapRow(editor.binding.rcvStickerCategory, 1)
        assertTrue(dialog() is AddCharacterDialog)
        // Offline, a category tap shows AddCharacterDialog and leaves the category unselected.
        assertFalse(editor.viewModel.stickerCategories[1].isSelected)
        dialog().dismiss()
        tapRow(editor.binding.rcvSticker, 0)
        // A sticker tap is refused the same way.
        assertTrue(dialog() is AddCharacterDialog && dialog().isShowing)
        dialog().dismiss()
        tap(editor.binding.btnBackground)
        tapRow(editor.binding.rcvBackground, 1, R.id.imvImage)
        assertTrue(dialog() is AddCharacterDialog && dialog().isShowing)
        // Nothing observable marks this point, so the test waits 300 ms of real time and calls
        // StartUi.idle before checking that no draw and no background image arrived.
        java.util.concurrent.CountDownLatch(1).await(300, java.util.concurrent.TimeUnit.MILLISECONDS); StartUi.idle()
        assertEquals(1, draws(editor).size)
        assertNull(editor.binding.imvBg.drawable)
    }

    @Test
    fun openedOfflineTheEditorOffersOnlyTheNoInternetDialog() {
        // Going offline before launch means the editor only shows AddCharacterDialog and never
        // places the passed cat.
        offline()
        val editor = StartUi.launch(AddCharacterActivity::class.java,
            Intent(app, AddCharacterActivity::class.java).putExtra(AppSettings.keyCharacterImage, saveCats(1)[0].pathInternal))
        val d = dialog() as AddCharacterDialog
        assertTrue(d.isShowing)
        assertTrue(draws(editor).isEmpty())
    }

    @Test
    fun emptyCanvasSavesNothingAndResetAsksNothing() {
        val editor = editor()
        tap(editor.binding.btnReset)
        tapInDialog(R.id.btnFunction)
        // The dialog count is taken after the first reset has emptied the canvas, so a second
        // reset on the empty canvas must add no dialog.
        val shown = ShadowDialog.getShownDialogs().size
        tap(editor.binding.btnReset) // nothing to reset: no dialog
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        tap(editor.binding.btnSave)
        // The same fixed wait as the offline test, so that any late start would already be
        // visible.
        java.util.concurrent.CountDownLatch(1).await(300, java.util.concurrent.TimeUnit.MILLISECONDS); StartUi.idle()
        assertNull(shadowOf(editor).nextStartedActivity)
        // listFiles() returns null when the folder does not exist, and comparing with true counts
        // that as empty, so both an absent and an empty folder pass.
        assertFalse(File(app.filesDir, AppSettings.DESIGN_NAME).listFiles()?.isNotEmpty() == true)
    }

    @Test
    fun cancelledDeleteAndCancelledPickKeepEverything() {
        val cats = saveCats(2)
        val editor = editor(cats)
        val list = editor.binding.rcvCat
        waitFor("cats listed") { list.adapter!!.itemCount == 3 }
        tapRow(list, 1, R.id.btnDelete)
        tapInDialog(R.id.btnCancel)
        // The cancelled delete keeps all three rows and cat2's file.
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(File(cats[1].pathInternal!!).exists())
        tap(editor.binding.btnBackground)
        tapRow(editor.binding.rcvBackground, 0, R.id.lnlAddItem)
        val pick = shadowOf(editor).nextStartedActivityForResult
        // A cancelled pick with no data leaves the background without a drawable and the canvas
        // with its one draw.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        assertNull(editor.binding.imvBg.drawable)
        assertEquals(1, draws(editor).size)
    }
}
