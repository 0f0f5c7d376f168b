package marketing

import com.briretia.paylater.share.executor.ShareTargetType
import com.google.gson.JsonObject

/**
 * Builds the marketing event body for a share: the page's marketing data with the chosen channel
 * and content type.
 */
object MarketingDataBuilder {

    /** Null when the page's marketing data is empty. */
    fun build(marketData: JsonObject, channelCode: String, targetType: ShareTargetType): JsonObject? {
        if (marketData.size() == 0) return null
        return marketData.deepCopy().apply {
            addProperty("channelCode", channelCode)
            addProperty("shareType", targetType.name)
        }
    }
}
