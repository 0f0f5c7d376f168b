/*
 * A FrameLayout that paints a blurred shadow and then a filled, optionally stroked and rounded
 * rectangle behind its children. The constructor reads sizes and colors from attributes, sets up
 * three paints and reserves inset space for the blur and offset. The overridden setPadding adds
 * that space to every padding value. onDraw uses the same insets: the shadow rectangle sits
 * blurRadius in from the view edges and the outline rectangle is the view minus the insets.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.briretia.commonbiz.R

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val bounds = RectF()
    private val shadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var xOffset = 0f
    private var yOffset = 0f
    private var blurRadius = 0f
    private var strokeWidth = 0f
    private var cornerRadius = 0f

    @ColorInt
    private var fillColor = 0

    @ColorInt
    private var strokeColor = 0

    @ColorInt
    private var shadowColor = 0
    private var insetRight = 0f
    private var insetLeft = 0f
    private var insetBottom = 0f
    private var insetTop = 0f

    init {
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ShadowLayout)
            // Sizes are stored as absolute values, so negative attributes act as their magnitudes
            // and only a zero offset counts as no offset below.
            xOffset =
                Math.abs(typedArray.getDimension(R.styleable.ShadowLayout_xOffset, 0f))
            yOffset =
                Math.abs(typedArray.getDimension(R.styleable.ShadowLayout_yOffset, 0f))
            blurRadius =
                Math.abs(typedArray.getDimension(R.styleable.ShadowLayout_blurRadius, 0f))
            strokeWidth =
                Math.abs(typedArray.getDimension(R.styleable.ShadowLayout_strokeWidth, 0f))
            cornerRadius = Math.abs(typedArray.getDimension(R.styleable.ShadowLayout_radius, 0f))
            // Fill defaults to white; stroke and shadow default to transparent, which hides them.
            fillColor = typedArray.getColor(R.styleable.ShadowLayout_bgColor, Color.WHITE)
            strokeColor = typedArray.getColor(R.styleable.ShadowLayout_strokeColor, Color.TRANSPARENT)
            shadowColor = typedArray.getColor(R.styleable.ShadowLayout_shadowColor, Color.TRANSPARENT)
            typedArray.recycle()
        }

        // FrameLayout skips onDraw unless willNotDraw is cleared.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        shadowPaint.color = shadowColor
        // OUTER paints the blur only outside the shadow rectangle's edge, leaving its interior
        // unpainted.
        shadowPaint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER)

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth

        fillPaint.color = fillColor
        fillPaint.style = Paint.Style.FILL

        // With an offset, all blur space goes to the right: blurRadius 8 and xOffset 4 give
        // insetLeft 0 and insetRight 12; without an offset both sides get 8. The vertical rule is
        // the same.
        if (xOffset > 0) {
            insetRight = blurRadius + xOffset
        } else {
            insetLeft = blurRadius
            insetRight = blurRadius
        }
        if (yOffset > 0) {
            insetBottom = blurRadius + yOffset
        } else {
            insetTop = blurRadius
            insetBottom = blurRadius
        }
        // Sends the current padding through the override so the insets are added to the padding
        // from the layout; later callers must pass values without the insets, since each call adds
        // them again.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Fill and stroke share one rectangle, fill first so the stroke stays on top; Paint centers
     * the stroke on the edge, so half its width falls outside the bounds.
     */
    private fun drawOutline(canvas: Canvas?) {
        bounds.set(
            insetLeft,
            insetTop,
            measuredWidth - insetRight,
            measuredHeight - insetBottom
        )
        if (cornerRadius > 0) {
            canvas?.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
        } else {
            canvas?.drawRect(bounds, fillPaint)
        }
        if (strokeWidth > 0) {
            if (cornerRadius > 0) {
                canvas?.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)
            } else {
                canvas?.drawRect(bounds, strokePaint)
            }
        }
    }

    private fun drawShadow(canvas: Canvas?) {
        // E.g. width 100, blurRadius 8 and xOffset 4 give a shadow from x 8 to 92, while the
        // outline spans 0 to 88.
        val right = if (xOffset > 0) measuredWidth - insetLeft else measuredWidth.toFloat()
        val bottom = if (yOffset > 0) measuredHeight - yOffset else measuredHeight.toFloat()
        bounds.set(
            blurRadius, blurRadius,
            right - blurRadius,
            bottom - blurRadius
        )
        if (cornerRadius > 0) {
            canvas?.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint)
        } else {
            canvas?.drawRect(bounds, shadowPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The shadow goes first so the outline covers it; children are drawn after both.
        drawShadow(canvas)
        drawOutline(canvas)
    }

    /**
     * Adds each side's inset to the requested value, e.g. a right padding of 10 with insetRight 12
     * becomes 22.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(
            insetLeft.toInt() + left,
            insetTop.toInt() + top,
            insetRight.toInt() + right,
            insetBottom.toInt() + bottom
        )
    }
}
