/*
 * Converts between JSON text and model objects through one shared lenient kotlinx.serialization
 * Json instance, which is built lazily on first use. Both directions swallow failures: decoding
 * falls back to a new no-argument instance of the target class, and encoding falls back to "{}".
 */
package com.garrovo.pgw.sdk.android.helper

import java.lang.reflect.InvocationTargetException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.json.JSONObject

sealed class JSONHelper {
    companion object {
        /**
         * ignoreUnknownKeys lets server fields with no matching property pass, and encodeDefaults
         * writes properties even when they still hold their default values.
         */
        private val jsonLazy = lazy {
            Json {
                isLenient = true
                ignoreUnknownKeys = true
                allowSpecialFloatingPointValues = true
                useArrayPolymorphism = true
                encodeDefaults = true
            }
        }
        private val json by jsonLazy

        @JvmStatic
        @Throws(
                IllegalAccessException::class,
                InstantiationException::class,
                NoSuchMethodException::class,
                InvocationTargetException::class
        )
        /**
         * The listed reflection exceptions escape only when decoding fails and clazz has no usable
         * no-argument constructor.
         */
        fun <T> fromJson(jsonStr: String?, clazz: Class<T>): T {
            return try {
                // A null or empty input is decoded as "{}", so the result holds the class's
                // default property values.
                json.decodeFromString(serializer(clazz) as KSerializer<T>, if (jsonStr.isNullOrEmpty()) "{}" else jsonStr)
            } catch (e: Exception) {
                // Fall back to an empty instance when the JSON cannot be decoded
                clazz.getDeclaredConstructor().newInstance()
            }
        }

        /**
         * Checks isNull first, so an explicit JSON null yields fallback just as a missing key
         * does.
         */
        fun optString(jsonObject: JSONObject, key: String, fallback: String): String = if (!jsonObject.isNull(key)) jsonObject.optString(key, fallback) else fallback

        @JvmStatic
        fun toJson(any: Any?): String = any?.run {
            try {
                // Uses the runtime class, so a subclass is encoded with its own serializer.
                json.encodeToString(serializer(this.javaClass), this)
            } catch (e: Exception) {
                "{}"
            }
        } ?: "{}"
    }
}
