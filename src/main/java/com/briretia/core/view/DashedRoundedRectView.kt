/*
 * Draws a dashed, rounded outline inset from the view's edges, with a shadow behind the stroke.
 * Style values are read once from XML into fields and pushed into a single Paint, and onDraw
 * rebuilds the rectangle and path from the current size on every draw. Each setter updates its
 * field, rebuilds any Paint state that depends on it, and calls invalidate so the next draw uses
 * the new value. Corner radius and inset only feed onDraw, so they need no Paint change.
 */
package com.briretia.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.briretia.core.R

class DashedRoundedRectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val path = Path()
    private val rect = RectF()
    /**
     * These defaults are raw pixels, not dp, and the attribute reads below overwrite them;
     * getDimension converts XML dimensions to pixels.
     */
    private var cornerRadius: Float = 50f
    private var dashWidth: Float = 20f
    private var dashGap: Float = 10f
    private var paddingSize: Float = 20f
    private var strokeWidth: Float = 5f
    private var dashColor: Int = Color.WHITE
    private var shadowColor: Int = Color.WHITE
    private var shadowRadius: Float = 10f
    private var shadowDx: Float = 0f
    private var shadowDy: Float = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DashedRoundedRectView, 0, 0)
        cornerRadius = a.getDimension(R.styleable.DashedRoundedRectView_cornerRadius, 50f)
        dashWidth = a.getDimension(R.styleable.DashedRoundedRectView_dashWidth, 20f)
        dashGap = a.getDimension(R.styleable.DashedRoundedRectView_dashGap, 10f)
        paddingSize = a.getDimension(R.styleable.DashedRoundedRectView_padding, 20f)
        strokeWidth = a.getDimension(R.styleable.DashedRoundedRectView_strokeWidth, 5f)
        dashColor = a.getColor(R.styleable.DashedRoundedRectView_dashColor, Color.WHITE)
        shadowColor = a.getColor(R.styleable.DashedRoundedRectView_shadowColor, Color.WHITE)
        shadowRadius = a.getDimension(R.styleable.DashedRoundedRectView_shadowRadius, 10f)
        shadowDx = a.getDimension(R.styleable.DashedRoundedRectView_shadowDx, 0f)
        shadowDy = a.getDimension(R.styleable.DashedRoundedRectView_shadowDy, 0f)
        a.recycle()

        paint.strokeWidth = strokeWidth
        paint.color = dashColor
        // The interval array alternates on and off lengths: with 20 and 10, each dash is 20px
        // followed by a 10px gap, repeating every 30px from phase 0.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        // Hardware acceleration draws shadow layers on non-text shapes only from API 28, so the
        // view renders in software to keep the shadow on older devices.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // paddingSize is separate from the View's own padding and insets every side equally, so a
        // 200 by 100 view with 20 gives the rectangle from (20,20) to (180,80). The stroke is
        // centred on this edge, so half of strokeWidth and the shadow fall outside it, and the
        // inset must leave room for them or they are clipped at the view bounds.
        rect.set(paddingSize, paddingSize, width - paddingSize, height - paddingSize)
        // The path is reused across draws, so it is reset first; otherwise each draw would add
        // another rectangle.
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    // Option to change the corner radius
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    // Option to change the dash color
    fun setDashColor(color: Int) {
        dashColor = color
        paint.color = color
        invalidate()
    }

    // Option to change the dash gap
    fun setDashGap(gap: Float) {
        dashGap = gap
        // DashPathEffect takes its intervals when it is built, so a new one is made from the
        // current width and gap.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
        invalidate()
    }

    // Option to change the dash width
    fun setDashWidth(width: Float) {
        dashWidth = width
        paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
        invalidate()
    }

    // Option to change the padding
    fun setPaddingSize(size: Float) {
        paddingSize = size
        invalidate()
    }

    // Option to change the shadow color
    fun setShadowColor(color: Int) {
        shadowColor = color
        // setShadowLayer takes all four values together, so every shadow setter passes the current
        // values of the other three again.
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        invalidate()
    }

    // Option to change the shadow dx
    fun setShadowDx(dx: Float) {
        shadowDx = dx
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        invalidate()
    }

    // Option to change the shadow dy
    fun setShadowDy(dy: Float) {
        shadowDy = dy
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        invalidate()
    }

    // Option to change the shadow radius
    fun setShadowRadius(radius: Float) {
        shadowRadius = radius
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        invalidate()
    }

    // Option to change the stroke width
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        paint.strokeWidth = width
        invalidate()
    }
}
