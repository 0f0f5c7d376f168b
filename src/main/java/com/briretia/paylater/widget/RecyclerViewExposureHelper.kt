/*
 * Measures how much of each RecyclerView item is on screen and turns scrolls into per-item
 * exposure reports, delivered through two abstract callbacks. Child attach and detach events
 * maintain the set of attached adapter positions. Scroll-state changes record when a scroll starts
 * and, on each return to idle, run reportExposure. Each report measures every attached item and
 * compares the new min..max position range with the range kept from the previous report. Items
 * scrolled past, plus partly visible edge items, go to setItemExposure with a share of the scroll
 * time. The maps and the shared Rect are plain mutable objects, touched from main-thread callbacks
 * and view.post blocks.
 */
package com.briretia.paylater.widget

import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses supply setItemRatioText and setItemExposure; constructing an instance registers it on
 * recyclerView at once.
 */
abstract class RecyclerViewExposureHelper(
    private val recyclerView: RecyclerView,
    private val adapter: BaseQuickAdapter<*, *>,
    private val scope: LifecycleCoroutineScope,
    /**
     * 可见区域顶部的最小坐标，小于该值的部分不计入可见比例
     *
     * 默认为0
     */
    private val visibilityThreshold: Int = 0
) : RecyclerView.OnScrollListener(), RecyclerView.OnChildAttachStateChangeListener {

    /**
     * 记录 item 在列表内的可见比例
     */
    private val visibleRatios = mutableMapOf<Int, String>()

    /**
     * Min and max adapter positions measured in the previous report; (-1, -1) means none yet, and
     * either end at -1 blocks exposure reporting.
     */
    private var visibleRange: Pair<Int, Int> = Pair(-1, -1)

    /**
     * Clipped ratios measured during the current report, keyed by adapter position; emptied once
     * the report finishes.
     */
    private val currentRatios = mutableMapOf<Int, Float>()

    /**
     * Ratios from the last finished report; getVisibleRatios prefers them over visibleRatios when
     * non-empty.
     */
    private var previousRatios: MutableMap<Int, Float> = mutableMapOf()

    /**
     * Scratch rect filled by getGlobalVisibleRect in recordItemVisibility and then read by
     * clippedVisibleRatio, so those two calls must stay in that order.
     */
    private val rect: Rect = Rect()

    /**
     * Locale.US fixes the decimal separator to a dot, so 0.5 is formatted as "0.50".
     */
    private val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))

    /**
     * Time the last scroll began; 0 means no scroll since construction or reset, which enables
     * initial ratio capture on attach and suppresses exposure reporting.
     */
    private var scrollStartMillis = 0L

    private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Starts at -1 rather than IDLE, so views attached before the first scroll-state change skip
     * the idle branch in onChildViewAttachedToWindow.
     */
    private var scrollState = -1

    /**
     * 列表 span 数量
     */
    private var spanCount = 1

    /**
     * Adapter positions of currently attached children; reportExposure measures only these.
     */
    private val attachedPositions = mutableSetOf<Int>()

    init {
        // Removing first keeps this instance registered at most once in each listener list.
        recyclerView.removeOnScrollListener(this)
        recyclerView.removeOnChildAttachStateChangeListener(this)
        recyclerView.addOnScrollListener(this)
        recyclerView.addOnChildAttachStateChangeListener(this)
        val layoutManger = recyclerView.layoutManager
        // spanCount stays 1 for other layout managers; it caps how many edge items per side
        // reportExposure checks for partial visibility.
        if (layoutManger is StaggeredGridLayoutManager) {
            spanCount = layoutManger.spanCount
        } else if (layoutManger is GridLayoutManager) {
            spanCount = layoutManger.spanCount
        }
    }

    /**
     * Schedules a first report for items already laid out, since without a scroll no idle
     * transition triggers one; reset clears all tracking state first.
     */
    fun trackInitialObserve(reset: Boolean = false) {

        if (reset) {
            resetTracking()
        }

        // 延迟 200ms 后在主线程统计曝光
        scope.launch {
            // The delay gives the list time to lay out children before measuring, and the report
            // then runs on the main thread because it reads views.
            delay(200)
            withContext(Dispatchers.Main) {
                reportExposure()
            }
        }
    }

    /**
     * 只能在主线程调用
     */
    private fun reportExposure() {
        // Rebuilds visibleRatios and currentRatios from every attached position before comparing
        // ranges.
        visibleRatios.clear()
        for (p in attachedPositions) {
            recordItemVisibility(p)
        }

        // The range runs from the lowest to the highest recorded position.
        val previousRange = currentRatios.keys.toList()
        val range = Pair(previousRange.minOrNull() ?: -1, previousRange.maxOrNull() ?: -1)
        // 两次可见范围之间滑过的item
        var scrolledRange = IntRange(-1, -1)
        val tempRatios = mutableMapOf<Int, Float>()

        // Exposure is derived only when both ranges are known and do not overlap; overlapping
        // ranges leave scrolledRange at -1..-1 and nothing is reported.
        if (range.first != -1 && range.second != -1 && visibleRange.first != -1 && visibleRange.second != -1) {
            when {
                // Example with spanCount 1: previous range (0,4) and new range (10,14) give
                // scrolledRange 5..9; if item 4 was 0.4 visible and is gone it gets 0.6, and if
                // item 10 is 0.3 visible and was unseen before it gets 0.7.
                visibleRange.second < range.first -> {
                    // 向下滑动
                    scrolledRange = IntRange(visibleRange.second + 1, range.first - 1)
                    (visibleRange.second downTo visibleRange.first).forEachIndexed { i, index ->
                        if (i < spanCount) {
                            // The index i counts from the edge nearest the new range, so only the
                            // first spanCount positions, one row in a grid, are checked.
                            val previousRatio = previousRatios[index]
                            if (previousRatio != null && previousRatio < 1f && currentRatios[index] == null) {
                                tempRatios[index] = 1 - previousRatio
                            }
                        }
                    }
                    // 向下滑动后，遍历当前可见的item
                    (range.first..range.second).forEachIndexed { i, index ->
                        if (i < spanCount) {
                            val currentRatio = currentRatios[index]
                            if (currentRatio != null && currentRatio < 1f && previousRatios[index] == null) {
                                tempRatios[index] = 1 - currentRatio
                            }
                        }
                    }
                }

                // Mirror of the downward case: positions decreased, so the edges are the previous
                // range's first row and the new range's last row.
                visibleRange.first > range.second -> {
                    // 向上滑动
                    scrolledRange = IntRange(range.second + 1, visibleRange.first - 1)
                    (visibleRange.first..visibleRange.second).forEachIndexed { i, index ->
                        if (i < spanCount) {
                            val previousRatio = previousRatios[index]
                            if (previousRatio != null && previousRatio < 1f && currentRatios[index] == null) {
                                tempRatios[index] = 1 - previousRatio
                            }
                        }
                    }
                    // 向上滑动后，遍历当前可见的item，索引为递减
                    (range.second downTo range.first).forEachIndexed { i, index ->
                        if (i < spanCount) {
                            val currentRatio = currentRatios[index]
                            if (currentRatio != null && currentRatio < 1f && previousRatios[index] == null) {
                                tempRatios[index] = 1 - currentRatio
                            }
                        }
                    }
                }
            }
        }

        // Adjacent ranges give an empty scrolledRange (last - first == -1), so they report
        // nothing, not even edge ratios. The elapsed time is split evenly, e.g. 1400 ms over 5
        // scrolled items plus 2 edge items gives 200 ms each.
        if (scrolledRange.first != -1 && scrolledRange.last != -1 && scrolledRange.last - scrolledRange.first > -1 && scrollStartMillis != 0L) {
            // 滑动时长按经过的item数量平均
            val duration = (System.currentTimeMillis() - scrollStartMillis) /
                    (scrolledRange.last - scrolledRange.first + 1 + tempRatios.size)
            // 滑动过程遍历的item
            for (r in scrolledRange) {
                // Subtracting the header count turns an adapter position into a data index; with
                // one header, position 0 maps to -1 and getOrNull skips it.
                val viewIndex = r - adapter.headerLayoutCount
                val item = adapter.data.getOrNull(viewIndex) ?: continue
                // Items passed over completely during the scroll are reported as fully exposed.
                setItemExposure(item, viewIndex, duration, "1.00")
            }

            // 有可见比例的item
            tempRatios.forEach { (index, r) ->
                val viewIndex = index - adapter.headerLayoutCount
                val item = adapter.data.getOrNull(viewIndex) ?: return@forEach
                setItemExposure(item, viewIndex, duration, decimalFormat.format(r))
            }
        }

        // Promotes this report's ratios and range so the next report compares against them.
        previousRatios.clear()
        previousRatios.putAll(currentRatios)
        currentRatios.clear()
        visibleRange = range
    }

    /**
     * Returns the last report's clipped ratios when one exists, otherwise the unclipped ratios
     * gathered by attach and layout callbacks.
     */
    fun getVisibleRatios(): Map<Int, String> {
        return if (previousRatios.isEmpty()) {
            visibleRatios
        } else {
            previousRatios.mapValues { decimalFormat.format(it.value) }
        }
    }

    /**
     * Does nothing when no view holder exists for the position or the view has no visible area on
     * screen.
     */
    private fun recordItemVisibility(layoutPosition: Int) {
        recyclerView.findViewHolderForAdapterPosition(layoutPosition)?.let {
            val view = it.itemView
            if (view.getGlobalVisibleRect(rect)) {
                // ratio is clipped to visibilityThreshold and rounded; fullRatio is unclipped and
                // only stored in visibleRatios when positive.
                val ratio = clippedVisibleRatio(view)
                // 去掉头部数量得到数据下标
                val viewIndex = layoutPosition - adapter.headerLayoutCount
                val fullRatio = visibleRatio(view)
                if (fullRatio > 0.0f) {
                    visibleRatios[recyclerView.getChildAdapterPosition(view)] = decimalFormat.format(fullRatio)
                }
                val item = adapter.data.getOrNull(viewIndex)
                if (item != null) {
                    val result = decimalFormat.format(ratio)
                    // 赋值
                    setItemRatioText(item, viewIndex, result)
                    // Only positions with a data entry enter currentRatios, so header and footer
                    // positions never shape the visible range.
                    currentRatios[layoutPosition] = ratio
                }
            }
        }
    }

    /**
     * Calculate the fraction of the given view's area that lies within the RecyclerView bounds.
     *
     * @return the fraction of the View's area inside the RecyclerView, or 0 if there is none
     */
    private fun visibleRatio(view: View): Float {
        // coordinates of the visible portion of the view
        val visibleLeft = if (view.x < 0) 0.0f else view.x
        // Uses view.x and view.y, relative to the RecyclerView, clamped to its measured size; a
        // 300x200 view at y = -50 in a 1000-high list gives top 0, bottom 150, ratio
        // 300*150/(300*200) = 0.75.
        val visibleTop = if (view.y < 0) 0.0f else view.y
        val visibleRight =
            if (view.x + view.measuredWidth < recyclerView.measuredWidth) view.x + view.measuredWidth else recyclerView.measuredWidth.toFloat()
        val visibleBottom =
            if (view.y + view.measuredHeight < recyclerView.measuredHeight) view.y + view.measuredHeight else recyclerView.measuredHeight.toFloat()

        // calculate the overlap
        if (visibleRight <= 0 || visibleBottom <= 0) {
            // A view lying wholly left of or above the list ends at or before 0 and yields 0.
            return 0.0f
        }
        return (visibleRight - visibleLeft) * (visibleBottom - visibleTop) / (view.measuredWidth * view.measuredHeight)
    }

    /**
     * 取两位小数
     */
    private fun roundTwoDecimals(double: Float): Float {
        // Math.round on a Float returns an Int, so 0.666 becomes 66.6, then 67, then 0.67.
        return Math.round(double * 100) / 100.0f
    }

    /**
     * Calculate the visible fraction of the given view from [rect], rounded to two decimals.
     *
     * [rect] must hold the view's global visible rect.
     */
    private fun clippedVisibleRatio(view: View): Float {
        // The part above visibilityThreshold is discarded, and top never passes bottom, so an item
        // wholly above it gets 0. Example: threshold 100, rect 300 wide from top 40 to bottom 300
        // on a 300x300 view keeps 200 rows, 60000/90000 rounded to 0.67.
        if (rect.top < visibilityThreshold) {
            rect.top = minOf(visibilityThreshold, rect.bottom)
        }
        return roundTwoDecimals((abs(rect.right - rect.left) * abs(rect.bottom - rect.top)).toFloat() / (view.measuredWidth * view.measuredHeight))
    }

    /**
     * Restores fresh-instance state; attachedPositions is emptied too, so only children attached
     * afterwards are measured.
     */
    private fun resetTracking() {
        currentRatios.clear()
        // 重置
        scrollStartMillis = 0L
        lastScrollState = RecyclerView.SCROLL_STATE_IDLE
        scrollState = -1
        attachedPositions.clear()
        visibleRatios.clear()
        previousRatios.clear()
        visibleRange = Pair(-1, -1)
    }

    /**
     * Receives the formatted clipped ratio for a data item each time it is measured.
     */
    abstract fun setItemRatioText(item: Any, position: Int, ratio: String)

    /**
     * duration is the item's share of the scroll time in milliseconds; ratio is "1.00" for
     * scrolled-past items or 1 minus the measured ratio for edge items.
     */
    abstract fun setItemExposure(item: Any, position: Int, duration: Long, ratio: String)

    override fun onChildViewAttachedToWindow(view: View) {
        val layoutPosition = recyclerView.getChildAdapterPosition(view)
        // Views without an adapter position (NO_POSITION, -1) are ignored.
        if (layoutPosition < 0) return
        attachedPositions.add(layoutPosition)
        if (scrollStartMillis == 0L) {
            // 未开始滑动时记录可见比例
            view.post {
                val ratio = visibleRatio(view)
                if (ratio > 0.0f) {
                    visibleRatios[recyclerView.getChildAdapterPosition(view)] = decimalFormat.format(ratio)
                }
            }
        }
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // 滚动空闲时记录可见比例并扩展可见范围
            view.post {
                recordItemVisibility(layoutPosition)
                // The measurement is kept only for its side effects; clearing currentRatios
                // discards it and any other entries so the next report starts empty.
                currentRatios.clear()
                // Widens the stored range to include this position; from (-1,-1) only the upper
                // end moves, e.g. attaching position 3 gives (-1,3).
                if (layoutPosition > visibleRange.second) {
                    visibleRange = Pair(visibleRange.first, layoutPosition)
                } else if (layoutPosition < visibleRange.first) {
                    visibleRange = Pair(layoutPosition, visibleRange.second)
                }
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val layoutPosition = recyclerView.getChildAdapterPosition(view)
        attachedPositions.remove(layoutPosition)
    }

    /**
     * 监听滑动事件，可以获取的滑动状态包括：停止滑动、拖拽滑动、惯性滑动.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        scrollState = newState

        // Only a transition from idle to moving stamps the start time, so a drag followed by
        // settling counts as one scroll.
        if (newState != RecyclerView.SCROLL_STATE_IDLE && lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // 记录滑动开始时间
            scrollStartMillis = System.currentTimeMillis()
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Every return to idle triggers a report.
            reportExposure()
        }
        lastScrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // RecyclerView reports zero deltas after a layout pass, and the unclipped ratios are then
        // rebuilt from all children.
        if (dx == 0 && dy == 0) {

            // 未发生滑动时记录各 item 的可见比例
            visibleRatios.clear()
            recyclerView.children.forEach { view ->
                val ratio = visibleRatio(view)
                if (ratio > 0.0f) {
                    val layoutPosition = recyclerView.getChildAdapterPosition(view)
                    visibleRatios[layoutPosition] = decimalFormat.format(ratio)
                }
            }
        }
    }
}
