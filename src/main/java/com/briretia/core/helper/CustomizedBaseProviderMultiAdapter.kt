/*
 * Provider-based multi-type adapter that forwards attach and detach events to an optional listener
 * and, when a threshold is given, calls onLoadMoreListener while binding near the end of the data.
 * Binding position 0 resets the state, and items that fail checkItem before the first passing one
 * are counted in itemCounter, moving the trigger position earlier.
 */
package com.briretia.core.helper

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class CustomizedBaseProviderMultiAdapter<T>(
    threshold: Int? = null,
    private val checkItem: (position: Int) -> Boolean = { true },
    private val onLoadMoreListener: () -> Unit,
    private val viewListener: ViewHolderListener? = null,
) : BaseProviderMultiAdapter<T>() {

    private var threshold = threshold
    private var itemCounter = 0
    private var loadMoreTriggered = false // 用于标记是否已经触发过加载更多

    // 一个私有的方法，绑定到目标位置时触发加载更多
    private fun triggerLoadMoreIfNeeded(holder: BaseViewHolder, threshold: Int) {
        // Example: with 50 items, threshold 5 and two leading items failing checkItem, the target
        // is 50 - 5 - 2 - 1 = 42.
        val targetPosition = data.size - threshold - itemCounter - 1
        // A target of zero or less never triggers, so short lists do not load more.
        if (targetPosition > 0 && holder.absoluteAdapterPosition == targetPosition) {
            onLoadMoreListener.invoke() // 触发加载更多
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        viewListener?.onViewDetached(holder)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        threshold?.let {
            if (position == 0) {
                // 绑定第一项时重置状态
                loadMoreTriggered = false
                itemCounter = 0
            }

            // Once set, checkItem is no longer consulted until position 0 is bound again.
            if (loadMoreTriggered) {
                // 条件已成立过，直接检查是否需要加载更多
                triggerLoadMoreIfNeeded(holder, it)
            } else {
                if (checkItem(position)) {
                    // 如果检测到条件成立且尚未触发加载更多，则触发加载更多
                    loadMoreTriggered = true // 标记加载更多已触发
                    triggerLoadMoreIfNeeded(holder, it)
                } else {
                    // 如果条件不成立且尚未触发加载更多，累积计数
                    itemCounter++
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        viewListener?.onViewAttached(holder)
    }

}
