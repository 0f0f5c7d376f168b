/*
 * Clears an updates-count label once the user has seen it, then removes that row after it scrolls
 * off screen. When scrolling goes idle, or a zero-delta onScrolled arrives, checkDismissVisibility
 * looks for the first UpdatesNumberItemViewHolder on screen and, if it sits high enough, starts a
 * 3 second coroutine that zeroes its number and records its position as pending. When the view at
 * that position detaches and scrolling next goes idle, the row is removed and the pending position
 * is reset.
 */
package com.briretia.paylater.moudle.merchant.ui

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.core.utils.firstVisibleItemPosition
import com.briretia.core.utils.lastVisibleItemPosition
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.LatestDividerLabel
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.UpdatesNumberLabel
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.UpdatesNumberItemViewHolder

class UpdatedLabelDismissChecker(
    private val recyclerView: RecyclerView,
    val adapter: BaseQuickAdapter<*, *>,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.OnScrollListener(), RecyclerView.OnChildAttachStateChangeListener {

    var centerYThreshold: Int
    private val visibleRect = Rect()
    private var dismissJob: Job? = null
    /**
     * -1 means no label has been cleared yet; while it is zero or more, no new visibility checks
     * run.
     */
    private var pendingDismissPosition = -1
    /**
     * Set only when the view at the pending position detaches; the dismiss coroutine sets it back
     * to false.
     */
    private var childDetached = false

    init {
        // Removing first stops the same listener from being registered twice.
        recyclerView.removeOnScrollListener(this)
        recyclerView.addOnScrollListener(this)
        recyclerView.removeOnChildAttachStateChangeListener(this)
        recyclerView.addOnChildAttachStateChangeListener(this)
        // Labels whose center lies above this line (80 less than the full size) count as seen
        centerYThreshold = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(80f)
    }

    // Clears the label's number after a 3 second delay, once per pending position
    private fun scheduleDelayDismiss(pendingDismissPos: Int) {
        // A running job means a countdown is already under way, so repeated checks while the label
        // stays visible start no extra timers.
        if (dismissJob == null) {
            dismissJob = lifecycleScope.launch {
                delay(3000L)
                val item = adapter.getItemOrNull(pendingDismissPos)
                if (item is UpdatesNumberLabel) {
                    item.number = 0
                }
                adapter.notifyItemChanged(pendingDismissPos, "clear")
                // Recorded only after the clear, so later checks stop at the early return until
                // the row is removed.
                pendingDismissPosition = pendingDismissPos
                childDetached = false
                dismissJob = null
            }
        }
    }

    fun checkDismissVisibility() {
        if (pendingDismissPosition >= 0) return
        val startPos = firstVisibleItemPosition(recyclerView)
        val endPos = lastVisibleItemPosition(recyclerView)
        for (pos in startPos..endPos) {
            val holder = recyclerView.findViewHolderForAdapterPosition(pos)
            if (holder is UpdatesNumberItemViewHolder) {
                holder.itemView.getGlobalVisibleRect(visibleRect)
                // If 80dp is 240px on a 2000px screen, the threshold is 1760, so a label centered
                // at 1800 does not count as seen yet.
                if (visibleRect.centerY() < centerYThreshold) {
                    scheduleDelayDismiss(holder.bindingAdapterPosition)
                }
                // Only the first label holder found is considered, even when it is below the
                // threshold.
                break
            }
        }
    }

    fun dismissLatestDividerLabel() {
        if (adapter.itemCount <= 0) return
        adapter.data.forEachIndexed { index, it ->
            if (it is LatestDividerLabel) {
                adapter.removeAt(index)
                // Returning at once removes only the first divider and stops iterating the list
                // that was just changed.
                return
            }
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val holder = recyclerView.getChildViewHolder(view)
        if (pendingDismissPosition == holder.bindingAdapterPosition) {
            childDetached = true
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The row is removed only once it has been cleared and its view has left the screen;
            // otherwise visibility is checked again.
            if (!childDetached || pendingDismissPosition < 0) {
                checkDismissVisibility()
            } else {
                adapter.removeAt(pendingDismissPosition)
                pendingDismissPosition = -1
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // RecyclerView reports 0,0 after a layout pass, so this covers labels that are shown
        // without any scrolling.
        if (dx != 0 || dy != 0) return
        checkDismissVisibility()
    }
}
