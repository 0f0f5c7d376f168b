/*
 * Adds spacing around RecyclerView items, picking a rule by layout manager: column-aware insets
 * for GridLayoutManager, two-column insets for StaggeredGridLayoutManager, and a vertical-list
 * rule for any other manager. getItemOffsets first skips header positions, then hands off to a
 * helper that writes left, right, top and bottom into outRect. headerCount is shared state: the
 * staggered helper may raise it from 0 to 1, which shifts the header skip and the first-row test
 * for all later calls.
 */
package com.briretia.core.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * @param horizontalSpacing 水平间距
 * @param verticalSpacing 垂直间距
 * @param headerCount header view 的数量，用于正确计算列索引
 * @param equalWidth 是否等宽布局，默认为true
 * @param firstRowTopSpacing 第一行顶部间距，默认为垂直间距的一半
 */
class GridSpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private var headerCount: Int = 0,
    private val equalWidth: Boolean = true,
    private val firstRowTopSpacing: Int = verticalSpacing / 2
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager ?: return
        // For a view not bound to an adapter position this returns NO_POSITION (-1). That is below
        // any headerCount of 0 or more, so such a view gets no offsets, just like a header.
        val adapterPosition = parent.getChildAdapterPosition(view)

        // Header view不参与布局计算
        if (adapterPosition < headerCount) {
            return
        }

        when (layoutManager) {
            is GridLayoutManager -> {
                handleGridLayoutSpacing(outRect, parent, adapterPosition, layoutManager)
            }

            is StaggeredGridLayoutManager -> {
                handleStaggeredGridLayoutSpacing(outRect, view, parent, adapterPosition, layoutManager)
            }

            else -> {
                // 默认处理线性布局
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing

                // Position 0 gets the full top spacing and every item gets half at the bottom, so
                // neighbours end up verticalSpacing apart and the last item keeps only half below
                // it.
                if (adapterPosition == 0) {
                    outRect.top = verticalSpacing
                } else {
                    outRect.top = verticalSpacing / 2
                }
                outRect.bottom = verticalSpacing / 2
            }
        }
    }

    private fun handleGridLayoutSpacing(
        outRect: Rect,
        parent: RecyclerView,
        adapterPosition: Int,
        layoutManager: GridLayoutManager
    ) {
        // The column is derived from position alone, so it matches the real column only when every
        // non-header item takes one span.
        val totalSpanCount = layoutManager.spanCount
        // 减去所有header的数量来正确计算列索引
        val spanIndex = (adapterPosition - headerCount) % totalSpanCount

        // Example with horizontalSpacing 30 and 3 spans. Equal width gives (left, right) of
        // (30,10), (20,20) and (10,30): every item gives up 40, and gaps between columns and at
        // both edges are 30. The other branch gives (0,20), (10,10) and (20,0): 30 between columns
        // and nothing at the edges.
        if (equalWidth) {
            // 等宽布局：每个item占用相等的宽度
            outRect.left = horizontalSpacing - spanIndex * horizontalSpacing / totalSpanCount
            outRect.right = (spanIndex + 1) * horizontalSpacing / totalSpanCount
        } else {
            // 非等宽布局：items之间保持固定间距
            outRect.left = spanIndex * horizontalSpacing / totalSpanCount
            outRect.right = horizontalSpacing - (spanIndex + 1) * horizontalSpacing / totalSpanCount
        }

        // 第一行特殊处理
        if (adapterPosition < totalSpanCount + headerCount) {
            outRect.top = firstRowTopSpacing
        } else {
            outRect.top = verticalSpacing / 2
        }
        outRect.bottom = verticalSpacing / 2
    }

    private fun handleStaggeredGridLayoutSpacing(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapterPosition: Int,
        layoutManager: StaggeredGridLayoutManager
    ) {
        val totalSpanCount = layoutManager.spanCount
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex
        val isFullSpan = layoutParams.isFullSpan

        // 如果是第一个item且是全宽item，自动识别为header view
        if (isFullSpan && adapterPosition == 0 && headerCount == 0) {
            headerCount = 1
        }

        // 处理普通的排列位置
        val itemCount = parent.adapter?.itemCount

        // 跳过非两列布局或全宽item
        if (itemCount == null || adapterPosition >= itemCount || totalSpanCount != 2 || isFullSpan || spanIndex == -1) {
            return
        }

        // 处理左右间距
        if (spanIndex % 2 == 0) {
            // The left column gets the full spacing on its outer side and half inside, and the
            // right column the reverse; with 20, each edge gets 20 and the space between columns
            // is 10+10.
            outRect.left = horizontalSpacing
            outRect.right = horizontalSpacing / 2
        } else {
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalSpacing
        }

        // 第一行特殊处理
        if (adapterPosition < totalSpanCount + headerCount) {
            outRect.top = firstRowTopSpacing
        } else {
            outRect.top = verticalSpacing / 2
        }
        outRect.bottom = verticalSpacing / 2
    }
}
