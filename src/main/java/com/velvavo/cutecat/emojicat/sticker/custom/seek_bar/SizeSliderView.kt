/*
 * A vertical slider view that holds an integer progress between a settable minimum and 100. It
 * draws that progress as a wedge that narrows toward the bottom, with a thumb icon at the current
 * level, and updates it from touch drags. Drawing reads progress, minValue and the height-based
 * track ends on every frame, so the setters only store a value and invalidate. Only touch input
 * fires onSizeChanged.
 */
package com.velvavo.cutecat.emojicat.sticker.custom.seek_bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.velvavo.cutecat.emojicat.sticker.R

class SizeSliderView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Called with the new progress only when a drag changes it; setProgress and setMinValue never
     * call it.
     */
    var onSizeChanged: ((Int) -> Unit)? = null

    private val maxValue = 100
    private var minValue = 0
    private var progress = 50
    
    private val thumbDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_emoji_maker_progress_thumb)!!
    private val thumbSize = 18f * resources.displayMetrics.density
    private val trackInset = 2f * resources.displayMetrics.density
    private val trackPadding = 8f * resources.displayMetrics.density

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        style = Paint.Style.FILL
    }

    /**
     * Top end of the track, so a higher progress moves the thumb toward a smaller y.
     */
    private val endY: Float
        get() = trackPadding
    /**
     * Bottom end of the track, computed from the current height so it follows layout changes.
     */
    private val startY: Float
        get() = height - trackPadding

    private val strokeWidth = 1f * resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        style = Paint.Style.STROKE
        this.strokeWidth = this@SizeSliderView.strokeWidth
    }

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        style = Paint.Style.FILL
    }

    private val barBgFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        style = Paint.Style.FILL
    }

    fun setProgress(value: Int) {
        // Out-of-range values are clamped, so 130 becomes 100.
        progress = value.coerceIn(minValue, maxValue)
        invalidate()
    }

    fun getProgress(): Int = progress

    /**
     * min must not exceed maxValue, because coerceIn throws when its lower bound is above its
     * upper bound.
     */
    fun setMinValue(min: Int) {
        minValue = min
        progress = progress.coerceIn(min, maxValue)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f

        // Maps progress to 0..1 along the track, so minValue 0 and progress 50 give 0.5.
        val fraction = (progress - minValue).toFloat() / (maxValue - minValue)
        val trackHeight = startY - endY
        val thumbCenterY = startY - (trackHeight * fraction)

        // Tính chiều rộng tại thumb: co giãn từ trackInset → trackPadding
        val thumbRadius = (trackPadding - trackInset) * fraction + trackInset

        // Vẽ bar dạng curtain
        val path = Path().apply {
            // At fraction 0.5 the half-width at the thumb is (8-2)*0.5+2 = 5 dp. This upper part
            // widens from there to 8 dp at the top.
            moveTo(cx - thumbRadius, thumbCenterY)
            lineTo(cx - trackPadding, endY)
            lineTo(cx + trackPadding, endY)
            lineTo(cx + thumbRadius, thumbCenterY)
            close()
        }
        canvas.drawPath(path, barBgFill)

        // fill
        val fillPath = Path().apply {
            // The filled part runs from a 2 dp half-width at the bottom up to the thumb.
            moveTo(cx - trackInset, startY)
            lineTo(cx - thumbRadius, thumbCenterY)
            lineTo(cx + thumbRadius, thumbCenterY)
            lineTo(cx + trackInset,  startY)
            close()
        }
        canvas.drawPath(fillPath, fill)


        val half = thumbSize / 2
        thumbDrawable.setBounds(
            (cx - half).toInt(),
            (thumbCenterY - half).toInt(),
            (cx + half).toInt(),
            (thumbCenterY + half).toInt()
        )
        thumbDrawable.draw(canvas)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                val trackHeight = startY - endY
                // Clamping y maps drags above or below the track to its ends.
                val y = event.y.coerceIn(endY, startY)
                // Inverts the drawing mapping: a touch halfway up with minValue 0 gives 0.5*100 =
                // 50, and toInt truncates.
                var raw = (minValue + (startY - y) / trackHeight * (maxValue - minValue)).toInt()

                // Giới hạn trong khoảng 7% → 97% của maxValue
                val lowerLimit = (0.07f * maxValue).toInt()
                val upperLimit = (maxValue * 0.97f).toInt()
                if (raw < lowerLimit) raw = lowerLimit

                // The result stays within 7..97 unless minValue is higher, in which case minValue
                // wins; a touch at the very bottom yields 7.
                val newProgress = (if (raw <= upperLimit) raw else upperLimit).coerceIn(minValue, maxValue)
                // Skips the callback and the redraw while the drag stays on the same integer
                // value.
                if (newProgress != progress) {
                    progress = newProgress
                    onSizeChanged?.invoke(progress)
                    invalidate()
                }
                // Consumes down and move events so that later moves of the gesture keep arriving.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
