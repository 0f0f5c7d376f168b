/*
 * A multi-type adapter that calls onLoadMoreListener when the item preloadCount places from the
 * end is bound, not counting leading items that checkItem rejects. The two state fields are reset
 * whenever position 0 binds. A null preloadCount turns the whole check off. Attach and detach
 * events are also passed to the optional ScrollOverTracker.
 */
package app.ui.list

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreProviderAdapter(
    private var preloadCount: Int? = null,
    private val checkItem: (position: Int) -> Boolean = { true },
    private val onLoadMoreListener: () -> Unit,
    private val scrollOverTracker: ScrollOverTracker? = null,
) : BaseProviderMultiAdapter<Any>() {

    private var loadMoreEnabled = false
    private var skippedItemCount = 0

    // Items bound before the first one accepted by checkItem are not counted towards the end.
    private fun checkLoadMore(holder: BaseViewHolder, preloadCount: Int) {
        // With 20 items, preloadCount 3 and 2 skipped items, this is 20 - 3 - 2 - 1 = 14. A result
        // of 0 or less never fires, which is what happens with 4 items and preloadCount 3.
        val loadMorePosition = data.size - preloadCount - skippedItemCount - 1
        if (loadMorePosition > 0 && holder.absoluteAdapterPosition == loadMorePosition) {
            onLoadMoreListener.invoke()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        preloadCount?.let {
            // Binding position 0 is taken as the start of a new pass from the top, so the skip
            // count is rebuilt from there.
            if (position == 0) {
                loadMoreEnabled = false
                skippedItemCount = 0
            }
            if (loadMoreEnabled) {
                checkLoadMore(holder, it)
            } else if (checkItem(position)) {
                loadMoreEnabled = true
                checkLoadMore(holder, it)
            } else {
                // Counted until the first accepted item, and reset when a new pass starts.
                skippedItemCount += 1
            }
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
