/*
 * Draws a divider under each picker row except the last. getItemOffsets reserves space under the
 * row, rounded up to whole pixels, and onDraw fills that space with the paint colour. Both use the
 * same rule: an adapter position from 0 up to, but not including, the last one.
 */
package app.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of the given colour and height (in dp) under every picker row but the last.
 */
class PickerDividerItemDecoration(context: Context, color: Int, heightDp: Float) :
    RecyclerView.ItemDecoration() {

    /**
     * Converts dp to pixels. For example, 1dp at density 2.75 gives 2.75px.
     */
    private val height = heightDp * context.resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // The offset is rounded up, so 2.75px reserves 3px. NO_POSITION (-1) and the last row get
        // no gap. With an empty adapter, last is -1, so no row gets a gap.
        outRect.set(0, 0, 0, if (position in 0 until last) Math.ceil(height.toDouble()).toInt() else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Uses the same range as the offsets, so a line is drawn only where space was
            // reserved.
            if (parent.getChildAdapterPosition(child) !in 0 until last) continue
            val top = child.bottom.toFloat()
            // The line runs between the parent's horizontal paddings, from the child's bottom edge
            // down by the unrounded height.
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
