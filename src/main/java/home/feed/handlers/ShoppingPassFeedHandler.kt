/*
 * Turns a SHOPPING_PASS feed into a single BrandListData row with no title: up to seven selected
 * brands plus one more-entry built from a local string and drawable, so a row holds at most eight
 * entries.
 */
package home.feed.handlers

import app.image.resourceUri
import app.order.BrandListData
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Feed
import com.briretia.commonbiz.network.SelectedMerchantBrand
import com.briretia.core.utils.ViewUtils

class ShoppingPassFeedHandler : FeedHandler {
    override fun key(): String = "SHOPPING_PASS"

    override fun addItems(feed: Feed, list: MutableList<Any>, globalCounter: IndexCounter) {
        feed.selectedMerchantBrands?.takeIf { it.isNotEmpty() }?.let { selected ->
            val brands = mutableListOf<SelectedMerchantBrand>()
            // Only indices 0 to 6 pass, so twelve brands give seven plus the extra entry, while
            // three brands give four entries.
            selected.forEachIndexed { index, item ->
                if (index < 7) brands.add(item)
            }
            // trailing "more" entry after the first seven brands
            brands.add(
                SelectedMerchantBrand(
                    "",
                    ViewUtils.getString(R.string.more),
                    "",
                    "",
                    null,
                    null,
                    R.drawable.ic_home_shopping_pass_more.resourceUri()
                )
            )
            list.add(BrandListData(brands))
        }
    }
}
