/*
 * Draws a speech-bubble shape: a rounded rectangle with a small triangular arrow on one side, or a
 * plain rounded rectangle when the direction is NONE. Each setter stores its value and calls
 * invalidateSelf, so the next draw picks it up. draw fills the bubble path and then outlines it
 * only when a visible stroke is configured. The outline uses bounds inset by half the stroke
 * width. appendBubbleShape chooses one per-direction builder that traces the body corners and
 * arrow into a Path. Intrinsic size is a fixed 200x120 base, plus the arrow depth on its axis and
 * twice the stroke width.
 */
package com.briretia.paylater.widget.guide

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class BubbleDrawable : Drawable() {

    /**
     * setFillColor keeps this paint's color in step with fillColor; setAlpha and setColorFilter
     * also change this paint.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * Starts transparent with zero width, so draw skips the outline until both a positive width
     * and a non-transparent color are set.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        style = Paint.Style.STROKE
        strokeWidth = 0f
    }

    private val path = Path()

    /**
     * Each body corner uses this value as the straight-edge inset and as the distance to the
     * quadTo control point, so corners are quadratic curves, not circular arcs.
     */
    private var cornerRadius: Float = 12f

    private var arrowDirection: ArrowDirection = ArrowDirection.BOTTOM

    /**
     * Moves the arrow centre away from the middle of its edge, rightward or downward when
     * positive; with bounds 0..200 and offset -40, a TOP or BOTTOM arrow is centred at x 60.
     */
    private var arrowOffset: Float = 0f

    private var arrowWidth: Float = 24f
    /**
     * The arrow depth, taken off the bounds on the arrow side; it can be read from outside but
     * changed only through setArrowSize.
     */
    var arrowHeight: Float = 12f
        private set
    private var strokeWidth: Float = 0f
    private var strokeColor: Int = Color.TRANSPARENT
    private var fillColor: Int = Color.WHITE

    /**
     * Rounds the arrow tip: the tip curve starts arrowRadius before the apex on each axis and ends
     * arrowRadius after it.
     */
    private var arrowRadius: Float = 4f

    enum class ArrowDirection {
        /**
         * NONE draws a rounded rectangle and adds nothing to the intrinsic size.
         */
        TOP, BOTTOM, LEFT, RIGHT, NONE
    }

    /**
     * 设置箭头圆角半径
     */
    fun setArrowRadius(radius: Float) {
        arrowRadius = radius
        invalidateSelf()
    }

    /**
     * 设置箭头方向
     */
    fun setArrowDirection(direction: ArrowDirection) {
        arrowDirection = direction
        invalidateSelf()
    }

    fun setArrowOffset(offset: Float) {
        arrowOffset = offset
        invalidateSelf()
    }

    /**
     * 设置箭头尺寸
     */
    fun setArrowSize(width: Float, height: Float) {
        arrowWidth = width
        arrowHeight = height
        invalidateSelf()
    }

    /**
     * 设置填充颜色
     */
    fun setFillColor(color: Int) {
        fillColor = color
        fillPaint.color = color
        invalidateSelf()
    }

    /**
     * 设置描边
     */
    fun setStroke(width: Float, color: Int) {
        setStrokeWidth(width)
        setStrokeColor(color)
    }

    /**
     * 设置描边颜色
     */
    fun setStrokeColor(color: Int) {
        strokeColor = color
        strokePaint.color = color
        invalidateSelf()
    }

    /**
     * 设置描边宽度
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        strokePaint.strokeWidth = width
        invalidateSelf()
    }

    /**
     * 设置圆角半径
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // An empty bounds rect has nothing to draw.
        if (bounds.isEmpty) return

        // 绘制填充
        drawFill(canvas, bounds)

        // 绘制描边
        if (strokeWidth > 0 && strokeColor != Color.TRANSPARENT) {
            drawStroke(canvas, bounds)
        }
    }

    private fun drawFill(canvas: Canvas, bounds: Rect) {
        // path is a reused field, so it is cleared before each draw; without the reset, shapes
        // from earlier draws would pile up in it.
        path.reset()
        appendBubbleShape(path, bounds)
        canvas.drawPath(path, fillPaint)
    }

    private fun drawStroke(canvas: Canvas, bounds: Rect) {
        val halfStroke = strokeWidth / 2
        // The inset keeps the centred stroke inside the bounds, and toInt truncates it; with width
        // 3 and bounds (0,0,200,132), halfStroke is 1.5 and the result is (1,1,198,130).
        val adjustBounds = Rect(
            (bounds.left + halfStroke).toInt(),
            (bounds.top + halfStroke).toInt(),
            (bounds.right - halfStroke).toInt(),
            (bounds.bottom - halfStroke).toInt()
        )
        val strokePath = Path()
        addBubblePath(strokePath, adjustBounds)
        canvas.drawPath(strokePath, strokePaint)
    }

    private fun appendBubbleShape(path: Path, bounds: Rect) {
        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        val right = bounds.right.toFloat()
        val bottom = bounds.bottom.toFloat()

        // Each arrow builder appends one closed-looking outline that starts and ends at the same
        // corner point.
        when (arrowDirection) {
            ArrowDirection.BOTTOM -> appendBottomArrow(path, left, top, right, bottom)
            ArrowDirection.TOP -> appendTopArrow(path, left, top, right, bottom)
            ArrowDirection.LEFT -> appendLeftArrow(path, left, top, right, bottom)
            ArrowDirection.RIGHT -> appendRightArrow(path, left, top, right, bottom)
            // Only this branch uses addRoundRect, so its corners are true arcs, unlike the quadTo
            // corners of the arrow shapes.
            ArrowDirection.NONE -> path.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    private fun appendBottomArrow(path: Path, left: Float, top: Float, right: Float, bottom: Float) {
        // With bounds (0,0,200,132), arrowHeight 12 and offset 0, the centre x is 100 and the body
        // bottom is at y 120.
        val arrowCenterX = left + (right - left) / 2 + arrowOffset
        val arrowBottomY = bottom - arrowHeight

        path.moveTo(left + cornerRadius, top)
        path.lineTo(right - cornerRadius, top)
        path.quadTo(right, top, right, top + cornerRadius)

        path.lineTo(right, arrowBottomY - cornerRadius)
        path.quadTo(right, arrowBottomY, right - cornerRadius, arrowBottomY)

        // With arrowWidth 24 and a centre at 100, the arrow base runs from x 112 to x 88 along the
        // body edge.
        path.lineTo(arrowCenterX + arrowWidth / 2, arrowBottomY)

        path.lineTo(arrowCenterX + arrowRadius, bottom - arrowRadius)
        // Apex at the real bottom edge; with arrowRadius 4 the curve runs from (104,128) through
        // control (100,132) to (96,128).
        path.quadTo(arrowCenterX, bottom, arrowCenterX - arrowRadius, bottom - arrowRadius)

        path.lineTo(arrowCenterX - arrowWidth / 2, arrowBottomY)

        path.lineTo(left + cornerRadius, arrowBottomY)
        path.quadTo(left, arrowBottomY, left, arrowBottomY - cornerRadius)

        path.lineTo(left, top + cornerRadius)
        path.quadTo(left, top, left + cornerRadius, top)
    }

    private fun appendTopArrow(path: Path, left: Float, top: Float, right: Float, bottom: Float) {
        val arrowCenterX = left + (right - left) / 2 + arrowOffset
        // Same as the bottom arrow but flipped: the body begins arrowHeight below top and the apex
        // touches top.
        val arrowTopY = top + arrowHeight

        path.moveTo(left + cornerRadius, bottom)
        path.lineTo(right - cornerRadius, bottom)
        path.quadTo(right, bottom, right, bottom - cornerRadius)

        path.lineTo(right, arrowTopY + cornerRadius)
        path.quadTo(right, arrowTopY, right - cornerRadius, arrowTopY)

        path.lineTo(arrowCenterX + arrowWidth / 2, arrowTopY)

        path.lineTo(arrowCenterX + arrowRadius, top + arrowRadius)
        path.quadTo(arrowCenterX, top, arrowCenterX - arrowRadius, top + arrowRadius)

        path.lineTo(arrowCenterX - arrowWidth / 2, arrowTopY)

        path.lineTo(left + cornerRadius, arrowTopY)
        path.quadTo(left, arrowTopY, left, arrowTopY + cornerRadius)

        path.lineTo(left, bottom - cornerRadius)
        path.quadTo(left, bottom, left + cornerRadius, bottom)
    }

    private fun appendLeftArrow(path: Path, left: Float, top: Float, right: Float, bottom: Float) {
        // The arrow is centred vertically; with bounds top 0, bottom 120 and offset 0, the centre
        // y is 60 and a 24-wide base spans y 48 to 72.
        val arrowCenterY = top + (bottom - top) / 2 + arrowOffset
        val arrowLeftX = left + arrowHeight

        path.moveTo(right - cornerRadius, top)
        path.lineTo(arrowLeftX + cornerRadius, top)
        path.quadTo(arrowLeftX, top, arrowLeftX, top + cornerRadius)

        path.lineTo(arrowLeftX, arrowCenterY - arrowWidth / 2)

        path.lineTo(left + arrowRadius, arrowCenterY - arrowRadius)
        path.quadTo(left, arrowCenterY, left + arrowRadius, arrowCenterY + arrowRadius)

        path.lineTo(arrowLeftX, arrowCenterY + arrowWidth / 2)

        path.lineTo(arrowLeftX, bottom - cornerRadius)
        path.quadTo(arrowLeftX, bottom, arrowLeftX + cornerRadius, bottom)

        path.lineTo(right - cornerRadius, bottom)
        path.quadTo(right, bottom, right, bottom - cornerRadius)

        path.lineTo(right, top + cornerRadius)
        path.quadTo(right, top, right - cornerRadius, top)
    }

    private fun appendRightArrow(path: Path, left: Float, top: Float, right: Float, bottom: Float) {
        val arrowCenterY = top + (bottom - top) / 2 + arrowOffset
        // Mirror of the left arrow: the body ends arrowHeight before right, and the apex touches
        // right.
        val arrowRightX = right - arrowHeight

        path.moveTo(left + cornerRadius, top)
        path.lineTo(arrowRightX - cornerRadius, top)
        path.quadTo(arrowRightX, top, arrowRightX, top + cornerRadius)

        path.lineTo(arrowRightX, arrowCenterY - arrowWidth / 2)

        path.lineTo(right - arrowRadius, arrowCenterY - arrowRadius)
        path.quadTo(right, arrowCenterY, right - arrowRadius, arrowCenterY + arrowRadius)

        path.lineTo(arrowRightX, arrowCenterY + arrowWidth / 2)

        path.lineTo(arrowRightX, bottom - cornerRadius)
        path.quadTo(arrowRightX, bottom, arrowRightX - cornerRadius, bottom)

        path.lineTo(left + cornerRadius, bottom)
        path.quadTo(left, bottom, left, bottom - cornerRadius)

        path.lineTo(left, top + cornerRadius)
        path.quadTo(left, top, left + cornerRadius, top)
    }

    private fun addBubblePath(path: Path, bounds: Rect) {
        appendBubbleShape(path, bounds)
    }

    override fun getIntrinsicHeight(): Int {
        // With a BOTTOM arrow, arrowHeight 12 and stroke width 2, the height is 120 + 12 + 4 =
        // 136.
        var height = 120
        if (arrowDirection == ArrowDirection.TOP || arrowDirection == ArrowDirection.BOTTOM) {
            height = (120 + arrowHeight).toInt()
        }
        height += (strokeWidth * 2).toInt()
        return height
    }

    override fun getIntrinsicWidth(): Int {
        // Only LEFT and RIGHT arrows add their depth to the width; TOP, BOTTOM and NONE keep the
        // 200 base before the stroke is added.
        var width = 200
        if (arrowDirection == ArrowDirection.LEFT || arrowDirection == ArrowDirection.RIGHT) {
            width = (200 + arrowHeight).toInt()
        }
        width += (strokeWidth * 2).toInt()
        return width
    }

    override fun setAlpha(alpha: Int) {
        // Alpha goes to both paints, so fill and outline fade together.
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter is set only on the fill paint; the stroke paint keeps its own color.
        fillPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
