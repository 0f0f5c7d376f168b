/*
 * A FrameLayout whose first child is content and whose second child, a SlideBackView, sits just
 * past the content's right edge; ViewDragHelper drags the content left and the slide-back view
 * follows it by the same offset. Sizes captured in onSizeChanged drive layout and clamping. open
 * and close start settle animations that computeScroll advances frame by frame. When the content
 * is a RecyclerView, drag interception turns on only while its last item is fully visible. A
 * release past the threshold opens briefly, then reports OPEN to onReleaseListener after 200 ms
 * while the content slides back closed.
 */
package com.briretia.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The second child is cast to SlideBackView in onFinishInflate, so the child order is required; a
 * null context fails at once through the non-null assertion.
 */
class DealsDragLayout(context: Context?, set: AttributeSet?) : FrameLayout(context!!, set) {

    enum class State {
        OPEN, CLOSE
    }

    private var contentView: View? = null
    private var slideBackView: SlideBackView? = null
    /**
     * These four sizes stay zero until onSizeChanged copies the children's measured sizes.
     */
    private var contentWidth = 0
    private var contentHeight = 0
    private var slideBackWidth = 0
    private var slideBackHeight = 0
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Starts false and is written only by the RecyclerView scroll listener.
     */
    private var interceptEnabled = false
    private var state = State.CLOSE
    var mCanDrag = true
    /**
     * Defaults to a no-op.
     */
    var onReleaseListener: (State) -> Unit = ::ignoreState

    private val dragCallback = object : ViewDragHelper.Callback() {

        override fun tryCaptureView(view: View, i: Int): Boolean {
            return view === contentView || view === slideBackView
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return slideBackWidth
        }

        // Only the content is clamped, to the range -slideBackWidth to 0; with slideBackWidth 200,
        // a requested left of -250 returns -200 and 30 returns 0.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            var t = left
            if (child === contentView) {
                if (t > 0)
                    t = 0
                if (t < -slideBackWidth)
                    t = -slideBackWidth
            }
            return t
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            if (changedView === contentView) {
                // Shifting by the same dx keeps the slide-back view's left edge on the content's
                // right edge.
                val newLeft = slideBackView!!.left + dx
                slideBackView!!.layout(newLeft, top, newLeft + slideBackWidth, top + slideBackHeight)
                slideBackView!!.currentWidth = (this@DealsDragLayout.right - newLeft).toFloat()
            }
            // State flips only at the two end positions; positions in between leave it unchanged.
            if (contentView!!.left == -slideBackWidth && state == State.CLOSE) {
                state = State.OPEN
            } else if (contentView!!.left == 0 && state == State.OPEN) {
                state = State.CLOSE
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)

            // Opens once the content is dragged past 80% of the slide-back width
            if (contentView!!.left < -slideBackWidth * 0.8f) {
                // With slideBackWidth 200 the threshold is -160, so a left of -170 opens and -150
                // closes.
                open()
            } else {
                close()
            }
            // Opening is never kept: the content springs back at once, and the listener receives
            // the state of this moment 200 ms later.
            if (state == State.OPEN) {
                // Inside this branch the captured value is always OPEN.
                val released = state
                postDelayed({
                    onReleaseListener(released)
                }, 200)
                // Calling close through setState replaces the open slide started above with a
                // slide back to 0.
                setState(State.CLOSE)
            }
        }
    }

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, dragCallback)

    private fun ignoreState(state: State) {}

    override fun computeScroll() {
        super.computeScroll()
        // continueSettling returns true while a settle is still running, and each invalidation
        // brings another computeScroll call on the next frame.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    fun getState(): State = state

    fun close() {
        state = State.CLOSE
        // smoothSlideViewTo only starts the settle; computeScroll moves the view, which is why a
        // redraw is requested.
        dragHelper.smoothSlideViewTo(contentView!!, 0, 0)
        postInvalidateOnAnimation()
    }

    fun open() {
        state = State.OPEN
        dragHelper.smoothSlideViewTo(contentView!!, -slideBackWidth, 0)
        postInvalidateOnAnimation()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView = getChildAt(0)
        slideBackView = getChildAt(1) as SlideBackView
        if (contentView is RecyclerView) {
            // Dragging is only intercepted once the list is scrolled to its last item
            (contentView as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (slideBackView!!.visibility == View.VISIBLE && mCanDrag) {
                        val layout = recyclerView.layoutManager
                        val itemCount = recyclerView.adapter!!.itemCount
                        if (layout is LinearLayoutManager) {
                            val lastPos = layout.findLastCompletelyVisibleItemPosition()
                            // With 10 items this is true only while position 9 is fully visible;
                            // other layout managers leave the flag as it was.
                            interceptEnabled = lastPos == itemCount - 1
                        }
                    } else {
                        interceptEnabled = false
                    }
                }
            })
        }

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Even when enabled, the helper still decides whether the gesture has become a drag.
        return interceptEnabled && dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The given bounds are ignored, and any layout pass puts both children back at their
        // closed positions.
        contentView!!.layout(0, 0, contentWidth, contentHeight)
        slideBackView!!.layout(contentWidth, 0, contentWidth + slideBackWidth, slideBackHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        contentWidth = contentView!!.measuredWidth
        contentHeight = contentView!!.measuredHeight
        slideBackWidth = slideBackView!!.measuredWidth
        slideBackHeight = slideBackView!!.measuredHeight
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                val dx = x - touchDownX
                val dy = y - touchDownY
                // Once horizontal travel exceeds vertical travel, ancestors are kept from taking
                // the gesture from the helper.
                if (abs(dx) > abs(dy)) {
                    requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Consuming every event gives the helper the full stream from the down event onward.
        return true
    }

    /**
     * Both branches animate through open or close and do not jump straight to the position.
     */
    fun setState(state: State) {
        this.state = state
        if (state == State.OPEN) {
            open()
        } else {
            close()
        }
    }

}
