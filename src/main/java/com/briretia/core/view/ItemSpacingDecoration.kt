/*
 * Computes RecyclerView item insets per layout manager: column-aware insets for GridLayoutManager,
 * two-column insets for StaggeredGridLayoutManager, and list insets for LinearLayoutManager that
 * also give the last item full bottom spacing. Positions below headerCount get no insets. The
 * staggered helper may set headerCount to 1 when position 0 is full span, which changes the
 * first-row test for later items. The order of the when branches matters: GridLayoutManager is a
 * LinearLayoutManager subclass, so it must be matched first.
 */
package com.briretia.core.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * @param horizontalSpacing 水平间距
 * @param verticalSpacing 垂直间距
 * @param headerCount header view 的数量，用于正确计算列索引
 * @param equalWidth 是否等宽布局，默认为true
 * @param firstRowTopSpacing 第一行顶部间距，默认为垂直间距的一半
 */
class ItemSpacingDecoration(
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
        // An unbound view reports NO_POSITION (-1), which falls under the header check and gets no
        // insets.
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

            is LinearLayoutManager -> {
                handleLinearLayoutSpacing(outRect, parent, adapterPosition)
            }

            else -> {
                // 默认处理线性布局
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing

                // Reached only for managers that match none of the three branches above. Unlike
                // the linear helper, it gives the last item just half spacing below.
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
        // With headerCount 1 and 3 spans, positions 1 and 4 both map to column 0, and positions 1
        // to 3 get firstRowTopSpacing.
        val totalSpanCount = layoutManager.spanCount
        // 减去所有header的数量来正确计算列索引
        val spanIndex = (adapterPosition - headerCount) % totalSpanCount

        // Example with horizontalSpacing 40 and 4 spans. Equal width gives (40,10), (30,20),
        // (20,30) and (10,40), so every gap and edge is 40. The other branch gives (0,30),
        // (10,20), (20,10) and (30,0), keeping 40 between columns and nothing at the edges.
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
            // headerCount is a field of the decoration, so this change lasts: later calls skip
            // position 0 and treat positions 1 and 2 as the first row.
            headerCount = 1
        }

        val itemCount = parent.adapter?.itemCount

        // 跳过非两列布局或全宽item
        if (itemCount == null || adapterPosition >= itemCount
            || totalSpanCount != 2 || isFullSpan || spanIndex == -1) {
            // Only two-column layouts get insets. Full-span items, positions past the item count,
            // a missing adapter and an unassigned span (-1) all leave outRect untouched.
            return
        }

        // 处理左右间距
        if (spanIndex % 2 == 0) {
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

    private fun handleLinearLayoutSpacing(
        outRect: Rect,
        parent: RecyclerView,
        adapterPosition: Int
    ) {
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing

        if (adapterPosition == 0) {
            outRect.top = verticalSpacing
        } else {
            outRect.top = verticalSpacing / 2
        }

        // The last position is itemCount minus one. With no adapter the target becomes -1, which
        // no position reaching this helper can equal.
        if (adapterPosition == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = verticalSpacing
        } else {
            outRect.bottom = verticalSpacing / 2
        }
    }
}
