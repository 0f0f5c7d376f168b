/*
 * Gives each item of a RecyclerView driven by a LinearLayoutManager a gap before it, with a
 * separate size for the first item and an extra trailing gap after the last item. The orientation
 * is read on every call, so one instance serves both horizontal lists (left/right) and vertical
 * lists (top/bottom).
 */
package com.briretia.paylater.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private val firstItemSpacing: Int,
    private val lastItemSpacing: Int,
    private val itemSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.requireLinearLayoutManager()
        // A view that is being removed can report NO_POSITION (-1) and gets itemSpacing. With 3
        // horizontal items and spacings 16/24/8: item 0 gets left 16, item 1 gets left 8, and item
        // 2 gets left 8 and right 24.
        val position = parent.getChildAdapterPosition(view)
        val lastItemPosition = layoutManager.itemCount - 1

        if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = if (position == 0) {
                firstItemSpacing
            } else {
                itemSpacing
            }

            if (position == lastItemPosition) {
                outRect.right = lastItemSpacing
            }
        } else if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = if (position == 0) {
                firstItemSpacing
            } else {
                itemSpacing
            }

            if (position == lastItemPosition) {
                outRect.bottom = lastItemSpacing
            }
        }
    }

    /**
     * Any other layout manager fails here, on the first offset query.
     */
    private fun RecyclerView.requireLinearLayoutManager(): LinearLayoutManager {
        return layoutManager as? LinearLayoutManager
            ?: throw IllegalStateException("The layoutManager must be LinearLayoutManager")
    }
}
