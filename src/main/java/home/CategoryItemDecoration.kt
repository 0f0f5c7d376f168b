/*
 * Spaces the items of a horizontally scrolling grid. Each position is split into a column
 * (position / spanCount) and a row within that column (position % spanCount). Edge columns and
 * edge rows get different offsets from the inner ones.
 */
package home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class CategoryItemDecoration(
    private val spanCount: Int,
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
    private val startSpacing: Int,
    private val endSpacing: Int
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemColorIndex = itemPosition / spanCount
        val itemCount = (parent.adapter?.itemCount ?: 0).toFloat()
        //this horizontal count is the number of columns of the grid
        val totalHorizontalItemCount: Int = ceil(itemCount / spanCount).toInt()
        val itemRowIndex = itemPosition % spanCount
        // The first-column check runs first, so a one-column grid gets startSpacing on the left
        // but only half the horizontal gap on the right.
        if (itemColorIndex == 0) {
            outRect.left = startSpacing
            outRect.right = horizontalSpacing / 2
        } else if (itemColorIndex == totalHorizontalItemCount - 1) {
            outRect.left = horizontalSpacing / 2
            outRect.right = endSpacing
        } else {
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalSpacing / 2
        }
        // With spanCount 1, every item is in row 0 and gets half the vertical gap below it.
        if (itemRowIndex == 0) {
            outRect.top = 0
            outRect.bottom = verticalSpacing / 2
        } else if (itemRowIndex == spanCount - 1) {
            outRect.top = verticalSpacing / 2
            outRect.bottom = 0
        } else {
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalSpacing / 2
        }
    }
}
