/*
 * Turns a DEALS feed into a titled DealsContainer holding a copy of its deals; a missing block or
 * a null or empty deal list adds nothing.
 */
package home.feed.handlers

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Feed
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.core.utils.ViewUtils
import dealsContainer.DealsContainer

class DealsFeedHandler : FeedHandler {
    override fun key(): String = "DEALS"

    override fun addItems(feed: Feed, list: MutableList<Any>, globalCounter: IndexCounter) {
        feed.dealBlock?.let { dealBlock ->
            if (!dealBlock.deals.isNullOrEmpty()) {
                // The null-or-empty check above is what guards this non-null assertion.
                val deals = dealBlock.deals!!
                // Numbering restarts at 0 for each block and does not use the shared counter, so
                // the first deal gets 0 and the second gets 1.
                deals.forEachIndexed { index, item ->
                    item.dataIndex = index
                }
                list.add(ItemTypeTitle(ViewUtils.getString(R.string.deals), 4, hasMore = dealBlock.hasMore))
                list.add(
                    DealsContainer(
                        deals = deals.toMutableList(),
                        hasMore = dealBlock.hasMore
                    )
                )
            }
        }
    }
}
