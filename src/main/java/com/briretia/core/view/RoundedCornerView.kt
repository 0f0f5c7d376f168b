/*
 * Fills its bounds with one color, clipped to a rectangle whose corners can be rounded one by one.
 * Attributes set the radius, the four corner flags and the color once. Each onDraw builds a new
 * path from the current width and height, clips the canvas to it and paints the color. The
 * defaults are radius 0 and transparent, so without attributes nothing visible is drawn.
 */
package com.briretia.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.briretia.core.R

class RoundedCornerView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var topLeftRound: Boolean = true
    private var topRightRound: Boolean = true
    private var bottomLeftRound: Boolean = true
    private var bottomRightRound: Boolean = true
    private var radius: Float = 0.0f//圆角的大小
    private var color = 0

    init {
        initAttributes(attrs, 0)
    }

    /**
     * addRoundRect takes eight values as x and y radius pairs for top-left, top-right,
     * bottom-right and bottom-left, in that order, which is why the parameters follow it; a corner
     * left false keeps 0 and stays square. Radius 8 with only the top flags gives 8, 8, 8, 8, 0,
     * 0, 0, 0.
     */
    private fun buildRoundedPath(
        radius: Float,
        topLeft: Boolean,
        topRight: Boolean,
        bottomRight: Boolean,
        bottomLeft: Boolean
    ): Path {

        return Path().apply {
            val radiusArray = FloatArray(8)
            if (topLeft) {
                radiusArray[0] = radius
                radiusArray[1] = radius
            }
            if (topRight) {
                radiusArray[2] = radius
                radiusArray[3] = radius
            }
            if (bottomRight) {
                radiusArray[4] = radius
                radiusArray[5] = radius
            }
            if (bottomLeft) {
                radiusArray[6] = radius
                radiusArray[7] = radius
            }
            addRoundRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                radiusArray,
                Path.Direction.CW
            )
        }
    }

    private fun initAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundedCornerView,
            defStyleAttr,
            0
        )

        radius = typedArray.getDimension(R.styleable.RoundedCornerView_radius, 0f)
        topLeftRound =
            typedArray.getBoolean(R.styleable.RoundedCornerView_top_left_round, true)
        topRightRound =
            typedArray.getBoolean(R.styleable.RoundedCornerView_top_right_round, true)
        bottomLeftRound =
            typedArray.getBoolean(R.styleable.RoundedCornerView_bottom_left_round, true)
        bottomRightRound =
            typedArray.getBoolean(R.styleable.RoundedCornerView_bottom_right_round, true)
        color = typedArray.getColor(R.styleable.RoundedCornerView_color, Color.TRANSPARENT)

        typedArray.recycle()
        // Drawing on a software layer keeps the clipPath in onDraw in effect on devices whose
        // hardware rendering does not support path clipping.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * The path is rebuilt on every draw, so a size change is picked up without extra code.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(
            buildRoundedPath(
                radius,
                topLeftRound,
                topRightRound,
                bottomRightRound,
                bottomLeftRound
            )
        )
        canvas.drawColor(color)
        super.onDraw(canvas)
    }
}
