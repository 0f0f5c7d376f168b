/*
 * Draws a filled triangle with its apex at the top center and its base along the bottom edge. The
 * color comes from the triangle_fill_color attribute and is black by default. The path is rebuilt
 * from the current width and height on every draw.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.briretia.commonbiz.R

class TriangleView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TriangleView)
        fillPaint.color = typedArray.getColor(
            R.styleable.TriangleView_triangle_fill_color, Color.parseColor("#000000")
        )

        fillPaint.style = Paint.Style.FILL
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        path.reset()
        // 2.toFloat() makes the division floating point, so a width of 31 puts the apex at 15.5
        // rather than 15.
        path.moveTo(width / 2.toFloat(), 0f)
        path.lineTo(0f, height.toFloat())
        path.lineTo(width.toFloat(), height.toFloat())
        path.close()
        canvas.drawPath(path, fillPaint)
        canvas.restore()
    }
}
