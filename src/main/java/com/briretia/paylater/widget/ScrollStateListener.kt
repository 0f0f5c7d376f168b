/*
 * Turns the scroll-state changes of a RecyclerView into activate and deactivate calls on its
 * attached view holders that implement ActivatableWidget.
 */
package com.briretia.paylater.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * 0. 使用 RecyclerView 的内置滚动监听接口 OnScrollListener 在 RecyclerView 滚动时返回滚动状态
 * 1. 停止滚动, 即没有加速度运动, 通知所有 viewHolder 均处于不可活动状态
 * 2. 开始滚动, 即滚动状态从不滚动到滚动, 通知所有可见的 viewHolder 设置为可活动状态
 */
class ScrollStateListener : RecyclerView.OnScrollListener() {

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_SCROLLING = 1
    }

    /**
     * Remembers the last phase, so that repeated states, such as dragging followed by settling,
     * notify the holders only once per transition.
     */
    private var lastState = STATE_IDLE

    private fun setHoldersActive(view: RecyclerView, active: Boolean) {
        val childCount = view.childCount
        // getChildAt returns null for the index equal to childCount, and the ?.let skips it.
        for (i in 0..childCount) {
            view.getChildAt(i)?.let {
                val viewHolder = view.getChildViewHolder(it)
                val layoutParams = it.layoutParams
                if (layoutParams is RecyclerView.LayoutParams) {
                    // Children whose item is being removed, changed, invalidated or waiting for an
                    // update are skipped and keep their current state.
                    if (layoutParams.isItemRemoved || layoutParams.isItemChanged || layoutParams.isViewInvalid || layoutParams.viewNeedsUpdate()) {
                        return@let
                    }
                }

                if (viewHolder is ActivatableWidget) {
                    setHolderActive(viewHolder, active)
                }
            }
        }
    }

    private fun setHolderActive(holder: ActivatableWidget, active: Boolean) {
        if (active) {
            holder.activate()
        } else {
            holder.deactivate()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            lastState.let {
                if (it == STATE_IDLE)
                    return
            }

            lastState = STATE_IDLE //指定最后一个状态是不滚动的开始
            setHoldersActive(recyclerView, false)
        } else {
            // Dragging and settling both count as scrolling, so the holders are activated only on
            // the first of them after idle.
            lastState.let {
                if (it == STATE_SCROLLING)
                    return
            }

            lastState = STATE_SCROLLING // 指定现在的状态是刚刚开始滚动
            setHoldersActive(recyclerView, true)
        }
    }
}
