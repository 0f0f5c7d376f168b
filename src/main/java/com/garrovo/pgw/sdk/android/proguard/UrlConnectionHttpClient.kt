/*
 * Performs one HTTPS request per execute call with HttpsURLConnection and turns the reply into an
 * HttpResponse. Before connecting, it installs as the process-wide default an SSL socket factory
 * built from the bundled certificate stream, and falls back to the platform default if that fails.
 * The connection is instrumented by FirebasePerfUrlConnection and given 60-second timeouts plus
 * the request's method, headers and optional body. The status, headers and body stream of the
 * response are then copied into the result.
 */
package com.garrovo.pgw.sdk.android.proguard

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class UrlConnectionHttpClient : HttpClient {
    @Throws(IOException::class)
    override fun execute(request: HttpRequest): HttpResponse {
        // The default socket factory is replaced on every call. It applies to every
        // HttpsURLConnection opened afterwards in the process, not only this one.
        try {
            val socketFactory =
                SslSocketFactory(com.garrovo.pgw.sdk.android.proguard.CertificateBundle.openCertificateStream())
            HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory)
        } catch (e: Exception) {
            e.printStackTrace()
            HttpsURLConnection.setDefaultSSLSocketFactory(
                javax.net.ssl.SSLSocketFactory.getDefault() as javax.net.ssl.SSLSocketFactory
            )
        }
        val rawConnection =
            FirebasePerfUrlConnection.instrument(URL(request.url).openConnection()) as HttpsURLConnection
        rawConnection.connectTimeout = 60000
        rawConnection.readTimeout = 60000
        rawConnection.requestMethod = request.method
        rawConnection.doInput = true

        for (header in request.headers) {
            rawConnection.addRequestProperty(header.name, header.value)
        }
        val body = request.body
        if (body != null) {
            rawConnection.doOutput = true
            rawConnection.addRequestProperty("Content-Type", body.contentType)
            val contentLength = body.contentLength
            // A length of -1 means unknown. A known length uses fixed-length streaming, so 512
            // bytes are sent with "Content-Length: 512". An unknown length is streamed in
            // 4096-byte chunks.
            if (contentLength != -1L) {
                rawConnection.setFixedLengthStreamingMode(contentLength.toInt())
                rawConnection.addRequestProperty("Content-Length", contentLength.toString())
            } else {
                rawConnection.setChunkedStreamingMode(4096)
            }
            body.writeTo(rawConnection.outputStream)
        }
        // Reading responseCode sends the request and waits for the status line.
        val responseCode = rawConnection.responseCode
        val responseMessage = rawConnection.responseMessage ?: ""
        val headers: MutableList<HttpHeader> = ArrayList()
        for ((key, value) in rawConnection.headerFields) {
            // Each value of a multi-valued header becomes its own HttpHeader entry.
            for (s in value) {
                headers.add(HttpHeader(key, s))
            }
        }
        val contentType = rawConnection.contentType
        val contentLength = rawConnection.contentLength.toLong()
        // Status 400 and above reads errorStream, which can be null. A missing stream is replaced
        // by an empty one, so the response body always has a stream. contentLength is -1 when the
        // length is unknown.
        val stream: InputStream? =
            if (responseCode >= HttpsURLConnection.HTTP_BAD_REQUEST) rawConnection.errorStream else rawConnection.inputStream
        val responseBody: ResponseBody2 =
            StreamResponseBody(contentType ?: "", contentLength, stream ?: ByteArrayInputStream(ByteArray(0)))
        val url = rawConnection.url.toString()
        return HttpResponse(url, responseCode, responseMessage, headers, responseBody)
    }

    private class StreamResponseBody(
        override val mimeType: String,
        override val contentLength: Long,
        override val stream: InputStream
    ) : ResponseBody2
}
