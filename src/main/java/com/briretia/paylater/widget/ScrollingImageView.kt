/*
 * Draws a bitmap tiled horizontally across the view and slides it left on each animation frame
 * while running. onDraw is the frame loop: it measures nanoseconds since the previous frame,
 * paints tiles from the current offset to the clip width, moves the offset by speed times elapsed
 * time and posts the next frame. stop only clears the flag, so the next draw posts nothing;
 * attaching starts the loop and detaching stops it.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.briretia.commonbiz.R
import kotlin.math.absoluteValue

class ScrollingImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Horizontal start of the first tile in pixels; it only decreases while running.
     */
    private var offset: Float = 0f
    private var tileWidth: Int = 0

    var bitmap: Bitmap? = null
        set(value) {
            field = value
            // After layout the bitmap is resized to the view height; scaleBitmapToHeight assigns
            // back through this setter, which then returns early because the new bitmap already
            // matches the height.
            if (isLaidOut) scaleBitmapToHeight(height)
        }

    private var running: Boolean = false
    private var lastFrameTime: Long = -1
    private var frameDelta: Long = -1

    private val clipBounds = Rect()

    var speed: Double = 25.0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        attrs?.also {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.ScrollingImageView)
            // getDimension converts to pixels, so speed is pixels per second, 25 when the
            // attribute is absent.
            speed = typedArray.getDimension(
                R.styleable.ScrollingImageView_speed,
                25.0f
            ).toDouble()
            typedArray.recycle()
        }
    }

    private fun scaleBitmapToHeight(height: Int) {
        bitmap?.also {
            val bitmapHeight = it.height
            if (height == 0 || height == bitmapHeight) return
            // Keeps the aspect ratio, e.g. a 200x100 bitmap in a 50-pixel-high view becomes
            // 100x50.
            val width: Float = it.width * (height.toFloat() / bitmapHeight)

            bitmap = Bitmap.createScaledBitmap(
                it, width.toInt(), height, true /* filter */
            )
        }
    }

    fun isRunning(): Boolean {
        return running
    }

    fun hasValidBitmap(): Boolean {
        return bitmap != null && !bitmap!!.isRecycled
    }

    fun stop() {
        if (running) {
            running = false
        }
    }

    fun start() {
        if (!running && hasValidBitmap()) {
            running = true
            // -1 makes the first frame after a start measure zero elapsed time, so the offset
            // doesn't jump by the paused time.
            lastFrameTime = -1
            postInvalidateOnAnimation()
        }
    }

    fun restart() {
        start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onDraw(canvas: Canvas) {
        if (lastFrameTime == (-1).toLong()) {
            lastFrameTime = System.nanoTime()
        }

        frameDelta = System.nanoTime() - lastFrameTime
        lastFrameTime = System.nanoTime()

        super.onDraw(canvas)

        if (!hasValidBitmap()) {
            running = false
            return
        }

        // Read only while empty, so the first clip width is kept after later size changes.
        if (clipBounds.isEmpty) {
            canvas.getClipBounds(clipBounds)
        }

        // Follows the width of the current bitmap.
        tileWidth = bitmap!!.width

        var x = offset
        while (x < clipBounds.width()) {
            canvas.drawBitmap(bitmap!!, x, 0f, paint)
            x += tileWidth.toFloat()
        }

        // Tiles are still drawn when stopped; only the move and the next frame are skipped.
        if (!running || speed == 0.0) {
            return
        }
        // absoluteValue makes a negative speed scroll left too; 25 px/s over a 16,666,667 ns frame
        // moves about 0.42 px.
        val delta = (speed.absoluteValue / 1.0e9 * frameDelta).toFloat()
        offset -= delta

        postInvalidateOnAnimation()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (bitmap == null) {
            return
        }
        scaleBitmapToHeight(height)
    }

    companion object
}
