/*
 * Adds the first two deals of a FEEDS_DEALS feed as separate list items, each numbered from the
 * shared counter so that numbering carries on across feeds and pages; a heading comes first only
 * when isContainer is true.
 */
package home.feed.handlers

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Feed
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.core.utils.ViewUtils

class FeedsDealsFeedHandler : FeedHandler {
    override fun key(): String = "FEEDS_DEALS"

    override fun addItems(feed: Feed, list: MutableList<Any>, globalCounter: IndexCounter) {
        val dealBlock = feed.dealBlock ?: return
        val deals = dealBlock.deals ?: return
        // Fewer than two deals drops the whole feed, which keeps subList(0, 2) in range.
        if (deals.size < 2) return
        deals.subList(0, 2).map { deal ->
            deal.dataIndex = globalCounter.next()
            deal
        }.also { subList ->
            if (feed.isContainer == true) {
                list.add(ItemTypeTitle(ViewUtils.getString(R.string.home_handpicked_for_u)))
            }
            list.addAll(subList)
        }
    }
}
