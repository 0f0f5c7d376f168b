/*
 * Sets per-item offsets for the home grid from each child's adapter view type and
 * GridLayoutManager span data: half-width merchant cells are padded on their outer edge,
 * full-width items on both sides, banners after the first on top, and the last item at the bottom.
 */
package app.home.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Item spacing for the home grid: two-column merchant items, banners and full-width items.
 */
class GridSpacingDecoration(
    private val sideSpacing: Int,
    private val topSpacing: Int,
    private val bottomSpacing: Int,
    private val fullSpanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? BaseQuickAdapter<*, *> ?: return
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val dataType = adapter.getItemViewType(position)
        when (dataType) {
            1 -> {
                val spanIndex = lp.spanIndex
                // Span index 0 is the left column, so only its outer left edge is padded; any
                // other index is padded on its outer right edge.
                if (spanIndex == 0) outRect.left = sideSpacing else outRect.right = sideSpacing
            }
            12 -> {
                if (position > 0) {
                    outRect.top = topSpacing
                }
            }
            else -> if (lp.spanSize == fullSpanCount) {
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
        }
        // Bottom spacing after the last item
        if (position == adapter.itemCount - 1) {
            outRect.bottom = bottomSpacing
        }

    }

}
