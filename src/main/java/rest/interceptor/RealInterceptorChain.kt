/*
 * Runs a list of interceptors in order, one chain object per step. Each proceed creates a new
 * chain one index further, holding the given exchange, and hands it to the interceptor at the
 * current index. That interceptor can change the exchange and call proceed again, or return its
 * own result to stop early. Logging goes through the SDK logger only when the request allows it.
 */
package rest.interceptor

import app.network.NetworkExchange
import app.network.NetworkFailure
import app.network.ResponseWrapper
import app.state.SdkInstance

/**
 * This class is responsible for proceeding to the next level of chain
 */
internal class RealInterceptorChain(
    private val index: Int = 0,
    private val interceptors: List<Interceptor>,
    private val interceptorRequest: NetworkExchange,
    override val sdkInstance: SdkInstance,
) : Chain {

    /**
     * Creates a new chain instead of changing this one, so each interceptor works with its own
     * index and exchange.
     */
    fun withIndex(index: Int, interceptorRequest: NetworkExchange): RealInterceptorChain {
        return RealInterceptorChain(
            index = index,
            interceptors = interceptors,
            interceptorRequest = interceptorRequest,
            sdkInstance = sdkInstance,
        )
    }

    /**
     * Error and debug output are both skipped entirely when the request's shouldLogRequest is
     * false.
     */
    override fun logError(tag: String, log: String, throwable: Throwable?) {
        if (interceptorRequest.request.shouldLogRequest) {
            sdkInstance.logger.log(1, throwable) { describeError(tag, log) }
        }
    }

    override val request: NetworkExchange
        get() = interceptorRequest

    override fun proceed(request: NetworkExchange): ResponseWrapper {
        // Past the last interceptor, the response in the exchange is returned, or -100 if none was
        // set. With three interceptors, index 3 is this case.
        if (index >= interceptors.size) {
            return ResponseWrapper(
                request.response ?: NetworkFailure(
                    -100,
                    "",
                ),
            )
        }

        // The interceptor at index i gets a chain at i + 1, so its proceed call reaches
        // interceptor i + 1.
        val nextInterceptorChain = this.withIndex(index + 1, request)

        return interceptors[index].intercept(nextInterceptorChain)
    }

    /**
     * Code -100 with an empty message, the same result as reaching the chain's end with no
     * response.
     */
    override fun failureResponse(): ResponseWrapper {
        return ResponseWrapper(
            NetworkFailure(
                -100,
                "",
            ),
        )
    }

    override fun logDebug(tag: String, log: String) {
        if (interceptorRequest.request.shouldLogRequest) {
            sdkInstance.logger.log(4) { describeDebug(tag, log) }
        }
    }

    /**
     * Log lines have the form tag, path, request type, message; describeError builds the same
     * format.
     */
    private fun RealInterceptorChain.describeDebug(tag: String, message: String?): String {
        return "$tag ${this.interceptorRequest.request.uri.encodedPath} " +
            "${this.interceptorRequest.request.requestType} $message"
    }

    private fun RealInterceptorChain.describeError(tag: String, message: String?): String {
        return "$tag ${this.interceptorRequest.request.uri.encodedPath} " +
            "${this.interceptorRequest.request.requestType} $message"
    }
}
