/*
 * Draws a circular viewfinder: the area outside an inner circle is filled white and a ring of
 * width borderWidth is stroked around the edge. Attributes are read once in init, and onMeasure
 * sizes the square bounds and builds the sweep gradient that onDraw and setMode use. setMode picks
 * the ring's look: border colour in mode 0, error colour in mode 2, and the gradient in modes -1
 * and 1. In mode 1, startSweep's animator rotates the gradient by updating sweepAngle and
 * redrawing on each frame.
 */
package com.briretia.liveness

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Xfermode
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.briretia.biometrics.R
import com.briretia.core.utils.dpToPx

class LivenessMaskView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    private var sweepShader: SweepGradient? = null

    private var animator: ValueAnimator? = null

    private var arcPaint = Paint()
    private var maskPaint = Paint()
    private var maskBounds = RectF()
    private var arcBounds = RectF()

    private var borderWidth = dpToPx(4)
    @ColorInt
    private var borderColor: Int = Color.BLACK

    @ColorInt
    private var borderErrorColor: Int = Color.RED

    @ColorInt
    private var gradientStartColor: Int = Color.RED

    @ColorInt
    private var gradientEndColor: Int = Color.RED

    private val clearXfermode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

    /**
     * Set by setMode; onDraw draws a ring only for -1, 0, 1 and 2.
     */
    private var mode: Int = 0
    private var sweepAngle: Int = 0

    /**
     * Uses the spec size as is for EXACTLY, caps it at 400 px for AT_MOST, and uses 400 otherwise;
     * e.g. AT_MOST 1080 gives 400, while AT_MOST 300 gives 300.
     */
    private fun measureSize(measureSpec: Int): Int {
        var specSize = MeasureSpec.getSize(measureSpec)
        val specMode = MeasureSpec.getMode(measureSpec)
        when (specMode) {
            MeasureSpec.EXACTLY -> {
                //do nothing
            }
            MeasureSpec.AT_MOST -> {
                specSize = minOf(400, specSize)
            }
            else -> {
                specSize = 400
            }
        }
        return specSize
    }

    /**
     * Any attribute left unset in XML takes the default given here, and the typed array is
     * recycled even if reading throws.
     */
    init {
        val attributes = context?.obtainStyledAttributes(attrs, R.styleable.LivenessMaskView, 0, 0)
        attributes?.run {
            try {
                borderWidth = getDimensionPixelSize(R.styleable.LivenessMaskView_border_width, dpToPx(4))
                borderColor = getColor(R.styleable.LivenessMaskView_border_color, Color.BLACK)
                borderErrorColor =
                    getColor(R.styleable.LivenessMaskView_border_error_color, Color.RED)

                gradientStartColor =
                    getColor(R.styleable.LivenessMaskView_gradient_start_color, Color.RED)
                gradientEndColor =
                    getColor(R.styleable.LivenessMaskView_gradient_end_color, Color.WHITE)
            } finally {
                this.recycle()
            }
        }

        arcPaint.isAntiAlias = true
        // Since mode starts at 0, the ring draws in the border colour before setMode is ever
        // called.
        arcPaint.color = borderColor

        maskPaint.isAntiAlias = true
        maskPaint.color = Color.WHITE
    }

    /**
     * Each call builds a new animator that steps sweepAngle linearly from 0 to 359 over 2000 ms,
     * repeating without end; the angle only affects drawing in mode 1.
     */
    fun startSweep() {
        animator = ValueAnimator.ofInt(0, 359)
        animator?.addUpdateListener {
            sweepAngle = it.animatedValue as Int
            invalidate()
        }
        animator?.duration = 2000
        animator?.interpolator = LinearInterpolator()
        animator?.repeatMode = ValueAnimator.RESTART
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.start()
    }

    /**
     * The animator is kept and sweepAngle keeps its last value.
     */
    fun stopSweep() {
        animator?.takeIf {
            it.isRunning
        }?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Fill everything outside the inner circle with the mask colour
        maskPaint.shader = null
        // The offscreen layer makes SRC_OUT compose only against this layer's own pixels, not
        // against what the view draws over.
        val layer = canvas.saveLayer(maskBounds, maskPaint)
        this.maskPaint.apply {
            xfermode = clearXfermode
            strokeWidth = 0f
            style = Paint.Style.FILL_AND_STROKE
        }
        // On the empty layer SRC_OUT keeps the whole circle, whose radius ends borderWidth inside
        // the edge.
        canvas.drawCircle(
            maskBounds.width() / 2,
            maskBounds.width() / 2,
            maskBounds.width() / 2 - borderWidth,
            maskPaint
        )
        maskPaint.color = Color.WHITE
        // SRC_OUT keeps the rect only where the layer is still transparent and clears what was
        // there, leaving white outside the circle and a transparent hole inside.
        canvas.drawRect(maskBounds, maskPaint)

        maskPaint.xfermode = null
        canvas.restoreToCount(layer)

        // The stroke is centred on arcBounds, which is inset by half the width, so the ring's
        // outer edge meets the view edge.
        arcPaint.strokeWidth = borderWidth.toFloat()
        arcPaint.style = Paint.Style.STROKE
        when (mode) {
            1 -> {
                // Nothing is drawn if onMeasure has not built the shader yet.
                sweepShader?.run {
                    arcPaint.shader = this
                    canvas.rotate(
                        sweepAngle.toFloat(),
                        arcBounds.centerX(),
                        arcBounds.centerY()
                    )
                    canvas.drawArc(arcBounds, 0f, 360f, false, arcPaint)
                }
            }
            -1, 0, 2 -> {
                canvas.drawArc(arcBounds, 0f, 360f, false, arcPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width spec sizes both rectangles, so they are squares; e.g. width 400 and
        // border 12 px give arcBounds from 6 to 394.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec))

        maskBounds.apply {
            bottom = measureSize(widthMeasureSpec).toFloat()
            right = measureSize(widthMeasureSpec).toFloat()
        }

        arcBounds.apply {
            top = borderWidth / 2f
            left = borderWidth / 2f
            bottom = measureSize(widthMeasureSpec).toFloat() - borderWidth / 2f
            right = measureSize(widthMeasureSpec).toFloat() - borderWidth / 2f
        }

        // Rebuilt on each measure to stay centred; with null positions the two colours spread
        // evenly around the circle.
        sweepShader = SweepGradient(
            maskBounds.centerX(),
            maskBounds.centerY(),
            intArrayOf(gradientStartColor, gradientEndColor),
            null
        )
    }

    fun setMode(mode: Int) {
        // Stopping here means the ring only rotates again after startSweep is called.
        stopSweep()
        this@LivenessMaskView.mode = mode
        when (mode) {
            -1 -> {
                // Sets the gradient without rotation; it stays null until the view is measured.
                arcPaint.shader = sweepShader
            }
            0 -> {
                arcPaint.shader = null
                arcPaint.color = borderColor
            }
            2 -> {
                arcPaint.shader = null
                arcPaint.color = borderErrorColor
            }
        }
        invalidate()
    }
}
