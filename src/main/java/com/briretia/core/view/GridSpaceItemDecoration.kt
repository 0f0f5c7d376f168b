package com.briretia.core.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid: horizontalSpacing between columns, verticalSpacing between rows and
 * edgeSpacing at the left and right edges. Every column gets the same share of the spacing, so all
 * items keep the same width.
 */
class GridSpaceItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val edgeSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Each item's share of the row's spacing: two edges and spanCount - 1 gaps.
        val share = (2 * edgeSpacing + (spanCount - 1) * horizontalSpacing) / spanCount
        outRect.left = edgeSpacing + column * (horizontalSpacing - share)
        outRect.right = share - outRect.left
        outRect.top = if (position < spanCount) 0 else verticalSpacing
    }
}
