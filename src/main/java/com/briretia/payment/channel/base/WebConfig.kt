package com.briretia.payment.channel.base

import java.io.Serializable
import java.net.URLEncoder

/**
 * What the payment web page loads: redirectUrl by methodType (GET or POST with params), until
 * the page comes back to callbackUrl.
 */
class WebConfig(
    val methodType: String,
    val callbackUrl: String,
    val redirectUrl: String,
    val params: Map<String, Any?>
) : Serializable {

    /**
     * The params as "k1=v1&k2=v2", UTF-8 URL encoded; "" when there are none.
     */
    fun generateData(): String? =
        params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value?.toString() ?: "", "UTF-8")
        }
}
