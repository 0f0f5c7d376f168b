/*
 * Draws a filled curved tab with a label beside it, and the shape follows currentWidth. Setting
 * currentWidth moves the text anchor textX and invalidates the view. onDraw then draws the curve
 * first and the text on top, both placed from the same textX.
 */
package com.briretia.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.resources.R
import com.blankj.utilcode.util.SizeUtils

class SlideBackView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path: Path = Path()
    private val fontMetrics: Paint.FontMetrics = Paint.FontMetrics()

    /**
     * Upper bound for textX, reached when currentWidth equals the view width.
     */
    private val padding: Int = SizeUtils.dp2px(15f)

    private var textX: Float = 0f

    /**
     * A horizontal position in pixels that textX scales with: with width 300 and currentWidth 150,
     * textX is half of padding.
     */
    var currentWidth: Float = 0f
        set(value) {
            field = value
            val percent = value / width
            textX = padding * percent
            invalidate()
        }

    init {
        backgroundPaint.color = Color.parseColor("#000000")
        backgroundPaint.style = Paint.Style.FILL

        textPaint.color = Color.parseColor("#ffffff")
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = SizeUtils.dp2px(14f).toFloat()
        textPaint.textAlign = Paint.Align.LEFT
        // The font file name is looked up under the key "bold" in BridgeConfig's country query
        // params for the current locale language.
        textPaint.typeface = Typeface.createFromAsset(
            context.assets,
            BridgeConfig.instance.country.getQueryParams(resources.configuration.locale.language)["bold"]
        )
    }

    /**
     * The curve starts at x currentWidth, 18dp from the top, bends out to textX at mid-height and
     * returns to currentWidth 18dp from the bottom; filling the open path closes it with a
     * straight edge. The control points mirror each other around mid-height: with height 120,
     * width 100 and currentWidth 50, the outer control y values are 30 and 90.
     */
    private fun drawBackground(canvas: Canvas) {
        canvas.save()

        path.reset()
        path.moveTo(currentWidth, SizeUtils.dp2px(18f).toFloat())

        path.cubicTo(
            currentWidth, measuredHeight / 6f / measuredWidth * currentWidth + measuredHeight * 0.16666667f, // c1x c1y
            textX, measuredHeight * 0.3f, // c2x c2y
            textX, measuredHeight / 2f                                                              // x y
        )

        path.cubicTo(
            textX, measuredHeight * 0.7f, // c1x c1y
            currentWidth, -measuredHeight / 6f / measuredWidth * currentWidth + measuredHeight * 0.8333333f, // c2x c2y
            currentWidth, measuredHeight.toFloat() - SizeUtils.dp2px(18f)                                                      // x y
        )

        canvas.drawPath(path, backgroundPaint)

        canvas.restore()
    }

    private fun drawMoreText(canvas: Canvas) {
        canvas.save()
        textPaint.getFontMetrics(fontMetrics)

        val x = textX + SizeUtils.dp2px(10f)

        // Subtracting the mean of ascent and descent centres the glyphs on mid-height: ascent -30
        // and descent 8 put the baseline 11 px below the middle.
        val y =
            (measuredHeight / 2f) - (fontMetrics.ascent + fontMetrics.descent) / 2

        canvas.drawText(ViewUtils.getString(R.string.more), x, y, textPaint)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawMoreText(canvas)
    }
}
