/*
 * A single-layout adapter that calls onLoadMoreListener when the item preloadCount places from the
 * end is bound, and passes attach and detach events to the optional ScrollOverTracker.
 */
package app.ui.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreQuickAdapter<T>(
    private val layoutResId: Int,
    data: MutableList<T>? = null,
    private val preloadCount: Int,
    private val onLoadMoreListener: () -> Unit,
    private val scrollOverTracker: ScrollOverTracker? = null,
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // With 10 items and preloadCount 2 this is 7. Lists of preloadCount + 1 items or fewer
        // give 0 or less and never fire. The listener fires again each time that position is
        // rebound.
        val loadMorePosition = data.size - preloadCount - 1
        if (loadMorePosition > 0 && holder.absoluteAdapterPosition == loadMorePosition) {
            onLoadMoreListener.invoke()
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        scrollOverTracker?.onAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        scrollOverTracker?.onDetached(holder)
    }
}
