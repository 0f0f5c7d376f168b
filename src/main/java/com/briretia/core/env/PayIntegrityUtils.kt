/*
 * Produces the attestation token sent with a payment request and caches it per request key.
 * calculateToken first looks for a usable cached token under the JSON of hashKey. Otherwise it
 * builds a nonce from the user agent, locale tag and body JSON, asks AtomeEnvironment for a token,
 * and caches it if usable. Any failure is logged and reported, and the default token from
 * AtomeEnvironment.getToken is returned instead.
 */
package com.briretia.core.env

import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.toLocaleTag
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.DeviceInfo2
import com.briretia.log_sdk.LogPrinterHolder
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject
import proto.ActionOuterClass
import java.io.ByteArrayOutputStream
import java.util.Base64

class PayIntegrityUtils {
    /**
     * Hashes the input with SHA-256, then Base64-encodes the 32-byte digest, so the result is
     * always 44 characters.
     */
    private fun encodeToBase64(data: ByteArray): String {
        return Base64.getEncoder().encodeToString(EncryptUtils.encryptSHA256(data))
    }

    private fun createGson(): Gson {
        return GsonBuilder().setLenient().create()
    }

    private fun getDefaultToken(): String {
        return AtomeEnvironment.getToken()
    }

    /**
     * A token is usable when it is non-blank and differs from the default token, so the fallback
     * value is never stored in or served from the cache.
     */
    private fun isTokenUsable(value: String?): Boolean {
        return !value.isNullOrBlank() && value != getDefaultToken()
    }

    /**
     * Keyed by the Gson JSON of hashKey and kept for the life of this instance. An entry is added
     * or replaced only after a usable attestation result.
     */
    private val cacheToken: MutableMap<String, String> = mutableMapOf()

    suspend fun calculateToken(
        body: Any?,
        hashKey: Any? = body
    ): String {
        try {
            // hashKey defaults to body, so two calls with equal bodies share one cache entry. A
            // null hashKey serializes to the string null.
            val key = createGson().toJson(hashKey)
            if (cacheToken.containsKey(key)) {
                val nonceCache = cacheToken[key]
                if (isTokenUsable(nonceCache)) {
                    if (AppConfig.isDebug) {
                        println("URL + Headers MD5 Hash KEY: $key token is null: ${nonceCache.isNullOrBlank()}")
                    }
                    return nonceCache ?: getDefaultToken()
                }
                // A cached but unusable entry falls through to a fresh attestation request.
                if (AppConfig.isDebug) {
                    println("Token has Cache, But it's Unavailable!!")
                }
            }

            // The parts are joined with no separators: user agent, then locale tag, then the JSON
            // of body rather than hashKey.
            val sum = with(Utils.getApp()) {
                StringBuilder()
                    .append(DeviceInfo2.getUserAgent(this))
                    .append(BridgeConfig.getInstance().commonConfig.getLocale().toLocaleTag())
                    .append(createGson().toJson(body))
            }

            // Nonce for the attestation request: hashed origin data, Base64 encoded
            val nonce = ByteArrayOutputStream()
                .also { it.write(sum.toString().toByteArray()) }
                .let { encodeToBase64(it.toByteArray()) }

            val result = AtomeEnvironment.attestToken(nonce)
            LogPrinterHolder.helper.log(
                "ATOME_APP_DEBUG", JSONObject(
                    mapOf(
                        "action" to "pay-integrity",
                        "SumData" to "OriginData = $sum Hash: $nonce token is null: ${result.isNullOrBlank()}",
                    )
                ).toString()
            )

            // Only usable results are stored and returned. A null, blank or default result drops
            // through to the default token at the end.
            if (isTokenUsable(result)) {
                cacheToken[key] = result!!
                return result
            }

        } catch (e: Throwable) {
            // Any throwable from serialization, device info or attestation is reported both as an
            // analytics event and in the log before falling through to the default token.
            EventHelper.trackEvent(
                action = ActionOuterClass.Action.ATOME_APP_DEBUG,
                params = mapOf(
                    "action" to "pay-integrity",
                    "reason" to e.message.toString(),
                )
            )
            LogPrinterHolder.helper.log(
                "ATOME_APP_DEBUG", JSONObject(
                    mapOf(
                        "action" to "pay-integrity",
                        "reason" to e.message.toString(),
                    )
                ).toString()
            )
        }

        // Reached when the attestation result is unusable or after an exception.
        return getDefaultToken()
    }

}
