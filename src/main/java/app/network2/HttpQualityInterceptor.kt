/*
 * Times each request passing through it and reports the outcome to analytics and Sentry. After a
 * response, it tracks path, elapsed milliseconds and HTTP code, then builds a Sentry event around
 * a JSON quality record. That event is sent only when the status is outside 200..299. When the
 * chain throws, it tracks the error and captures an error-level event. It then rethrows so callers
 * still see the failure.
 */
package app.network2

import com.briretia.core.analytics.trackEvent
import com.briretia.core.network.HttpQuality
import com.briretia.core.utils.HttpBodyLogger
import com.briretia.core.utils.buildRequestParams
import com.briretia.core.utils.createException
import com.briretia.core.utils.createUserInfo
import com.blankj.utilcode.util.Utils
import com.google.gson.GsonBuilder
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import proto.ActionOuterClass
import retrofit2.HttpException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * maxBodySize is the limit handed to readBodySnippet; source labels each Sentry event, and the
 * value IMAGE turns off the analytics call.
 */
class HttpQualityInterceptor(
    private val maxBodySize: Long = 250000L,
    private val source: String
) : Interceptor {

    private val charset = Charset.forName("UTF-8")
    private val bodyReader = HttpBodyLogger(Utils.getApp())
    private val gson = GsonBuilder().serializeNulls().create()

    /**
     * Returns an empty string when there is no body, when bodyReader rejects the Content-Encoding,
     * or when the buffered bytes are not printable; otherwise a snippet decoded with the
     * Content-Type charset, falling back to UTF-8.
     */
    private fun readRequestBody(request: Request): String {
        val requestBody = request.body ?: return ""
        val encoding = request.headers["Content-Encoding"]
        if (!bodyReader.isIdentityEncoding(encoding)) return ""
        val isGzip = encoding.equals("gzip", ignoreCase = true)
        val finalBuffer = bodyReader.maybeDecompress(Buffer(), isGzip).buffer
        requestBody.writeTo(finalBuffer)
        var bodyCharset: Charset = charset
        requestBody.contentType()?.let { contentType ->
            bodyCharset = contentType.charset(charset) ?: charset
        }
        if (!bodyReader.isPrintable(finalBuffer)) return ""
        return bodyReader.readBodySnippet(finalBuffer, bodyCharset, maxBodySize)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Wall time from here to the response or failure, converted to milliseconds for the
        // analytics tu field.
        val startTime: Long = System.nanoTime()
        val request = chain.request()
        val path = request.url.encodedPath
        val url = request.url.toString()

        try {
            val response = chain.proceed(chain.request())
            // 记录请求消耗时间
            val costTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)

            if (source != "IMAGE") {
                trackEvent(
                    action = ActionOuterClass.Action.HttpQuality,
                    params = mapOf(
                        "path" to path,
                        "tu" to costTime.toString(),
                        "http_code" to response.code.toString()
                    )
                )
            }

            // 读取request body
            val requestBody = readRequestBody(request)
            // A second timing taken from OkHttp's own send and receive stamps; e.g. sent at 1000
            // and received at 1250 gives a duration of 250 ms.
            val requestTime = response.sentRequestAtMillis
            val responseTime = response.receivedResponseAtMillis
            val duration = responseTime - requestTime
            // size holds the JSON text of the quality record, which createException turns into the
            // event's exception entry below.
            val size = gson.toJson(
                HttpQuality(
                    url,
                    requestBody,
                    requestTime,
                    responseTime,
                    duration,
                    response.code
                )
            )

            val event = SentryEvent()
            event.tags = buildRequestParams(source, path, duration, response.code)
            event.user = createUserInfo()
            event.exceptions = listOf(
                createException(size!!)
            )
            sentryEvent = event

            // 设置internal exception
            if (response.code !in 200..299) {
                // Null when the response has no body; Retrofit's Response.error accepts only a
                // non-2xx raw response, which the range check above ensures.
                val throwable = response.body?.let { body ->
                    val responseBody = retrofit2.Response.error<Any>(body, response)
                    HttpException(responseBody)
                }
                event.let {
                    it.setLevel(SentryLevel.ERROR)
                    it.setThrowable(throwable)
                    Sentry.captureEvent(it)
                }
            }

            return response
        } catch (e: Throwable) {
            val costTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
            if (source != "IMAGE") {
                trackEvent(
                    action = ActionOuterClass.Action.HttpQuality,
                    params = mapOf(
                        "path" to path,
                        "tu" to costTime.toString(),
                        "error" to e.toString()
                    )
                )
            }

            val errorEvent = SentryEvent()
            // No duration or code exists on this path, so only source and path are tagged.
            errorEvent.tags = buildRequestParams(source, path)
            errorEvent.user = createUserInfo()
            errorEvent.setLevel(SentryLevel.ERROR)
            errorEvent.setThrowable(e)
            Sentry.captureEvent(errorEvent)
            throw e
        }
    }

    private lateinit var sentryEvent: SentryEvent
}
