/*
 * Keeps an item's content and its placement as one Matrix, and drawing, hit testing and the mapped
 * corners, centre and bounds all pass through that matrix. Subclasses change only width, height
 * and drawContent. The flip lives in draw alone and mirrors about the centre, so bounds and hit
 * tests ignore it.
 */
package com.velvavo.cutecat.emojicat.sticker.model.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF

/**
 * One item on the draw view: its content sits in its own bounds (0, 0, width, height) and the
 * matrix places it on the view. A locked draw can be selected but not moved, scaled, rotated,
 * flipped or deleted. A plain Draw shows a bitmap (setDrawing) read from a file (setPathDraw).
 */
open class Draw {
    val matrix = Matrix()
    var lock = false
    var isFlipped = false
    private var bitmap: Bitmap? = null
    private var pathDraw: String? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun setDrawing(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun getDrawing(): Bitmap? = bitmap

    fun setPathDraw(path: String) {
        pathDraw = path
    }

    fun getPathDraw(): String? = pathDraw

    /**
     * With no bitmap the item is 0 by 0, so every mapped point collapses onto the matrix's
     * translation.
     */
    open val width: Int get() = bitmap?.width ?: 0
    open val height: Int get() = bitmap?.height ?: 0

    /** Draws the content in its own bounds; the caller applies the matrix. */
    open fun drawContent(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, paint) }
    }

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        if (isFlipped) {
            // A 200 wide item pivots at x = 100, so x = 0 lands on 200 and the content stays
            // within its bounds.
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
        }
        drawContent(canvas)
        canvas.restore()
    }

    /** The four corners on the view: left-top, right-top, left-bottom, right-bottom. */
    fun mappedCorners(): FloatArray {
        // Stored as x, y pairs, so after mapping corner i sits at indices 2i and 2i + 1.
        val points = floatArrayOf(
            0f, 0f, width.toFloat(), 0f,
            0f, height.toFloat(), width.toFloat(), height.toFloat()
        )
        matrix.mapPoints(points)
        return points
    }

    fun mappedCenter(): PointF {
        val point = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    fun mappedBounds(): RectF {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // mapRect gives the axis-aligned box around the mapped item, so a 100 by 100 item turned
        // 45 degrees yields a box about 141 wide.
        matrix.mapRect(rect)
        return rect
    }

    /** Whether the view point (x, y) falls on this draw, rotation included. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        // A matrix that cannot be inverted, such as one scaled to zero, cannot be hit. Otherwise
        // the point is taken back into content space, so rotation and scale need no special case
        // and edges count as inside.
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }

    /** The current scale of the matrix (the same on both axes for these draws). */
    fun currentScale(): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        // MSCALE_X is s cos a and MSKEW_Y is s sin a, so their hypotenuse is s at any angle: scale
        // 2 at 90 degrees gives 0 and 2, hence 2.
        return Math.hypot(values[Matrix.MSCALE_X].toDouble(), values[Matrix.MSKEW_Y].toDouble()).toFloat()
    }

    /** The current rotation of the matrix in degrees. */
    fun currentAngle(): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        // MSKEW_X is -s sin a, so atan2 gives -a before the sign flip: at 30 degrees it reads
        // -0.5s against 0.866s, giving 30, within -180 to 180.
        return Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X].toDouble(), values[Matrix.MSCALE_X].toDouble())).toFloat() * -1f
    }

    open fun release() {
        bitmap = null
    }
}
