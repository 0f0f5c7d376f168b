/*
 * The dot count sets the measured width, and current picks which dot is drawn in the selected
 * colour, while the indicator's page callbacks move current and redraw. Width is count times
 * diameter plus the gaps between dots. For example, 3 dots of radius 3dp with 6dp spacing take 3 ×
 * 6 + 2 × 6 = 30dp.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.briretia.core.utils.dpToPx
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * A row of dots, one per page, for a MagicIndicator: the selected page's dot in the selected colour, the others
 * in the normal colour. With followTouch the selected dot follows a drag; else it moves when a page is selected.
 */
class CircleNavigator(context: Context) : View(context), IPagerNavigator {
    /**
     * A new count changes the width, so the setter asks for a new layout rather than just a
     * redraw.
     */
    var circleCount = 0
        set(value) {
            field = value
            requestLayout()
        }
    private var followTouch = true
    private var selectedColor = 0
    private var normalColor = 0
    private var current = 0
    /**
     * Radius and spacing are converted from dp to pixels once, when the view is created.
     */
    private val radius = dpToPx(3)
    private val spacing = dpToPx(6)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setFollowTouch(followTouch: Boolean) {
        this.followTouch = followTouch
    }

    fun setCircleColors(selectedColor: Int, normalColor: Int) {
        this.selectedColor = selectedColor
        this.normalColor = normalColor
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (circleCount > 0) circleCount * radius * 2 + (circleCount - 1) * spacing else 0
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(radius * 2 + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = if (circleCount > 0) circleCount * radius * 2 + (circleCount - 1) * spacing else 0
        // Starting at half the leftover width centres the row; each later centre moves one
        // diameter plus the spacing.
        var x = (width - total) / 2f + radius
        val y = height / 2f
        for (i in 0 until circleCount) {
            paint.color = if (i == current) selectedColor else normalColor
            canvas.drawCircle(x, y, radius.toFloat(), paint)
            x += radius * 2 + spacing
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (followTouch && circleCount > 0) {
            // Past half a page the next dot lights up. For example, position 1 at offset 0.6
            // selects dot 2, while offset 0.4 keeps dot 1.
            val target = if (positionOffset >= 0.5f) position + 1 else position
            // The bound keeps a drag on the last page from selecting a dot past the end.
            if (target != current && target < circleCount) {
                current = target
                invalidate()
            }
        }
    }

    /**
     * This runs whatever followTouch is set to, so without it only a settled page moves the dot.
     */
    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onAttachToMagicIndicator() {}

    override fun onDetachFromMagicIndicator() {}

    /**
     * The page count may have changed, so the view is both measured again and redrawn.
     */
    override fun notifyDataSetChanged() {
        requestLayout()
        invalidate()
    }
}
