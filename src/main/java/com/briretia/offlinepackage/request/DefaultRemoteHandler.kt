/*
 * Sends offline-package requests over an HttpURLConnection instrumented by Firebase Performance.
 * Both execute methods go through createHttpClient, which sets timeouts and headers, connects,
 * runs a caller-supplied block on the connection and then disconnects. For POST requests with
 * params, the block writes a form or JSON body before reading the reply. execute parses the
 * reply's "data" field into a map of OfflineData, while executeWithoutParse streams the reply into
 * the request's download file.
 */
package com.briretia.offlinepackage.request

import com.briretia.offlinepackage.OfflineLogger
import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.reflect.TypeToken
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

open class DefaultRemoteHandler : OfflineRequestClient {
    private fun createHttpClient(
        url: String,
        headers: Map<String, String>,
        method: String,
        timeout: Int?,
        function: HttpURLConnection.() -> Any?
    ): Any? {
        // The read timeout is 30 s unless the caller passes one (downloads pass 120 s). The
        // connect timeout is always 8 s.
        val conn = (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection).apply {
            this.readTimeout = timeout ?: 30000
            this.connectTimeout = 8000

            defaultHeaders().forEach {
                this.setRequestProperty(it.key, it.value)
            }
            // Request headers are set after the defaults, so a request header with the same key
            // replaces the default one.
            headers.forEach {
                this.setRequestProperty(it.key, it.value)
            }
            this.requestMethod = method.uppercase()
            // Output is enabled only for POST, matched case-insensitively, which is also the only
            // case in which the blocks write a body.
            this.doOutput = method.equals("Post", true)
            this.doInput = true
        }
        conn.connect()
        val res = conn.function()
        conn.disconnect()
        return res
    }

    private fun String.urlEncode() = URLEncoder.encode(this, "UTF-8")
    private fun buildBody(request: Request): String {
        // A Content-Type containing application/json, in any case, selects a JSON body. Otherwise
        // params {a: "1", b: "x y"} become a=1&b=x+y.
        return if (request.headers["Content-Type"]?.contains("application/json", true) == true) {
            JSONObject(request.params).toString()
        } else {
            request.params.map { "${it.key.urlEncode()}=${it.value.urlEncode()}" }.joinToString("&")
        }
    }

    /**
     * Open so subclasses can replace it. Identity asks the server for an uncompressed body.
     */
    open fun defaultHeaders() = mapOf("Accept-Encoding" to "identity")

    override fun execute(request: Request): Response<*> {
        OfflineLogger.debug("default Remote Handler doRequest.")
        return JSONObject((this.createHttpClient(request.rURL, request.headers, request.methodType, null) {
            if (request.methodType.equals("Post", true) && request.params.isNotEmpty()) {
                this.outputStream.use { outputStream ->
                    outputStream.write(buildBody(request).toByteArray())
                    outputStream.flush()
                }
            }

            this.inputStream.use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).readLines().joinToString("\n") { it }
            }
        } as String? ?: "")).optString("data").let {
            Response(
                GsonUtils.fromJson<Map<String, OfflineData>>(
                    it,
                    object : TypeToken<Map<String, OfflineData>>() {}.type
                )
            )
        }
    }

    override fun executeWithoutParse(request: Request): Response<*> {
        OfflineLogger.debug("default Remote Handler doDownload: ${request.rDownloadPath} \n URL:${request.rURL}")
        val downloadFilePath = request.rDownloadPath
        // A null or blank path returns Response(null) without any network call.
        if (downloadFilePath.isNullOrBlank()) return Response(null)
        // An existing file or directory at the path is removed, and missing parent directories are
        // created before downloading.
        val localFile = File(downloadFilePath).apply {
            if (exists()) {
                deleteRecursively()
            }
            if (parentFile?.exists() != true) {
                parentFile?.mkdirs()
            }
        }

        OfflineLogger.debug("Downloading........")
        val isOk = this.createHttpClient(request.rURL, request.headers, request.methodType, 120_000) {
            if (request.methodType.equals("Post", true) && request.params.isNotEmpty()) {
                this.outputStream.use { outputStream ->
                    outputStream.write(buildBody(request).toByteArray())
                    outputStream.flush()
                }
            }

            // Copies the body in 1 MiB chunks into a freshly truncated file.
            this.inputStream.use { inputStream ->
                SentryFileOutputStream.Factory.create(FileOutputStream(localFile, false), localFile, false).use { fs ->
                    inputStream.copyTo(fs, 1024 * 1024)
                }
                true
            }
        } == true
        // On success, the Response carries the download path.
        return Response(if (isOk) request.rDownloadPath else null)
    }
}
