/*
 * Turns a WHATS_NEW feed into a what's-new title and a BannerContainer holding a copy of all its
 * banners; a null or empty list adds nothing, and the shared counter is not used.
 */
package home.feed.handlers

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Feed
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.main.data.`object`.BannerContainer

class WhatsNewFeedHandler : FeedHandler {
    override fun key(): String = "WHATS_NEW"

    override fun addItems(feed: Feed, list: MutableList<Any>, globalCounter: IndexCounter) {
        feed.banners?.takeIf { it.isNotEmpty() }?.let { banners ->
            list.add(ItemTypeTitle(ViewUtils.getString(R.string.whats_new)))
            list.add(
                BannerContainer(
                    banners = banners.toMutableList()
                )
            )
        }
    }
}
