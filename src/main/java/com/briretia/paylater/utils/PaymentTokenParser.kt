/*
 * Returns a URL's token query parameter only when the host equals the configured web host and the
 * path contains payment/gateway; anything else or a parsing exception yields null.
 */
package com.briretia.paylater.utils

import android.net.Uri
import com.briretia.core.bridge.BridgeConfig
import timber.log.Timber

object PaymentTokenParser {

    fun extractToken(url: String): String? {
        return try {
            val uri = Uri.parse(url)
            if (uri.host.isNullOrBlank()) {
                return null
            }
            // This is an exact string comparison, so a subdomain or a different letter case is
            // rejected.
            if (uri.host != BridgeConfig.instance.country.webHost) {
                return null
            }

            if (uri.path.isNullOrBlank()) {
                return null
            }

            if (uri.path == null || uri.path!!.contains("payment/gateway")) {
                val token = uri.getQueryParameter("token")
                if (!token.isNullOrBlank()) {
                    return token
                }
            }

            null
        } catch (ex: Throwable) {
            Timber.e(ex)
            null
        }
    }
}
