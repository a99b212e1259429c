/*
 * Takes a speech bubble from the editor's speech tab through its dialog. The text, font, colour
 * and size must reach the preview label, and Done must add a drawing to the editor's canvas.
 * EditorUi.setUp and tearDown bracket every test. openBubble waits for the categories before
 * tapping rows, and the first test waits for the bubble image and the canvas, since these fill in
 * later.
 */
package com.velvavo.cutecat.emojicat.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.velvavo.cutecat.emojicat.sticker.EditorUi.dialog
import com.velvavo.cutecat.emojicat.sticker.EditorUi.editor
import com.velvavo.cutecat.emojicat.sticker.EditorUi.tapRow
import com.velvavo.cutecat.emojicat.sticker.EditorUi.waitFor
import com.velvavo.cutecat.emojicat.sticker.StartUi.app
import com.velvavo.cutecat.emojicat.sticker.StartUi.tap
import com.velvavo.cutecat.emojicat.sticker.ui.add_character.AddCharacterActivity
import databinding.DialogSpeechBubbleBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ui.speechbubble.SpeechBubbleDialog

/** A speech bubble from the editor's list, written on in its dialog, goes onto the canvas. */
@RunWith(RobolectricTestRunner::class)
class SpeechBubbleTest {
    @Before
    fun setUp() = EditorUi.setUp()

    @After
    fun tearDown() = EditorUi.tearDown()

    /** The editor's speech tab: the second category, then its first bubble. */
    private fun openBubble(editor: AddCharacterActivity): SpeechBubbleDialog {
        tap(editor.binding.btnSpeech)
        // Both categories must be listed before the second can be tapped; an earlier tap would
        // find no row.
        waitFor("bubble categories") { editor.binding.rcvSpeechCategory.adapter!!.itemCount == 2 }
        tapRow(editor.binding.rcvSpeechCategory, 1)
        tapRow(editor.binding.rcvSpeech, 0)
        return dialog() as SpeechBubbleDialog
    }

    /** Native graphics, so that the draw's pixels can be read. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bubbleTextFontColourAndSizeThenDonePutsItOnTheCanvas() {
        val editor = editor()
        val bubble = openBubble(editor)
        val b = bubble.binding() as DialogSpeechBubbleBinding
        b.edtText.setText("hello")
        tap(b.btnFont)
        assertEquals(View.VISIBLE, b.rcvFont.visibility)
        // Row 3 of the font list is the nova_script face checked below, and row 4 of the colours
        // is color_2.
        tapRow(b.rcvFont, 3)
        tap(b.btnColor)
        // Opening the colour list hides the font list, so only one picker shows at a time.
        assertEquals(View.GONE, b.rcvFont.visibility)
        tapRow(b.rcvTextColor, 4)
        val t = SystemClock.uptimeMillis()
        b.seekBarSize.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, b.seekBarSize.width / 2f, 0f, 0))

        assertEquals("hello", b.tvGetText.text.toString())
        assertEquals(View.VISIBLE, b.tvGetText.visibility)
        assertEquals(ResourcesCompat.getFont(app, R.font.nova_script), b.tvGetText.typeface)
        assertEquals(ContextCompat.getColor(app, R.color.color_2), b.tvGetText.currentTextColor)
        // The size runs from 6 sp at zero progress to 28 sp at full: 22 × 0.97 + 6 = 27.34 sp. It
        // is compared in pixels within 0.01.
        val sp = (28f - 6f) * 0.97f + 6f // the top of the slider: 97 %
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, app.resources.displayMetrics), b.tvGetText.textSize, 0.01f)

        waitFor("the bubble image") { b.imvImage.drawable != null }
        // An opaque frame behind the bubble leaves the bubble and its text on top.
        b.flText.setBackgroundColor(Color.WHITE)
        tap(b.btnDone)
        assertFalse(bubble.isShowing)
        // The canvas already held one draw, so a count of 2 means the bubble was added.
        waitFor("the bubble on the canvas") { editor.binding.drawView.draws.size == 2 }
        // The draw shows the bubble (the content server's outline colour), not one flat box.
        val draw = editor.binding.drawView.draws.last()
        // The bubble draw is rendered alone into its own bitmap so its pixels can be read.
        val shot = Bitmap.createBitmap(draw.width, draw.height, Bitmap.Config.ARGB_8888)
        draw.drawContent(Canvas(shot))
        val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
        assertTrue("bubble outline", pixels.any { it == 0xFF282828.toInt() })
        assertTrue("more than one colour", pixels.distinct().size > 1)
    }

    @Test
    fun blankTextHidesTheBubbleLabel() {
        val bubble = openBubble(editor())
        val b = bubble.binding() as DialogSpeechBubbleBinding
        b.edtText.setText("hi")
        assertEquals(View.VISIBLE, b.tvGetText.visibility)
        b.edtText.setText("   ")
        // Text that is only whitespace counts as blank and hides the label.
        assertEquals(View.GONE, b.tvGetText.visibility)
    }
}
