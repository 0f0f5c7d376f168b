/*
 * Spaces items of a LinearLayoutManager list evenly along its scroll axis. Each item gets spacing
 * after it, and the first item also gets it before. With spacing 20, item 0 gets 20 on both sides
 * and every later item 20 after, so the ends match the gaps between items.
 */
package home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    private fun RecyclerView.requireLinearLayoutManager(): LinearLayoutManager {
        val lm = layoutManager
        // Any other layout manager, or none, throws as soon as offsets are computed.
        if (lm !is LinearLayoutManager) throw IllegalStateException("The layoutManager must be LinearLayoutManager")
        return lm
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.requireLinearLayoutManager()
        // A view without an adapter position gets -1 here, so it only receives the trailing space.
        val position = parent.getChildAdapterPosition(view)
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            outRect.bottom = spacing
            if (position == 0) {
                outRect.top = spacing
            }
        } else {
            outRect.right = spacing
            if (position == 0) {
                outRect.left = spacing
            }
        }
    }
}
