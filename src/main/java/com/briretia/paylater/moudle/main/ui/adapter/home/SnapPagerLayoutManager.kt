/*
 * Lays out items in a horizontal, non-reversed row that snaps items to the center and reports page
 * changes. The snap helper is attached once the RecyclerView is attached to a window. When
 * scrolling settles, the first fully visible item is compared with the last reported one, and the
 * listener is told only when it differs.
 */
package com.briretia.paylater.moudle.main.ui.adapter.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.core.utils.dp
import home.OnItemPageChangeListener
import recyclerhelper.CenterSnapHelper

class SnapPagerLayoutManager(
    context: Context,
    private val listener: OnItemPageChangeListener?
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    private val snapHelper = CenterSnapHelper((-10).dp)
    /**
     * Starts as NO_POSITION, so the first settled page is always reported.
     */
    private var currentPosition: Int = RecyclerView.NO_POSITION

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // If no item is completely visible, this is NO_POSITION and nothing is reported or
            // stored.
            val pos = findFirstCompletelyVisibleItemPosition()
            if (pos != RecyclerView.NO_POSITION && pos != currentPosition) {
                listener?.onPageSelected(pos)
                currentPosition = pos
            }
        }
    }
}
