package marketing

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject

/**
 * The marketing data a page hands over with a share; it is reported back once the user picks a
 * channel.
 */
class MarketingContext(val marketingData: JsonObject?) {

    companion object {
        /** The share arguments' "marketData" object; null when the page sent none. */
        fun fromJson(args: Any?): MarketingContext? {
            val data = (args as? JSONObject)?.optJSONObject("marketData") ?: return null
            return MarketingContext(JsonParser.parseString(data.toString()).asJsonObject)
        }
    }
}
