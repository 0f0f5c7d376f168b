package home.feed.handlers

import com.briretia.commonbiz.network.Feed
import com.briretia.commonbiz.network.HomePageData

class FeedHandlerRegistry {
    private val handlers = mutableMapOf<String, FeedHandler>()

    /**
     * This one counter lives as long as the registry; the view model resets it on a refresh, so
     * load-more pages keep counting upward.
     */
    val state: IndexCounter = SequentialIndexCounter(0)

    init {
        register(FeedsDealsFeedHandler())
        register(FollowingMerchantBrandFeedHandler())
        register(PrestigeFeedHandler())
        register(CategoryFeedHandler())
        register(DealsFeedHandler())
        register(MerchantBrandFeedHandler())
        register(WhatsNewFeedHandler())
        register(ShoppingPassFeedHandler())
        register(NpsFeedHandler())
    }

    fun collectItems(data: HomePageData, list: MutableList<Any>): MutableList<Any> {
        // Output follows the order of the feeds. Feeds with an unregistered type are skipped.
        for (feed in data.feeds) {
            handlers[feed.type]?.addItems(feed, list, state)
        }
        return list
    }

    fun register(handler: FeedHandler) {
        // A handler with an existing key replaces the earlier one.
        handlers[handler.key()] = handler
    }
}
