package com.garrovo.pgw.sdk.android.builder

import android.content.Context
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.garrovo.pgw.sdk.android.helper.JSONHelper
import com.garrovo.pgw.sdk.android.model.core.PGWSDKParams
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonNames
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

@Serializable
class PGWSDKParamsBuilder private constructor() {
    constructor(context: Context?) : this(context = context, environment = APIEnvironment.Production)
    constructor(context: Context?, environment: APIEnvironment?) : this() {
        this.context = context
        // A null environment falls back to Production.
        this.apiEnvironment = environment ?: APIEnvironment.Production
    }

    @Transient
    private var context: Context? = null

    @Transient
    private var apiEnvironment: APIEnvironment? = APIEnvironment.Production

    /**
     * Lets the JSON key be either "clientID" or "clientId".
     */
    @JsonNames("clientID", "clientId")
    private var clientId: String = ""
    /**
     * clientId and locale start as empty strings, so build() never passes null for them.
     */
    private var locale: String = ""
    private var log: Boolean = false

    /**
     * Sets the client ID for authentication with the payment gateway.
     *
     * @param clientId The client identifier; `null` keeps the current value.
     * @return The current instance of [PGWSDKParamsBuilder] with the updated client ID.
     */
    fun setClientId(clientId: String?): PGWSDKParamsBuilder {
        if (clientId != null) {
            this.clientId = clientId
        }
        return this
    }

    /**
     * Sets the locale.
     *
     * @param locale The locale to set; `null` keeps the current value.
     * @return The current instance of [PGWSDKParamsBuilder] with the updated locale.
     */
    fun setLocale(locale: String?): PGWSDKParamsBuilder {
        if (locale != null) {
            this.locale = locale
        }
        return this
    }

    /**
     * Sets whether logging is enabled.
     *
     * @param log Set to `true` to enable logging; `false` to disable logging.
     * @return The current instance of [PGWSDKParamsBuilder] with the updated log setting.
     */
    fun setLog(log: Boolean): PGWSDKParamsBuilder {
        this.log = log
        return this
    }

    /**
     * Builds the [PGWSDKParams] instance with the configured settings.
     *
     * @return A new instance of [PGWSDKParams] containing the context, environment,
     *         client ID, locale, and logging preference.
     */
    fun build(): PGWSDKParams {
        // apiEnvironment is nullable, so Production is applied again here as a fallback.
        return PGWSDKParams(
            context,
            apiEnvironment ?: APIEnvironment.Production
        ).also {
            it.clientId = clientId
            it.locale = locale

            it.log = log
        }
    }

    companion object {
        /**
         * Parses a JSON string into a [PGWSDKParams] instance.
         *
         * @param context The application context.
         * @param json The JSON string containing SDK parameters. Defaults to an empty JSON object `"{}"`;
         *             `null` or empty is treated as `"{}"`.
         * @return A [PGWSDKParams] instance configured according to the provided JSON string.
         */
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            JSONException::class
        )
        fun parse(context: Context?, json: String? = "{}"): PGWSDKParams {
            // JSONObject throws on an empty string, so null and "" become "{}". Only malformed
            // JSON then raises JSONException.
            val jsonString = if (json.isNullOrEmpty()) "{}" else json
            // The environment is read separately because the field is @Transient and skipped by
            // decoding. A missing key yields "Production".
            val env = JSONObject(jsonString)
                .optString("apiEnvironment", APIEnvironment.Production.name)

            return JSONHelper.fromJson(jsonString, PGWSDKParamsBuilder::class.java).also {
                // Context is transient, so it must be set on the decoded builder before build().
                it.context = context
                it.apiEnvironment = try {
                    // valueOf needs the exact constant name, so "production" in lowercase does not
                    // match. Any unknown name falls back to Production instead of throwing.
                    APIEnvironment.valueOf(env)
                } catch (e: Exception) {
                    APIEnvironment.Production
                }
            }.build()
        }
    }
}
