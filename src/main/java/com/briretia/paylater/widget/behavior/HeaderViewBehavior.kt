/*
 * Moves a header child of a CoordinatorLayout up and down by a vertical offset, from 0 when fully
 * expanded to a negative limit when collapsed. It is driven either by nested scrolls from a
 * sibling or by direct drags and flings on the header. getScrollLimit recomputes that limit on
 * each use from the header's height, from the content sibling found through its
 * ContentViewBehavior, and from retainHeight. Every move goes through scrollChildBy, which clamps
 * the offset and reports it to the ITask callback and the HeaderScrollListener. Interception must
 * see ACTION_DOWN first, because that step records the pointer and the velocity tracker that
 * onTouchEvent uses.
 */
package com.briretia.paylater.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.briretia.commonbiz.R
import coordinator.ContentHeightProvider
import coordinator.ITask
import header.HeaderScrollListener
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.round

/**
 * Header 的滑动控制 Behavior，与 ContentViewBehavior 配合使用
 */
@Suppress("FoldInitializerAndIfToElvis")
open class HeaderViewBehavior(context: Context, attrs: AttributeSet?) : ViewOffsetBehavior<View>() {
    /**
     * The pointer being tracked; -1 equals MotionEvent.INVALID_POINTER_ID and means that no touch
     * started inside the header.
     */
    private var activePointerId = -1
    private var scroller: OverScroller? = null

    /** @retainHeight 指定操作结束后需要保留的高度 */
    var retainHeight = 0
    /**
     * Told when a drag starts, whenever the offset changes and when a fling ends.
     */
    var callback: ITask? = null
    private var headerScrollListener: HeaderScrollListener? = null
    private var flingRunnable: FlingRunnable? = null
    private var lastMotionY = 0
    private var isBeingDragged = false
    /**
     * Stays negative until the first touch event, which reads the scaled touch slop from
     * ViewConfiguration.
     */
    private var touchSlop = -1
    private var velocityTracker: VelocityTracker? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderViewBehavior)
        // Read from the retainHeight attribute; the default of 0 turns retention off.
        retainHeight = typedArray.getDimensionPixelSize(R.styleable.HeaderViewBehavior_retainHeight, 0)
        typedArray.recycle()
    }

    private fun ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    /**
     * @param child Header 视图
     * @param minY  Header 完全收起时的偏移
     * @param maxY  Header 完全展开时的偏移
     */
    private fun fling(
        parent: CoordinatorLayout,
        child: View,
        minY: Int,
        maxY: Int,
        velocityY: Float
    ): Boolean {
        // A fling already in progress is cancelled first, so two runnables never drive the offset
        // at the same time.
        flingRunnable?.let {
            child.removeCallbacks(it)
            flingRunnable = null
        }
        if (scroller == null) {
            scroller = OverScroller(parent.context)
        }
        // The scroller uses the offset itself as its y coordinate, bounded to minY..maxY, so the
        // currY of each frame is already a valid offset.
        scroller!!.fling(
            0,
            topAndBottomOffset,
            0,
            round(velocityY).toInt(),
            0,
            0,
            minY,
            maxY
        )
        // If the scroller has already finished, no runnable is posted and the end of the fling is
        // reported at once.
        return if (scroller!!.computeScrollOffset()) {
            flingRunnable = FlingRunnable(parent, child)
            ViewCompat.postOnAnimation(child, flingRunnable!!)
            true
        } else {
            callback?.onFlingEnd()
            false
        }
    }

    /**
     * 计算 Header 可向上滑动到的最小偏移
     * @param parent 父布局 <code>CoordinatorLayout</code>
     * @param view  Header 视图
     */
    private fun getScrollLimit(parent: CoordinatorLayout, view: View): Int {
        var scrollLimit = view.height
        val contentView: View? = findContentView(parent)
        // The limit starts at the header height. With the content gone, the header may rise only
        // by the amount it overflows the parent: parent 800 and header 1000 give -200, while a
        // header of 300 gives 0.
        if (contentView != null && contentView.visibility == View.GONE) {
            scrollLimit = min(parent.height - scrollLimit, 0)
        } else {
            if (contentView is ContentHeightProvider) {
                val contentHeight = contentView.getContentHeight()
                // Shorter content lets the header rise only until the content's bottom meets the
                // content view's bottom. Example: header 400, content view 800 tall holding 700 of
                // content, parent 1000; 1100 is not below 1000, so the limit is 1100 - 800 = 300.
                // With 500 of content, 900 < 1000 gives 0.
                if (contentHeight < contentView.height) {
                    scrollLimit = if ((scrollLimit + contentHeight) < (parent.height)) {
                        0
                    } else {
                        (scrollLimit + contentHeight) - (contentView.height)
                    }
                }
            }
            // A positive retainHeight keeps that many pixels of the header on screen: 300 with
            // retainHeight 100 becomes 200, while a limit no larger than retainHeight is left as
            // is.
            scrollLimit = if (retainHeight > 0 && scrollLimit > 0 && (scrollLimit > retainHeight)) {
                scrollLimit - retainHeight
            } else {
                scrollLimit
            }
            // Negated because collapsing moves the header up, so the limit is the lowest offset
            // allowed; for example, 200 becomes -200.
            scrollLimit = -scrollLimit
        }
        return scrollLimit
    }

    /**
     * 返回值是本次实际移动的差值
     * @param parent 父布局 <code>CoordinatorLayout</code>
     * @param child  Header 视图
     * @param dy 滑动偏移
     * @param minOffset 最小时的滑动偏移
     * @param maxOffset 最大时的滑动偏移
     */
    private fun dragBy(parent: CoordinatorLayout, child: View, dy: Int, minOffset: Int, maxOffset: Int): Int {
        // dy is positive when the content moves up, so the target offset is lowered by dy. For
        // example, offset -50, dy 30 and limit -200 give a target of -80 and a return of 30.
        val offset = topAndBottomOffset
        return scrollChildBy(parent, child, offset - dy, minOffset, maxOffset)
    }

    private fun scrollChildBy(
        parent: CoordinatorLayout,
        child: View,
        offset: Int,
        minOffset: Int = Int.MIN_VALUE,
        maxOffset: Int = Int.MAX_VALUE
    ): Int {
        val curOffset = topAndBottomOffset
        // A minOffset of 0 means the header cannot collapse, so nothing moves; an offset already
        // outside the range is also left untouched.
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            val newOffset = MathUtils.clamp(offset, minOffset, maxOffset)
            if (curOffset != newOffset) {
                topAndBottomOffset = newOffset
                callback?.onOffsetChanged(newOffset)
                headerScrollListener?.let {
                    it.onScroll(newOffset)
                    // onExpanded and onCollapsed fire only when the clamped offset lands exactly
                    // on a bound.
                    if (newOffset == maxOffset) it.onExpanded() else if (newOffset == minOffset) it.onCollapsed()
                }
                // The result is positive when the header moved up, which matches the sign of dy
                // that nested scrolling expects in consumed.
                return curOffset - newOffset
            }
        }
        return 0
    }

    inner class FlingRunnable(
        private val parent: CoordinatorLayout,
        private val view: View
    ) : Runnable {
        override fun run() {
            val scroller = scroller
            if (scroller != null) {
                if (scroller.computeScrollOffset()) {
                    // Uses the default unbounded range because the scroller already keeps currY
                    // inside the fling's bounds. Each frame reposts itself until the scroller
                    // finishes and then reports the end of the fling.
                    scrollChildBy(parent, view, scroller.currY)
                    ViewCompat.postOnAnimation(parent, this)
                } else {
                    val callback = callback
                    callback?.onFlingEnd()
                }
            }
        }

        fun stop() {
            // Removes pending frames from the parent and aborts the scroller, so stopping a fling
            // does not call onFlingEnd.
            parent.removeCallbacks(this)
            if (scroller != null) {
                scroller?.abortAnimation()
            }
        }
    }

    fun setOnHeaderScrollListener(listener: HeaderScrollListener?) {
        headerScrollListener = listener
    }

    fun findContentView(parent: CoordinatorLayout): View? {
        for (i in parent.children) {
            // Returns the first child whose behavior is a ContentViewBehavior, or null if there is
            // none. The cast relies on direct CoordinatorLayout children carrying
            // CoordinatorLayout.LayoutParams.
            val p = i.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = p.behavior
            if (behavior is ContentViewBehavior) {
                return i
            }
        }
        return null
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
        }
        val action = ev.actionMasked
        // Once a drag has started, every move is intercepted so that onTouchEvent receives it.
        if (action == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true
        }
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // A touch outside the header leaves activePointerId invalid, so later moves are
                // not intercepted. A touch inside also halts any running fling.
                if (parent.isPointInChildBounds(child, x, y)) {
                    activePointerId = ev.getPointerId(0)
                    lastMotionY = y
                    ensureVelocityTracker()
                    val scroller = scroller
                    if (scroller != null && !scroller.isFinished) {
                        scroller.abortAnimation()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val activePointerId = activePointerId
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    return false
                }
                val pointerIndex = ev.findPointerIndex(activePointerId)
                if (pointerIndex == -1) {
                    return false
                }
                val y = ev.getY(pointerIndex).toInt()
                val yDiff = y - lastMotionY
                // Dragging starts only after the finger passes the touch slop, and lastMotionY is
                // reset so the first drag step is measured from this point.
                if (abs(yDiff) > touchSlop) {
                    isBeingDragged = true
                    lastMotionY = y
                    callback?.onDragStart()
                }
            }
            else -> {

            }
        }
        // isBeingDragged is cleared only by onTouchEvent on up or cancel.
        return isBeingDragged
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val result = super.onLayoutChild(parent, child, layoutDirection)
        // After layout, the header is pulled back down if its offset is above the current limit.
        // For example, offset -300 with a new limit of -200 becomes -200, as happens when the
        // content shrinks.
        val offset = getScrollLimit(parent, child)

        if (topAndBottomOffset < offset) {
            scrollChildBy(parent, child, offset)
        }
        return result
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        val layoutParams = child.layoutParams
        val size = MeasureSpec.getSize(parentHeightMeasureSpec)
        // A match_parent header is measured at most as tall as the parent spec, using the parent's
        // current height when the spec size is 0. Any other height is measured unbounded, so the
        // header may be taller than the parent.
        if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            parent.onMeasureChild(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                MeasureSpec.makeMeasureSpec(
                    if (size == 0) parent.height else size,
                    MeasureSpec.AT_MOST
                ),
                heightUsed
            )
        } else {
            parent.onMeasureChild(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                heightUsed
            )
        }
        // Returning true tells CoordinatorLayout that the child is measured, so it skips its own
        // measuring.
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (dy == 0) {
            return
        }
        // A nested scroll takes over from a header fling, so the fling is stopped first.
        if (flingRunnable != null) {
            flingRunnable?.stop()
            flingRunnable = null
        }

        if (dy > 0) { // 向上滑动
            // Upward scrolls collapse the header before the target scrolls, and the target is told
            // how much the header consumed.
            consumed[1] = dragBy(coordinatorLayout, child, dy, getScrollLimit(coordinatorLayout, child), 0)
        } else if (!target.canScrollVertically(-1)) { // 向下滑动且 target 已经到顶
            // Downward scrolls expand the header only once the target cannot scroll any further
            // up.
            consumed[1] = dragBy(coordinatorLayout, child, dy, getScrollLimit(coordinatorLayout, child), 0)
            // During a non-touch (fling) scroll that can no longer move the header, the target's
            // nested scroll is stopped if it is a NestedScrollingChild2.
            if (consumed[1] == 0 && type == ViewCompat.TYPE_NON_TOUCH && target is NestedScrollingChild2) {
                target.stopNestedScroll(type)
            }
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (dyUnconsumed == 0) {
            return
        }
        if (target != child && dyUnconsumed < 0) { // target 未消费的向下滑动交给 Header
            // Downward scroll left over by the target also expands the header. Upward leftovers
            // are ignored here because the pre-scroll step already collapsed the header.
            consumed[1] = dragBy(coordinatorLayout, child, dyUnconsumed, getScrollLimit(coordinatorLayout, child), 0)
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only vertical nested scrolls are accepted.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // findPointerIndex gives -1 for the invalid pointer id, so a gesture that did not
                // start inside the header is not dragged here.
                val activePointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerIndex != -1) {
                    val y = ev.getY(activePointerIndex).toInt()
                    // dy is positive when the finger moves up, which is the same sign dragBy uses
                    // for collapsing.
                    val dy = lastMotionY - y
                    lastMotionY = y
                    dragBy(parent, child, dy, getScrollLimit(parent, child), 0)
                } else {
                    return false
                }
            }
            MotionEvent.ACTION_UP -> {
                isBeingDragged = false
                velocityTracker?.let { velocityTracker ->
                    velocityTracker.addMovement(ev)
                    // The velocity is in pixels per second. A positive y velocity is a downward
                    // finger, which raises the offset toward 0 and expands the header.
                    velocityTracker.computeCurrentVelocity(1000)
                    val velocity = velocityTracker.getYVelocity(activePointerId) + 0.5f
                    fling(
                        parent,
                        child,
                        getScrollLimit(parent, child),
                        0,
                        velocity
                    )
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = ev.actionIndex
                val index = if (pointerIndex == 0) 1 else 0
                // When a pointer lifts, tracking switches to the other of the first two pointers,
                // and lastMotionY is taken from it so the next move does not jump.
                activePointerId = ev.getPointerId(index)
                lastMotionY = (ev.getY(index) + 0.5f).toInt()
            }
            MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // Cancel ends the gesture without a fling and recycles the tracker.
                velocityTracker?.let { velocityTracker ->
                    velocityTracker.recycle()
                    this.velocityTracker = null
                }
            }
            else -> {

            }
        }
        velocityTracker?.addMovement(ev)
        // Returning true keeps the rest of the gesture's events coming to this behavior.
        return true
    }
}
