/*
 * Adds grid spacing around deals items only. The outer spans get edgeSpacing on their outer side,
 * neighbouring items share gapSpacing as two halves, and every deals item gets bottomSpacing
 * below.
 */
package home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DealsSpacingDecoration(
    private val edgeSpacing: Int,
    private val gapSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Items outside a GridLayoutManager, or of any other view type, keep the rect unchanged.
        // Type 11 must match what HomeAdapter.getItemType returns for Deals.
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        // only deals items (view type 11) get spacing
        if (parent.getChildViewHolder(view).itemViewType != 11) {
            return
        }
        val spanCount = manager.spanCount
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanIndex = layoutParams.spanIndex
        // For example, with edge 20, gap 12 and two spans, the left item gets 20/6 and the right
        // item 6/20, leaving 12 between them.
        when (spanIndex) {
            0 -> {
                outRect.left = edgeSpacing
                outRect.right = gapSpacing / 2
            }

            spanCount - 1 -> {
                outRect.left = gapSpacing / 2
                outRect.right = edgeSpacing
            }

            else -> {
                outRect.left = gapSpacing / 2
                outRect.right = gapSpacing / 2
            }
        }
        outRect.bottom = bottomSpacing
    }
}
