/*
 * Draws a horizontal bar: a light gray track across the full width, then a dark segment from the
 * left edge to width times progress, with a stroke half the view's height; setting progress
 * redraws it.
 */
package com.briretia.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class KYCProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var progress: Float = 0.25f
    set(value) {
        field = value
        invalidate()
    }

    init {
        paint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.save()

        paint.apply {
            strokeCap = Paint.Cap.SQUARE
            strokeWidth = height / 2.0f
            color = Color.parseColor("#EAEAEA")
            canvas?.drawLine(0.0F, height / 2.0F, width.toFloat(), height / 2.0f, paint)
            color = Color.parseColor("#141C30")
            strokeCap = Paint.Cap.ROUND
            // With width 200 and progress 0.25 the dark line ends at x = 50, and the round cap
            // extends it by half the stroke width past each end.
            canvas?.drawLine(0.0F, height / 2.0F, width * progress, height / 2.0f, paint)
        }

        canvas?.restore()
    }


}
