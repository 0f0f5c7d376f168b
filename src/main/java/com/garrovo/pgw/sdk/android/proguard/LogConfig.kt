/*
 * Each instance takes its HTTP client, converter, logger and both executors from the platform
 * once, at construction. Every proxy that create returns shares them. A call captures its response
 * type on the caller's thread. Header building, sending and parsing then run on the background
 * executor, and the outcome reaches the listener only through the callback executor.
 */
package com.garrovo.pgw.sdk.android.proguard

import com.garrovo.pgw.sdk.android.core.api.APIServices
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK's REST client, set up by its [Builder]: [create] gives an [APIServices] whose every call
 * POSTs its request object as JSON to "<url>/<method name>" on a background thread, then hands the
 * parsed answer (or the failure) to the call's [ResponseListener] on the platform's callback
 * executor. The first argument of each call is the SDK type, sent as a header.
 */
class LogConfig private constructor(
    private val url: String,
    private val logLevel: LogLevel,
    private val interceptor: RequestInterceptor?,
    private val platform: Platform
) {
    enum class LogLevel { NONE, FULL }

    /** Where the client writes its log lines. */
    fun interface LogMessage {
        fun log(message: String)
    }

    class Builder {
        private var url: String = ""
        private var logLevel: LogLevel = LogLevel.NONE
        private var interceptor: RequestInterceptor? = null

        fun url(url: String): Builder = apply { this.url = url }

        fun logLevel(logLevel: LogLevel): Builder = apply { this.logLevel = logLevel }

        fun interceptor(interceptor: RequestInterceptor): Builder = apply { this.interceptor = interceptor }

        fun build(): LogConfig = LogConfig(url, logLevel, interceptor, Platform.get())
    }

    private val client: HttpClient = platform.callFactory().get()
    private val converter: BodyConverter = platform.defaultConverter()
    private val logger: LogMessage = platform.defaultLogger()
    private val callbackExecutor: Executor = platform.defaultCallbackExecutor()
    /**
     * Falls back to a cached thread pool when the platform gives none, so concurrent calls each
     * get a thread.
     */
    private val executor: ExecutorService = platform.createExecutorService() ?: Executors.newCachedThreadPool()

    /**
     * The converter gets the same logger and level before any call, so its own body logging
     * follows logLevel.
     */
    init {
        converter.setLogger(logger)
        converter.setLogLevel(logLevel)
    }

    fun create(): Any {
        val service = APIServices::class.java
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service), InvocationHandler { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                return@InvocationHandler when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "APIServices($url)"
                }
            }
            @Suppress("UNCHECKED_CAST")
            call(method, args!![0] as String, args[1], args[2] as ResponseListener<Any>)
            // Every APIServices method returns Unit, so null is the result, and the answer comes
            // only through the listener.
            null
        })
    }

    private fun call(method: Method, sdkType: String, request: Any?, listener: ResponseListener<Any>) {
        // For paymentOption the third parameter is ResponseListener<PaymentOptionResponse>, so
        // responseType is PaymentOptionResponse.
        val responseType = (method.genericParameterTypes[2] as ParameterizedType).actualTypeArguments[0]
        executor.execute {
            try {
                val headers = ArrayList<HttpHeader>()
                interceptor?.intercept(object : RequestInterceptor.RequestFacade {
                    override fun addHeader(name: String, value: String) {
                        headers.add(HttpHeader(name, value))
                    }
                })
                // The SDK-type header is appended after the interceptor's headers, so both are
                // sent if the interceptor adds one with the same name.
                headers.add(HttpHeader("X-PGW-SDK-Type", sdkType))
                // For example, a url of <base> and the method paymentOption give POST
                // <base>/paymentOption.
                val httpRequest = HttpRequest("POST", "$url/${method.name}", headers, converter.toBody(request))
                if (logLevel == LogLevel.FULL) logger.log("--> ${httpRequest.method} ${httpRequest.url}")
                val response = client.execute(httpRequest)
                if (logLevel == LogLevel.FULL) logger.log("<-- ${response.status} ${response.reason} ${response.url}")
                // A 404 with reason Not Found becomes ApiException("404 Not Found") and skips
                // parsing; any 2xx, including 204, goes on to the converter.
                if (response.status !in 200..299) {
                    throw ApiException("${response.status} ${response.reason}", null)
                }
                val apiResponse = converter.fromBody(response.body, responseType)
                callbackExecutor.execute { listener.onResponse(response, apiResponse) }
            } catch (e: ApiException) {
                callbackExecutor.execute { listener.onFailure(e) }
            } catch (e: Exception) {
                if (logLevel == LogLevel.FULL) logger.log("<-- HTTP FAILED: $e")
                callbackExecutor.execute { listener.onFailure(ApiException(e.message, e)) }
            }
        }
    }
}
