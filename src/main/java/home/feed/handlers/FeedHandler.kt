package home.feed.handlers

import com.briretia.commonbiz.network.Feed

/**
 * Turns one feed of the home page data into list items; FeedHandlerRegistry picks the handler by
 * the feed's type, which must equal key().
 */
interface FeedHandler {
    fun key(): String

    fun addItems(feed: Feed, list: MutableList<Any>, globalCounter: IndexCounter)
}
