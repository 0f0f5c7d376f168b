/*
 * Adds the single brand of a MERCHANT_BRAND feed as its own list item, numbered from the shared
 * counter, with a heading first when the feed is a container.
 */
package home.feed.handlers

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Feed
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.core.utils.ViewUtils

class MerchantBrandFeedHandler : FeedHandler {
    override fun key(): String = "MERCHANT_BRAND"

    override fun addItems(feed: Feed, list: MutableList<Any>, globalCounter: IndexCounter) {
        // The heading depends only on isContainer, not on whether a brand follows it.
        if (feed.isContainer == true) {
            list.add(ItemTypeTitle(ViewUtils.getString(R.string.home_handpicked_for_u)))
        }
        feed.merchantBrand?.let {
            it.dataIndex = globalCounter.next()
            list.add(it)
        }
    }
}
