/*
 * Assembles the parts of an outgoing request for an SDK instance: the shared device attribute
 * payload, a BaseRequest that can carry a stored encryption key, the https base URI, and a
 * NetworkRequestBuilder. The builder's interceptor chain depends on the encryption setting and the
 * auth flag. getDeviceAttributes and getDataPayload write the same fields into JSON and into an
 * attribute map, and buildRequestConfig reuses the JSON form. parseAuthError reads auth failure
 * details back out of response headers.
 */
package app.core.util

import android.content.Context
import android.net.Uri
import app.core.advertising.AdvertisingIdUtils
import app.core.device.DeviceInfoProvider
import app.core.internal.EndpointUtils
import app.core.internal.SdkInstanceProvider
import app.core.setup.addLoggingInterceptor
import app.core.setup.addRetryInterceptor
import app.network.NetworkAuthenticationData
import app.network.NetworkFailure
import app.network.NetworkRequestBuilder
import app.network.request.BaseRequest
import app.network.response.ErrorResponse
import app.state.NetworkDataEncryptionKey
import app.state.SdkInstance
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.exceptions.SdkNotInitializedException
import com.moengage.core.internal.rest.RequestType
import org.json.JSONObject
import rest.interceptor.CallServerInterceptor
import rest.interceptor.DecryptionInterceptor
import rest.interceptor.EncryptionInterceptor
import rest.interceptor.GzipInterceptor
import rest.interceptor.Interceptor2

/**
 * Utility class for network request helpers within the core module. It is used to abstract network
 * request building.
 */
internal object NetworkRequestUtils {

    /**
     * Returns an error only when headers are present, the auth error code header has at least one
     * value and the request used JWT authentication. Otherwise it returns null.
     */
    fun parseAuthError(response: NetworkFailure): ErrorResponse? {
        val responseHeaders = response.responseHeaders
        if (responseHeaders.isEmpty()) {
            return null
        }
        val errorCode = responseHeaders["MOENGAGE-AUTH-ERROR-CODE"]
        val jwtAuthData = response.authenticationData as? NetworkAuthenticationData.Jwt

        if (errorCode.isNullOrEmpty() || jwtAuthData == null) return null

        // Only the first value of each header list is used, and a missing message header leaves
        // the message null.
        val errorMessage = responseHeaders["MOENGAGE-AUTH-ERROR-MESSAGE"]?.getOrNull(0)
        return ErrorResponse(errorCode[0], jwtAuthData.token, jwtAuthData.identifier, errorMessage)
    }

    /**
     * Reads the storage helper once and builds the request base from app ID, device attributes,
     * unique ID and platform info. With encryption on, a valid stored key is required.
     */
    fun buildRequestConfig(context: Context, sdkInstance: SdkInstance): BaseRequest {
        val storage = SdkInstanceProvider.getStorageHelper(context, sdkInstance)
        return if (sdkInstance.getConfig().getNetworkConfig().getEncryptionConfig().isEncryptionEnabled()) {
            // With encryption enabled, a missing stored key is an error rather than a fallback to
            // an unencrypted request.
            val encryptionKey =
                storage.getEncryptionKeyJson() ?: throw InvalidEncryptionKeyException("Encryption key can't be null")
            // The stored value must be JSON holding both key and version. org.json throws
            // JSONException on unparsable text, and this code throws InvalidEncryptionKeyException
            // when either field is absent.
            val keyJson = JSONObject(encryptionKey)
            if (!keyJson.has("key") || !keyJson.has("version")) {
                throw InvalidEncryptionKeyException()
            }

            BaseRequest(
                sdkInstance.getConfig().getAppId(),
                getDeviceAttributes(context, sdkInstance),
                storage.getUniqueId(),
                DeviceInfoProvider.getPlatformInfo(context),
                NetworkDataEncryptionKey(
                    true,
                    keyJson.getString("key"),
                    keyJson.getString("version")
                )
            )
        } else {
            BaseRequest(
                sdkInstance.getConfig().getAppId(),
                getDeviceAttributes(context, sdkInstance),
                storage.getUniqueId(),
                DeviceInfoProvider.getPlatformInfo(context)
            )
        }
    }

    /** Builds and returns a network request for the given uri and request type. */
    @Throws(SdkNotInitializedException::class)
    fun buildNetworkRequest(
        uri: Uri,
        requestType: RequestType,
        sdkInstance: SdkInstance,
        networkDataEncryptionKey: NetworkDataEncryptionKey,
        interceptorRequestHandlers: Map<String, Any>,
        shouldUseAuthHandler: Boolean = false
    ): NetworkRequestBuilder {
        // A blank app ID is rejected with SdkNotInitializedException before any builder or
        // interceptor is created, since the MOE-APPKEY header is built from it.
        if (sdkInstance.getConfig().getAppId().isBlank()) {
            throw SdkNotInitializedException("App ID has not been set")
        }
        // Interceptors are appended in a fixed order: the request list, then
        // CallServerInterceptor, then the response list. The auth flag is passed to the retry and
        // logging helpers and also marks the request for authentication.
        val apiRequest = NetworkRequestBuilder(uri, requestType)
            .addHeader("MOE-APPKEY", sdkInstance.getConfig().getAppId())
            .addInterceptors(getRequestInterceptors(sdkInstance, shouldUseAuthHandler))
            .addInterceptor(CallServerInterceptor())
            .addInterceptors(getResponseInterceptors(sdkInstance, shouldUseAuthHandler))
            .setNetworkDataEncryptionKey(networkDataEncryptionKey)
            .setShouldAuthenticateRequest(shouldUseAuthHandler)
        // The project code header is sent only when a non-blank code is configured, so it is added
        // after the main chain.
        if (sdkInstance.getConfig().getProjectConfig().getProjectCode().isNotBlank()) {
            apiRequest.addHeader("MOE-PROJECT-CODE", sdkInstance.getConfig().getProjectConfig().getProjectCode())
        }
        return apiRequest
    }

    /**
     * The scheme is always https, and the authority comes from the data center, the resolved
     * endpoint type and any remote endpoint override.
     */
    fun getBaseUriBuilder(sdkInstance: SdkInstance): Uri.Builder {
        val endpoint = EndpointUtils.getEncodedAuthority(
            sdkInstance.getConfig().getDataCenter(),
            AppUtils.resolveEndpointType(sdkInstance.getConfig().getEndpointConfig().getEndpointType()),
            sdkInstance.getRemoteConfig().getEndpointOverride()
        )
        val builder = Uri.Builder()
            .scheme("https")
            .encodedAuthority(endpoint)
        return builder
    }

    /**
     * Builds the common request JSON from storage, platform info and app metadata. Which fields
     * are set depends on OS type availability, tracking opt-out, ad ID tracking state and project
     * code.
     */
    fun getDeviceAttributes(context: Context, sdkInstance: SdkInstance): JsonObjectBuilder {
        val provider = SdkInstanceProvider.getStorageHelper(context, sdkInstance)
        val deviceIdentifier = provider
        // The timestamp is taken once, so device_ts is the moment the payload was built, in epoch
        // milliseconds.
        val timeStamp = DateTimeUtils.getCurrentTimeMillis()

        val deviceInfoProvider = DeviceInfoProvider
        val networkDeviceInfo = deviceInfoProvider.getPlatformInfo(context)

        val requestBuilder = JsonObjectBuilder()
            .putString("os", networkDeviceInfo.getPlatformType())
            .putString("app_id", sdkInstance.getConfig().getAppId())
            .putString("sdk_ver", AppUtils.getSdkVersionCode().toString())
            .putString("unique_id", deviceIdentifier.getUniqueId())
            .putString("device_ts", timeStamp.toString())
            .putString("device_tz_offset", DateTimeUtils.getTimeZoneOffset().toString())
            .putString(
                "app_ver",
                deviceInfoProvider.getAppMeta(context).getVersionCode().toString()
            )
        // moe_os_type is written only when the platform info supplies one.
        networkDeviceInfo.getOsType()?.let {
            requestBuilder.putString("moe_os_type", it)
        }
        // When tracking is opted out, both app_version_name and moe_gaid are left out, whatever
        // the ad ID tracking state.
        if (!deviceIdentifier.getTrackingPreferences().isTrackingOptedOut()) {
            requestBuilder.putString(
                "app_version_name",
                deviceInfoProvider.getAppMeta(context).getVersionName()
            )
            if (deviceIdentifier.getAdIdTrackingState().isEnabled()) {
                var gaid = deviceIdentifier.getGaid()
                // A blank stored advertising ID falls back to a fresh lookup. If that also gives
                // nothing, moe_gaid is left out rather than sent blank.
                if (gaid.isBlank()) {
                    gaid = AdvertisingIdUtils.getAdvertisingInfo(context)?.getId() ?: ""
                }
                if (gaid.isNotBlank()) {
                    requestBuilder.putString("moe_gaid", gaid)
                }
            }
        }

        requestBuilder.putString(
            "moe_push_ser",
            deviceIdentifier.getPushService()
        )

        if (sdkInstance.getConfig().getProjectConfig().getProjectCode().isNotBlank()) {
            requestBuilder.putString("project_code", sdkInstance.getConfig().getProjectConfig().getProjectCode())
        }
        return requestBuilder
    }

    /**
     * Returns an empty map for every input, so no interceptor handlers are supplied.
     */
    fun getInterceptorRequestHandlers(context: Context, sdkInstance: SdkInstance): Map<String, Any> =
        emptyMap()

    /**
     * The response list starts with whatever the logging helper adds. DecryptionInterceptor
     * follows when encryption is enabled, matching EncryptionInterceptor on the request side.
     */
    private fun getResponseInterceptors(
        sdkInstance: SdkInstance,
        shouldUseAuthHandler: Boolean
    ): MutableList<Interceptor2> {
        val responseInterceptors = mutableListOf<Interceptor2>()

        addLoggingInterceptor(
            sdkInstance,
            shouldUseAuthHandler,
            responseInterceptors
        )

        if (sdkInstance.getConfig().getNetworkConfig().getEncryptionConfig().isEncryptionEnabled()) {
            responseInterceptors.add(DecryptionInterceptor())
        }

        return responseInterceptors
    }

    /**
     * The request list gets the retry helper's interceptors first, then EncryptionInterceptor when
     * encryption is on, and GzipInterceptor last in every case, so encryption comes before
     * compression in the list.
     */
    private fun getRequestInterceptors(
        sdkInstance: SdkInstance,
        shouldUseAuthHandler: Boolean
    ): MutableList<Interceptor2> {
        val interceptors = mutableListOf<Interceptor2>()

        addRetryInterceptor(
            sdkInstance,
            shouldUseAuthHandler,
            interceptors
        )

        if (sdkInstance.getConfig().getNetworkConfig().getEncryptionConfig().isEncryptionEnabled()) {
            interceptors.add(EncryptionInterceptor())
        }
        interceptors.add(GzipInterceptor())

        return interceptors
    }

    /**
     * Sets the same fields under the same conditions as getDeviceAttributes, but as JSON
     * primitives in an AttributeMapBuilder, which skips blank keys. Here moe_push_ser is set in
     * the first chain, before the optional fields.
     */
    fun getDataPayload(context: Context, sdkInstance: SdkInstance): AttributeMapBuilder {
        val requestBuilder = AttributeMapBuilder()

        val provider = SdkInstanceProvider.getStorageHelper(context, sdkInstance)
        val deviceIdentifier = provider
        val timeStamp = DateTimeUtils.getCurrentTimeMillis()

        val deviceInfoProvider = DeviceInfoProvider
        val networkDeviceInfo = deviceInfoProvider.getPlatformInfo(context)

        requestBuilder.putString("os", networkDeviceInfo.getPlatformType())
            .putString("app_id", sdkInstance.getConfig().getAppId())
            .putString("sdk_ver", AppUtils.getSdkVersionCode().toString())
            .putString("unique_id", deviceIdentifier.getUniqueId())
            .putString("device_ts", timeStamp.toString())
            .putString("device_tz_offset", DateTimeUtils.getTimeZoneOffset().toString())
            .putString(
                "app_ver",
                deviceInfoProvider.getAppMeta(context).getVersionCode().toString()
            ).putString(
                "moe_push_ser",
                deviceIdentifier.getPushService()
            )

        networkDeviceInfo.getOsType()?.let {
            requestBuilder.putString("moe_os_type", it)
        }
        if (!deviceIdentifier.getTrackingPreferences().isTrackingOptedOut()) {
            requestBuilder.putString(
                "app_version_name",
                deviceInfoProvider.getAppMeta(context).getVersionName()
            )
            if (deviceIdentifier.getAdIdTrackingState().isEnabled()) {
                var gaid = deviceIdentifier.getGaid()
                if (gaid.isBlank()) {
                    gaid = AdvertisingIdUtils.getAdvertisingInfo(context)?.getId() ?: ""
                }
                if (gaid.isNotBlank()) {
                    requestBuilder.putString("moe_gaid", gaid)
                }
            }
        }
        if (sdkInstance.getConfig().getProjectConfig().getProjectCode().isNotBlank()) {
            requestBuilder.putString("project_code", sdkInstance.getConfig().getProjectConfig().getProjectCode())
        }

        return requestBuilder
    }
}
