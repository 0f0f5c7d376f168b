package app.network

import android.net.Uri
import app.auth.AuthenticationConfig
import app.state.NetworkDataEncryptionKey
import app.utils.CampaignMetaParser
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.exceptions.InvalidRequestException
import org.json.JSONObject
import rest.interceptor.Interceptor2
import te.F_2
import java.security.InvalidKeyException

/**
 * Collects request settings over fixed defaults; every setter returns this for chaining, and
 * build() checks the result.
 */
class NetworkRequestBuilder(
    private val uri: Uri, private val requestType: RequestType
) {
    private var headers = mutableMapOf<String, String>()

    private var requestBody: F_2? = null

    private var contentType: String = "application/json"

    private var timeOut: Int = 10

    private var shouldLogRequest: Boolean = true

    private var interceptors = mutableListOf<Interceptor2>()

    private var networkDataEncryptionKey = NetworkDataEncryptionKey.defaultKey()

    private var shouldCloseConnectionAfterRequest = false

    /**
     * Read once when the builder is created; later changes to AuthenticationConfig don't reach
     * this builder.
     */
    private var shouldAuthenticateRequest = AuthenticationConfig.isAuthenticationEnabled()

    /**
     * Creates a builder from an existing [NetworkRequest2] instance.
     */
    constructor(request: NetworkRequest2) : this(request.uri, request.requestType) {
        // New collections are made, so later builder edits leave the source request's headers and
        // interceptors unchanged.
        this.headers = request.headers.toMutableMap()
        this.requestBody = request.requestBody
        this.contentType = request.contentType
        this.timeOut = request.timeOut
        this.shouldLogRequest = request.shouldLogRequest
        this.interceptors = request.interceptors.toMutableList()
        this.networkDataEncryptionKey = request.networkDataEncryptionKey
        // shouldAuthenticateRequest is private in the request and is not copied; it keeps the
        // AuthenticationConfig value unless set.
        this.shouldCloseConnectionAfterRequest = request.shouldCloseConnectionAfterRequest
    }

    /**
     * Sets the JSON object as a request body.
     */
    fun setJsonBody(jsonObject: JSONObject?): NetworkRequestBuilder {
        // A null object clears any earlier body; otherwise the body is converted through
        // CampaignMetaParser.
        requestBody = jsonObject?.let { CampaignMetaParser.toJsonObject(it) }
        return this
    }

    /**
     * Sets a network request body.
     */
    fun setBody(jsonBody: F_2): NetworkRequestBuilder {
        requestBody = jsonBody
        return this
    }

    /**
     * Adds a network request header.
     */
    fun addHeader(headerKey: String, headerValue: String): NetworkRequestBuilder {
        // A key that is already present gets the new value.
        headers[headerKey] = headerValue
        return this
    }

    /**
     * Updates a network request headers.
     */
    fun addHeaders(headersMap: Map<String, String>): NetworkRequestBuilder {
        // Entries in headersMap overwrite existing headers that have the same key.
        headers.putAll(headersMap)
        return this
    }

    /**
     * Adds a network request interface that allows you to inspect and possibly rewrite network
     * requests.
     */
    fun addInterceptor(interceptor: Interceptor2): NetworkRequestBuilder {
        // Interceptors keep insertion order, and duplicates are kept.
        interceptors.add(interceptor)
        return this
    }

    /**
     * Adds a list of network request interface that allows you to inspect and possibly rewrite
     * network requests.
     */
    fun addInterceptors(interceptors: List<Interceptor2>): NetworkRequestBuilder {
        this.interceptors.addAll(interceptors)
        return this
    }

    /**
     * Builds a [NetworkRequest2] instance.
     *
     * @throws InvalidRequestException if the request type is GET and body is not null.
     * @throws InvalidKeyException Encryption key & version cannot be null.
     */
    fun build(): NetworkRequest2 {
        // This runs before the key check, so a GET with a body fails with InvalidRequestException
        // even if the key is also invalid.
        if (requestType == RequestType.GET && requestBody != null) {
            throw InvalidRequestException("GET request cannot have a body.")
        }
        // Key and version are required only when encryption is enabled; with encryption off, empty
        // values pass.
        if (networkDataEncryptionKey.isEncryptionEnabled && (networkDataEncryptionKey.encryptionKey.isEmpty() || networkDataEncryptionKey.version.isEmpty())) {
            throw InvalidKeyException("Encryption key & version cannot be null.")
        }
        return NetworkRequest2(
            requestType,
            headers,
            requestBody,
            contentType,
            uri,
            timeOut,
            shouldLogRequest,
            interceptors,
            networkDataEncryptionKey,
            shouldCloseConnectionAfterRequest,
            shouldAuthenticateRequest
        )
    }

    /**
     * Sets the flag for closing the connection after the network request.
     */
    fun setShouldCloseConnectionAfterRequest(shouldCloseConnectionAfterRequest: Boolean): NetworkRequestBuilder {
        this.shouldCloseConnectionAfterRequest = shouldCloseConnectionAfterRequest
        return this
    }

    /**
     * Disable logging request on console.
     */
    fun disableLogging(): NetworkRequestBuilder {
        shouldLogRequest = false
        return this
    }

    /**
     * Sets network data encryption key.
     */
    fun setNetworkDataEncryptionKey(networkDataEncryptionKey: NetworkDataEncryptionKey): NetworkRequestBuilder {
        this.networkDataEncryptionKey = networkDataEncryptionKey
        return this
    }

    /**
     * Sets the flag for authenticating network request.
     */
    fun setShouldAuthenticateRequest(shouldAuthenticateRequest: Boolean): NetworkRequestBuilder {
        this.shouldAuthenticateRequest = shouldAuthenticateRequest
        return this
    }
}
