/*
 * Sets the given typeface on the paint for both drawing and measuring, so measured widths match
 * the drawn text; the empty family name given to TypefaceSpan plays no part.
 */
package com.briretia.paylater.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val newType: Typeface) : TypefaceSpan("") {
    override fun updateDrawState(textPaint: TextPaint) {
        applyTypeface(textPaint, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newType)
    }

    private fun applyTypeface(paint: Paint, tf: Typeface) {
        paint.typeface = tf
    }
}
