/*
 * Reads the isAndroidIdTrackingEnabled flag, defaulting to false when absent, and builds a one-key
 * payload for it.
 */
package app.core.util

import org.json.JSONObject

internal object AndroidIdTrackingUtils {

    fun getAndroidIdTrackingEnabled(json: JSONObject): Boolean =
        json.optBoolean("isAndroidIdTrackingEnabled", false)

    fun buildAndroidIdTrackingPayload(value: Boolean): JSONObject =
        JsonObjectBuilder()
            .putBoolean("isAndroidIdTrackingEnabled", value)
            .jsonObject
}
