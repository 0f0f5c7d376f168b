/*
 * Draws a TextView whose left drawable and text are centered together as one group, by shifting
 * the canvas right before normal drawing.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LeftDrawableCenterTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context!!, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        val leftDrawable = compoundDrawables[0]
        if (leftDrawable != null) {
            val textContentWidth = paint.measureText(text.toString())
            val totalWidth = textContentWidth + leftDrawable.minimumWidth + compoundDrawablePadding + paddingLeft + paddingRight
            // Example: width 300, text 100, drawable 24, drawable padding 8, side paddings 16+16
            // give a total of 164 and a shift of 68.
            val centerOffset = (width - totalWidth) / 2
            canvas.translate(centerOffset, 0f)
        }
        super.onDraw(canvas)
    }
}
