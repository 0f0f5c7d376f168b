/*
 * Draws an opaque white layer over the view with a transparent rounded-rectangle window cut into
 * it, then draws a centred outline and corner brackets on top. The window is cut by first painting
 * a rounded rectangle and then filling the whole view with SRC_OUT, which keeps the fill only
 * where nothing was painted. The software layer set in init gives this compositing its own bitmap.
 * The window uses margin and cornerRadius, while the outline uses maskHMargin and maskHeight, so
 * the two are sized independently.
 */
package com.briretia.paylater.moudle.credit.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.briretia.commonbiz.R
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.dpToPx

class CameraViewNewMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private var maskHeight =  DimenUtils.dpToPx(210).toFloat()

    private var maskHMargin = DimenUtils.dpToPx(15).toFloat()

    private var maskColor = 0xFFFFFFFF.toInt()

    /**
     * Anti-aliasing keeps the window's curved corners smooth.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Inset of the cut-out window on all four sides; unlike maskHMargin it is not read from
     * attributes and has no setter.
     */
    private var margin = 15.dpToPx()
    private var cornerRadius = 10.dpToPx()
    private var maskFillColor = Color.parseColor("#ffffff")
    /**
     * With SRC_OUT, source pixels are kept only where the destination is transparent, and the
     * destination is cleared everywhere it was opaque.
     */
    private val srcOutXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CameraViewMask, defStyleAttr, 0)
        maskHeight = ta.getDimension(R.styleable.CameraViewMask_cvm_maskHeight, maskHeight)
        maskHMargin = ta.getDimension(R.styleable.CameraViewMask_cvm_maskHMargin, maskHMargin)
        setMaskColor(ta.getColor(R.styleable.CameraViewMask_cvm_maskColor, maskColor))
        ta.recycle()
        // The SRC_OUT draw in onDraw composites against this view's own pixels, which the software
        // layer supplies as an offscreen bitmap.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun getMaskColor(): Int {
        return this.maskColor
    }

    fun setMaskColor(color: Int) {
        this.maskColor = color
        invalidate()
    }

    fun getMaskHMargin(): Float {
        return this.maskHMargin
    }

    fun setMaskHMargin(margin: Float) {
        this.maskHMargin = margin
        invalidate()
    }

    fun getMaskHeight(): Float {
        return this.maskHeight
    }

    fun setMaskHeight(height: Float) {
        this.maskHeight = height
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The window shape is painted first so the next draw has a destination to cut against;
        // only its opacity matters, because SRC_OUT removes it. With width 1080, height 1920 and a
        // margin of 45, the window spans x 45 to 1035 and y 45 to 1875.
        paint.color = Color.WHITE
        canvas.drawRoundRect(
            margin.toFloat(), margin.toFloat(),
            (width - margin).toFloat(), (height - margin).toFloat(),
            cornerRadius.toFloat(), cornerRadius.toFloat(), paint
        )
        paint.color = maskFillColor
        paint.xfermode = srcOutXfermode
        // The result is the fill color outside the window and full transparency inside it,
        // including the rounded corners.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // The xfermode is reset before the frame is drawn; left in place, each later rectangle
        // would erase the opaque pixels beneath it.
        paint.xfermode = null

        val borderWidth = DimenUtils.dpToPx(1)
        paint.color = maskColor
        // The substitution persists in the field, so getMaskHeight afterwards reports the view
        // height.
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
        // Each corner is two bars cornerWidth thick and length long, at the frame's edges.
        val length = DimenUtils.dpToPx(32)
        // The eight bars below form the four L-shaped corners, two bars each, starting with the
        // top-left vertical bar and ending with the bottom-left vertical bar.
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
    }
}
