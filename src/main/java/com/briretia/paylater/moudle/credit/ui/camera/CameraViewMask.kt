/*
 * Draws a camera framing overlay: a thin rectangular outline with thicker L-shaped brackets at its
 * four corners, vertically centred in the view, and optionally a translucent dark band over
 * everything outside the outline. Height, side margin and color come from the CameraViewMask
 * styleable attributes at construction and can be changed later through the setters, each of which
 * triggers a redraw. onDraw recomputes every rectangle on every pass from the current width,
 * height and those fields.
 */
package com.briretia.paylater.moudle.credit.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.briretia.commonbiz.R
import com.briretia.core.utils.DimenUtils

/**
 * JvmOverloads generates the two-argument constructor that layout inflation calls; defStyleAttr is
 * then 0.
 */
class CameraViewMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Frame height in pixels; a negative value means the full view height, which is resolved at
     * the next draw.
     */
    private var maskHeight =  DimenUtils.dpToPx(210).toFloat()

    /**
     * Inset of the frame's left and right edges from the view's sides, in pixels; with width 1080
     * and a margin of 45 the frame spans x 45 to 1035.
     */
    private var maskHMargin = DimenUtils.dpToPx(15).toFloat()

    /**
     * Color of both the outline and the corner brackets; it is opaque white unless cvm_maskColor
     * overrides it.
     */
    private var maskColor = 0xFFFFFFFF.toInt()

    /**
     * When true, onDraw shades the four bands around the frame after drawing it.
     */
    private var dimOutside = true

    private val paint: Paint

    init {
        // Each attribute falls back to the field's current value when absent, so the dp defaults
        // above survive; the typed array is recycled once it has been read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CameraViewMask, defStyleAttr, 0)
        maskHeight = ta.getDimension(R.styleable.CameraViewMask_cvm_maskHeight, maskHeight)
        maskHMargin = ta.getDimension(R.styleable.CameraViewMask_cvm_maskHMargin, maskHMargin)
        setMaskColor(ta.getColor(R.styleable.CameraViewMask_cvm_maskColor, maskColor))
        ta.recycle()
        paint = Paint()
    }

    private fun setMaskColor(color: Int) {
        this.maskColor = color
        invalidate()
    }

    /**
     * Every y position derives from the top offset (height - maskHeight) / 2, and the bottom edge
     * is height minus that offset, which keeps the frame centred.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val borderWidth = DimenUtils.dpToPx(1)
        paint.color = maskColor
        // The substitution is written back to the field, so after such a draw getMaskHeight
        // returns the view's height rather than the negative value.
        if (maskHeight < 0) {
            maskHeight = height.toFloat()
        }
        // 左边的边界
        canvas.drawRect(
            maskHMargin, (height - maskHeight) / 2, maskHMargin + borderWidth,
            height.toFloat() - (height - maskHeight) / 2, paint
        )
        // 上面的边界
        canvas.drawRect(
            maskHMargin, (height - maskHeight) / 2, width - maskHMargin,
            (height - maskHeight) / 2 + borderWidth, paint
        )

        // 右边的边界
        canvas.drawRect(
            width - maskHMargin - borderWidth, (height - maskHeight) / 2, width - maskHMargin,
            height - (height - maskHeight) / 2, paint
        )
        // 下面的边界
        canvas.drawRect(
            maskHMargin, height - (height - maskHeight) / 2 - borderWidth, width - maskHMargin,
            height - (height - maskHeight) / 2, paint
        )

        /**
         * 四个角
         */
        val cornerWidth = DimenUtils.dpToPx(4)
        // Each corner is two bars cornerWidth thick and length long. With height 600 and
        // maskHeight 420, the frame top is (600-420)/2 = 90 and the bottom is 510.
        val length = DimenUtils.dpToPx(32)
        // Top-left vertical bar; the following draws are, in order, bottom-left horizontal,
        // top-left horizontal, top-right horizontal, bottom-right horizontal, bottom-right
        // vertical and top-right vertical, with bottom-left vertical last.
        canvas.drawRect(
            maskHMargin, (height - maskHeight) / 2, maskHMargin + cornerWidth.toFloat(),
            (height - maskHeight) / 2 + length.toFloat(), paint
        )
        canvas.drawRect(
            maskHMargin, height - (height - maskHeight) / 2 - cornerWidth.toFloat(),
            maskHMargin + length.toFloat(), height - (height - maskHeight) / 2, paint
        )
        canvas.drawRect(
            maskHMargin, (height - maskHeight) / 2, maskHMargin + length.toFloat(),
            (height - maskHeight) / 2 + cornerWidth.toFloat(), paint
        )
        canvas.drawRect(
            width - maskHMargin - length.toFloat(), (height - maskHeight) / 2,
            width - maskHMargin, (height - maskHeight) / 2 + cornerWidth.toFloat(), paint
        )

        canvas.drawRect(
            width - maskHMargin - length.toFloat(), height - (height - maskHeight) / 2 - cornerWidth.toFloat(),
            width - maskHMargin, height - (height - maskHeight) / 2, paint
        )
        canvas.drawRect(
            width - maskHMargin - cornerWidth.toFloat(), height - (height - maskHeight) / 2 - length.toFloat(),
            width - maskHMargin, height - (height - maskHeight) / 2, paint
        )
        canvas.drawRect(
            width - maskHMargin - cornerWidth.toFloat(), (height - maskHeight) / 2,
            width - maskHMargin, (height - maskHeight) / 2 + length.toFloat(), paint
        )
        // 左下角
        canvas.drawRect(
            maskHMargin,
            height - (height - maskHeight) / 2 - length.toFloat(),
            maskHMargin + cornerWidth.toFloat(),
            height - (height - maskHeight) / 2,
            paint
        )


        // The four bands cover the area outside the frame without overlapping: full-width strips
        // above and below, then side strips only between the frame's top and bottom, so no area is
        // darkened twice.
        if (dimOutside) {
            // The frame was already drawn in maskColor, so switching the paint to translucent
            // black here affects only the bands.
            paint.color = 0x99000000.toInt()
            canvas.drawRect(0F, 0F, width.toFloat(), (height - maskHeight) / 2F, paint)
            canvas.drawRect(
                0F, height.toFloat() - (height - maskHeight) / 2,
                width.toFloat(), height.toFloat(), paint
            )
            canvas.drawRect(
                0F, (height - maskHeight) / 2, maskHMargin,
                height.toFloat() - (height - maskHeight) / 2, paint
            )
            canvas.drawRect(
                width - maskHMargin, (height - maskHeight) / 2,
                width.toFloat(), height.toFloat() - (height - maskHeight) / 2, paint
            )
        }
    }

    /**
     * The setters only store the value and invalidate, so it takes effect at the next onDraw; no
     * range is checked, and a negative height falls through to the full-height case.
     */
    fun setMaskHMargin(margin: Float) {
        this.maskHMargin = margin
        invalidate()
    }

    fun setMaskHeight(height: Float) {
        this.maskHeight = height
        invalidate()
    }

    fun getMaskHeight(): Float {
        return this.maskHeight
    }

    fun getMaskHMargin(): Float {
        return this.maskHMargin
    }

}
