/*
 * Turns horizontal fling gestures on this view into right or left callbacks. Touch events go from
 * onTouchEvent into a gesture detector built during construction. Its onFling measures the start
 * and end points and notifies the one registered listener, if any.
 */
package com.briretia.paylater.moudle.guide.components

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import kotlin.math.abs

class FlingTouchView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private lateinit var mDetector: GestureDetectorCompat
    /**
     * Distances are in pixels. A fling must travel more than 200 horizontally and less than 300
     * vertically.
     */
    private val minDistance = 200
    private val maxVerticalOffset = 300
    interface FlingListener {
        fun onFlingRight()
        fun onFlingLeft()
    }
    private var listener: FlingListener? = null
    init {
        setupDetector(context)
    }
    private fun setupDetector(context: Context) {
        mDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(event: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Only the start and end positions decide the result; the velocities are ignored.
                // A null start event returns false.
                event?.let {
                    val horizontalOffset = e2.x - event.x
                    val verticalOffset = e2.y - event.y
                    // For example, a swipe from (100,500) to (400,550) gives offsets of 300 and
                    // 50. That passes all three checks and calls onFlingRight.
                    return if (abs(horizontalOffset) > abs(verticalOffset) &&
                        abs(horizontalOffset) > minDistance &&
                        abs(verticalOffset) < maxVerticalOffset) {
                        if (horizontalOffset > 0) {
                            listener?.onFlingRight()
                        } else {
                            listener?.onFlingLeft()
                        }
                        true
                    } else {
                        false
                    }
                }
                return false
            }
        })
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            mDetector.onTouchEvent(event)
        }
        // The detector's result is discarded; View's own handling decides the return value,
        // except that a down event is always claimed so the rest of the gesture arrives.
        return super.onTouchEvent(event) || event?.actionMasked == MotionEvent.ACTION_DOWN
    }
    /**
     * Replaces any earlier listener. Without one, qualifying flings still return true but call
     * nothing.
     */
    fun setOnFlingListener(listener: FlingListener) { this.listener = listener }
}
