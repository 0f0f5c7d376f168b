/*
 * Turns a CATEGORY feed into a section title followed by one CategoryData holding a copy of its
 * categories; a null or empty category list adds nothing.
 */
package home.feed.handlers

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Feed
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.core.utils.ViewUtils
import dealsContainer.CategoryData

class CategoryFeedHandler : FeedHandler {
    /**
     * The registry picks this handler when a feed's type equals this key.
     */
    override fun key(): String = "CATEGORY"

    override fun addItems(feed: Feed, list: MutableList<Any>, globalCounter: IndexCounter) {
        feed.categories?.takeIf { it.isNotEmpty() }?.let { categories ->
            list.add(ItemTypeTitle(ViewUtils.getString(R.string.home_category)))
            list.add(CategoryData(categories.toMutableList()))
        }
    }
}
