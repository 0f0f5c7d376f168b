/*
 * Draws a translucent overlay across the bounds with one transparent hole, to spotlight a region
 * given in the drawable's own canvas coordinates. setCutout stores the hole's rectangle and shape,
 * and setOverlayColor sets the tint. draw paints the tint and then erases the hole with a
 * CLEAR-mode paint. baseOverlayColor keeps the color last set, so setAlpha can rescale from it.
 */
package com.briretia.paylater.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable

class GuideOverlayDrawable : Drawable() {
    enum class CutoutShape {
        RECTANGLE, CIRCLE, ROUNDED_RECTANGLE
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val clearPaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private var cutoutRect: RectF? = null
    private var overlayColor: Int = Color.argb(153, 0, 0, 0) // 60% 黑色
    /**
     * Only setOverlayColor writes this. setAlpha reads it and writes overlayColor.
     */
    private var baseOverlayColor: Int = overlayColor
    private var cutoutShape: CutoutShape = CutoutShape.RECTANGLE
    private var cornerRadius = 0f

    fun setCutout(left: Float, top: Float, right: Float, bottom: Float, shape: CutoutShape, cornerRadius: Float) {
        this.cutoutRect = RectF(left, top, right, bottom)
        this.cutoutShape = shape
        this.cornerRadius = cornerRadius
        invalidateSelf()
    }

    fun setOverlayColor(color: Int) {
        this.overlayColor = color
        this.baseOverlayColor = color
        fillPaint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return

        // The offscreen layer makes CLEAR erase only the overlay drawn into it. Without the layer,
        // the hole would also wipe whatever the canvas already held underneath.
        val saved = canvas.saveLayer(
            bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), null
        )

        // 画遮罩
        fillPaint.color = overlayColor
        canvas.drawRect(bounds, fillPaint)

        // 'Cut' out the hole
        cutoutRect?.let {
            when (cutoutShape) {
                CutoutShape.RECTANGLE -> canvas.drawRect(it, clearPaint)
                CutoutShape.CIRCLE -> {
                    val centerX = it.centerX()
                    val centerY = it.centerY()
                    // The circle fits the shorter side, so a 200 by 100 rectangle gives a radius
                    // of 50 around its center.
                    val radius = minOf(it.width(), it.height()) / 2f
                    canvas.drawCircle(centerX, centerY, radius, clearPaint)
                }

                CutoutShape.ROUNDED_RECTANGLE -> canvas.drawRoundRect(it, cornerRadius, cornerRadius, clearPaint)
            }
        }

        // Restoring the layer composites the overlay, hole included, onto the underlying canvas.
        canvas.restoreToCount(saved)
    }

    override fun setAlpha(alpha: Int) {
        // This scales the base overlay alpha rather than the current one. For example, 153 with
        // alpha 128 gives 153*128/255 = 76, and a second call starts again from 153.
        overlayColor = Color.argb(
            alpha * Color.alpha(baseOverlayColor) / 255,
            Color.red(baseOverlayColor),
            Color.green(baseOverlayColor),
            Color.blue(baseOverlayColor)
        )
        fillPaint.color = overlayColor
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter goes only on fillPaint, so the clear paint keeps erasing the hole whatever
        // filter is set.
        fillPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
