package rest.interceptor

import app.network.NetworkExchange
import app.network.NetworkRequestBuilder
import app.network.ResponseWrapper

/**
 * Adds the "Accept-Encoding": "gzip" header to the network request, and the
 * "Content-Encoding": "gzip" header when gzip is enabled in the remote network config, then
 * proceeds to further request processing.
 */
internal class GzipInterceptor : Interceptor {
    private val logTag = "Core_RestClient_GzipInterceptor"

    override fun intercept(chain: Chain): ResponseWrapper {
        chain.logDebug(logTag, "intercept(): Adding Gzip Headers to the Request")
        val requestBuilder = NetworkRequestBuilder(chain.request.request)
        // Accept-Encoding is always added; CallServerInterceptor unzips responses only when they
        // come back gzip-encoded.
        requestBuilder.addHeader("Accept-Encoding", "gzip")
        if (chain.sdkInstance.remoteConfig.networkConfig.isGzipEnabled) {
            // CallServerInterceptor compresses the body only when it sees this header.
            requestBuilder.addHeader("Content-Encoding", "gzip")
        }
        return chain.proceed(NetworkExchange(requestBuilder.build()))
    }
}
