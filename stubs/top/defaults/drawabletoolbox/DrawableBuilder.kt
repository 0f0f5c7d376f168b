// Stands in for DrawableToolbox's DrawableBuilder (top.defaults:drawabletoolbox), which no served
// registry has: builds a GradientDrawable from the shape, corner radius and solid colour set.
package top.defaults.drawabletoolbox

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableBuilder {
    private var shape = GradientDrawable.RECTANGLE
    private var radius = 0
    private var color = 0

    fun rectangle() = apply { shape = GradientDrawable.RECTANGLE }

    fun cornerRadius(radius: Int) = apply { this.radius = radius }

    fun solidColor(color: Int) = apply { this.color = color }

    fun build(): Drawable = GradientDrawable().apply {
        shape = this@DrawableBuilder.shape
        cornerRadius = radius.toFloat()
        setColor(color)
    }
}
