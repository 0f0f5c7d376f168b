/*
 * Sends one HTTP request and reads the reply. intercept opens a connection and adds headers, the
 * connection mode, content type, method and timeouts. It writes the body, gzipped if the request
 * asked for it, then reads the full body into a string and passes it on in a NetworkExchange. Any
 * exception ends in the chain's failure response, and the connection is always disconnected in
 * finally. The timing fields live on the instance and are overwritten by each call.
 */
package rest.interceptor

import app.core.util.formatForLog
import app.core.util.getCurrentTimeMillis
import app.json.AttributeMap
import app.network.NetworkAuthenticationData
import app.network.NetworkExchange
import app.network.NetworkFailure
import app.network.NetworkResponse
import app.network.ResponseWrapper
import app.network.SuccessResponse
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.net.ssl.HttpsURLConnection

/**
 * Responsible for connecting to the server, writing the body and reading the
 * response from the server.
 */
internal class CallServerInterceptor : Interceptor {
    private val logTag = "Core_RestClient_CallServerInterceptor"

    /**
     * All three start at -1 and are set during a call; disconnectTime minus requestStartTime gives
     * the logged connect-to-disconnect time.
     */
    private var requestStartTime: Long = -1L
    private var disconnectTime: Long = -1L
    private var responseTime: Long = -1L

    /**
     * Called only after the headers, method and timeouts are set, because it opens the output
     * stream, which starts the request.
     */
    private fun writeBody(
        chain: Chain,
        connection: HttpURLConnection,
        body: AttributeMap?,
        gzip: Boolean,
    ) {
        // doOutput must be true before outputStream is read, or HttpURLConnection throws
        // ProtocolException.
        connection.doOutput = true
        connection.setRequestProperty("Accept-Charset", "UTF-8")
        connection.setRequestProperty("Content-type", "application/json")
        val outputStream = connection.outputStream
        if (body != null) {
            chain.logDebug(logTag, "addBody(): Request Body: \n $body")
            val payload = body.toString().toByteArray(Charset.forName("UTF-8"))
            var gzipCompressedBytes: ByteArray? = null
            if (gzip) {
                chain.logDebug(logTag, "addBody(): Request Body: Encoding Request Body With Gzip")
                gzipCompressedBytes = gzipCompress(payload)
            }
            // The compressed bytes are sent when gzip was asked for; otherwise the raw UTF-8 bytes
            // are sent.
            outputStream.write(gzipCompressedBytes ?: payload)
        }
        // The stream is closed even when body is null, so the request still goes out with an empty
        // body.
        outputStream.close()
    }

    private fun setTimeouts(connection: HttpURLConnection, timeOut: Int) {
        // The timeout is given in seconds and converted to milliseconds, so 10 becomes 10000 ms
        // for both the connect and read limits.
        connection.connectTimeout = timeOut * 1000
        connection.readTimeout = timeOut * 1000
    }

    private fun addHeaders(chain: Chain, connection: HttpURLConnection, headers: Map<String, String>) {
        // Headers are added with addRequestProperty, so a key given twice is sent with both values
        // rather than replaced.
        headers.forEach {
            // The auth token is not written to the log.
            val loggedValue = if (it.key == "MOENGAGE-AUTH-TOKEN") "****" else it.value
            chain.logDebug(logTag, "addHeaders() ${it.key} : $loggedValue")
            connection.addRequestProperty(it.key, it.value)
        }
    }

    /**
     * Any failure is rethrown as IOException, which intercept catches and turns into the chain's
     * failure response.
     */
    private fun gzipCompress(uncompressedBytes: ByteArray): ByteArray {
        var gzipStream: GZIPOutputStream? = null
        try {
            val returnStream = ByteArrayOutputStream()
            gzipStream = GZIPOutputStream(returnStream)
            gzipStream.write(uncompressedBytes)
            gzipStream.flush()
            // Closing the stream before toByteArray writes the GZIP trailer; without it the output
            // would be truncated. The second close in finally does nothing after a successful
            // close.
            gzipStream.close()
            return returnStream.toByteArray()
        } catch (throwable: Throwable) {
            throw IOException(throwable)
        } finally {
            try {
                gzipStream?.close()
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * readLine drops line terminators, so a body of "a\nb" comes back as "ab". The reader uses the
     * platform default charset.
     */
    private fun readStream(inputStream: InputStream): String {
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val sb = StringBuilder()
        var line: String?
        inputStream.use {
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
        }
        return sb.toString()
    }

    private fun decodeGzipStream(
        inputStream: InputStream,
        connection: HttpURLConnection,
        chain: Chain,
    ): InputStream {
        // contentEncoding may be null; Kotlin's nullable equals then returns false and the stream
        // is read as is.
        return if (connection.contentEncoding.equals("gzip", ignoreCase = true)) {
            chain.logDebug(logTag, "getInputStream(): Decoding Request Body With Gzip")
            GZIPInputStream(inputStream)
        } else {
            inputStream
        }
    }

    private fun readResponse(chain: Chain, connection: HttpURLConnection): NetworkResponse {
        val responseCode = connection.responseCode
        val body: String
        val headers = connection.headerFields
        chain.logDebug(logTag, "getResponse(): Connection Response headers: $headers")
        // Only 200 and 207 count as success and are read from inputStream; every other code reads
        // errorStream.
        val isSuccessResponse =
            responseCode == HttpURLConnection.HTTP_OK || responseCode == 207
        if (isSuccessResponse) {
            val inputStream =
                decodeGzipStream(
                    inputStream = connection.inputStream,
                    connection = connection,
                    chain = chain,
                )
            body = readStream(inputStream)
            chain.logDebug(
                logTag,
                "getResponse(): Code: $responseCode body: \n ${formatForLog(body)}",
            )
        } else {
            // A failed response's body is read the same way, so the error text ends up in
            // errorMessage.
            val errorStream = decodeGzipStream(
                inputStream = connection.errorStream,
                connection = connection,
                chain = chain,
            )
            body = readStream(errorStream)
            chain.logError(
                logTag,
                "getResponse(): Code: $responseCode body: \n ${formatForLog(body)}",
            )
        }

        responseTime = getCurrentTimeMillis()
        chain.logDebug(
            logTag,
            "getResponse(): Connection Response stream read complete: ${getCurrentTimeMillis()}",
        )

        return if (isSuccessResponse) {
            SuccessResponse(
                body = body,
                headers = headers,
            )
        } else {
            // Authentication data is taken from the sent request's headers, not the response. It
            // is built only when both the token and the user identifier headers are non-blank,
            // else it is null. AuthorizationFailureInterceptor uses it on 401/403.
            val requestHeaders = chain.request.request.headers
            val token = requestHeaders["MOENGAGE-AUTH-TOKEN"]
            val identifier = requestHeaders["MOENGAGE-USER-IDENTIFIER"]
            val authenticationData =
                if (!token.isNullOrBlank() && !identifier.isNullOrBlank()) {
                    NetworkAuthenticationData.Jwt(token, identifier)
                } else {
                    null
                }
            NetworkFailure(
                errorCode = responseCode,
                errorMessage = body,
                responseHeaders = headers,
                authenticationData = authenticationData,
            )
        }
    }

    /**
     * The body is read into a string inside the try, so the data is complete before finally
     * disconnects.
     */
    override fun intercept(chain: Chain): ResponseWrapper {
        chain.logDebug(logTag, "intercept(): Will try server call ")
        var httpUrlConnection: HttpURLConnection? = null
        try {
            with(chain.request.request) {
                val url = uri.toString()
                val urlCon = URL(url)
                chain.logDebug(logTag, "intercept(): Request url: $url")
                requestStartTime = getCurrentTimeMillis()
                chain.logDebug(
                    logTag,
                    "intercept(): Connection opened: $requestStartTime",
                )

                // Both branches wrap the connection with Firebase Performance instrumentation;
                // https URLs are cast to HttpsURLConnection.
                val connection = if (uri.scheme == "https") {
                    FirebasePerfUrlConnection.instrument(urlCon.openConnection()) as HttpsURLConnection
                } else {
                    FirebasePerfUrlConnection.instrument(urlCon.openConnection()) as HttpURLConnection
                }
                httpUrlConnection = connection

                addHeaders(chain, connection, headers)

                // Connection: close is sent only when keep-alive is off in the init config and
                // this request asks to close after use.
                if (!chain.sdkInstance.initConfig.networkConfig.isKeepAliveEnabled && this.shouldCloseConnectionAfterRequest) {
                    chain.logDebug(logTag, "setting connection close header")
                    connection.setRequestProperty("Connection", "close")
                }
                connection.setRequestProperty("Content-type", this.contentType)
                connection.requestMethod = this.requestType.toString()
                setTimeouts(connection, this.timeOut)

                // GzipInterceptor sets this header only when the remote network config enables
                // gzip, so the body is compressed only then.
                val isRequestZipped = headers["Content-Encoding"] == "gzip"
                // Null or empty bodies are not written, so no output stream is opened for them.
                requestBody?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    writeBody(chain, connection, it, isRequestZipped)
                }
                // The response is attached to the request so later interceptors, such as
                // decryption or auth failure handling, can read it.
                return chain.proceed(NetworkExchange(this, readResponse(chain, connection)))
            }
        } catch (throwable: Throwable) {
            chain.logError(logTag, "intercept(): ", throwable)
            // Returned for every exception, including a bad URL, connect or read timeout and gzip
            // errors.
            return chain.failureResponse()
        } finally {
            // Runs on both success and failure, so connections are not left open.
            httpUrlConnection?.disconnect()
            disconnectTime = getCurrentTimeMillis()
            chain.logDebug(logTag, "intercept(): Connection disconnected: $disconnectTime ms")
            chain.logDebug(
                logTag,
                "intercept(): Connect to disconnect time: ${disconnectTime - requestStartTime} milliseconds",
            )
        }
    }
}
