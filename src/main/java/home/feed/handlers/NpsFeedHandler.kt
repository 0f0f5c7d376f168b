/*
 * Turns a HOMEPAGE_NPS feed into a share-your-thoughts title plus an NPSContainer that wraps only
 * the first banner; later banners are ignored, and a null or empty list adds nothing.
 */
package home.feed.handlers

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Feed
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.main.data.`object`.NPSContainer

class NpsFeedHandler : FeedHandler {
    override fun key(): String = "HOMEPAGE_NPS"

    override fun addItems(feed: Feed, list: MutableList<Any>, globalCounter: IndexCounter) {
        val bannerItem = feed.banners?.firstOrNull()
        if (bannerItem != null) {
            val title =
                ItemTypeTitle(ViewUtils.getString(R.string.home_share_your_thoughts))
            list.add(title)
            list.add(NPSContainer(banner = bannerItem))
        }
    }
}
