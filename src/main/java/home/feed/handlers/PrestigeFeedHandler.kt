/*
 * Turns a PRESTIGE feed into a title followed by its first banner, added directly as a list item;
 * later banners are dropped, and a null or empty list adds nothing.
 */
package home.feed.handlers

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Feed
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.core.utils.ViewUtils

class PrestigeFeedHandler : FeedHandler {
    override fun key(): String = "PRESTIGE"

    override fun addItems(feed: Feed, list: MutableList<Any>, globalCounter: IndexCounter) {
        val banner = feed.banners?.takeIf { it.isNotEmpty() }?.get(0)
        banner?.let {
            list.add(ItemTypeTitle(ViewUtils.getString(R.string.title_prestige)))
            list.add(it)
        }
    }
}
