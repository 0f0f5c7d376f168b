/*
 * Turns a FOLLOWING_MERCHANT_BRAND feed into a following title and a MerchantsContainer, numbering
 * the brands by position; a list of more than ten brands is cut to ten and gets a title flagged
 * hasMore.
 */
package home.feed.handlers

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Feed
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.core.utils.ViewUtils
import dealsContainer.MerchantsContainer

class FollowingMerchantBrandFeedHandler : FeedHandler {
    override fun key(): String = "FOLLOWING_MERCHANT_BRAND"

    override fun addItems(feed: Feed, list: MutableList<Any>, globalCounter: IndexCounter) {
        feed.followingMerchantBrands?.takeIf { it.isNotEmpty() }?.let { brands ->
            brands.forEachIndexed { index, item ->
                item.dataIndex = index
            }
            // With eleven brands, for example, only indices 0 to 9 are shown and the title signals
            // more; exactly ten brands are all shown without the flag.
            if (brands.size > 10) {
                list.add(
                    ItemTypeTitle(
                        ViewUtils.getString(R.string.general_following),
                        8,
                        hasMore = true
                    )
                )
                val subList = brands.subList(0, 10)
                list.add(MerchantsContainer(subList))
            } else {
                list.add(
                    ItemTypeTitle(
                        ViewUtils.getString(R.string.general_following)
                    )
                )
                list.add(MerchantsContainer(brands))
            }
        }
    }
}
