/*
 * Downloads one offline package file described by the worker's data into a temporary folder and
 * picks the worker result. doWork times download, which fetches with OkHttp and passes the
 * response to saveResponse. saveResponse streams the body to disk while posting percentage
 * progress, then compares the file's MD5 with the expected one to choose success or retry. Request
 * errors become failures, I/O errors while writing become retries, and a failed stream close
 * overrides either with a failure. Each attempt's duration, outcome and error are reported.
 */
package com.briretia.paylater.weboffline

import app.worker.FailureResult
import app.worker.RetryResult
import app.worker.SuccessResult
import app.worker.WorkerProvider
import app.storage3.MmkvManager
import settings.MobileServiceEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.briretia.core.analytics.EventHelper
import com.briretia.core.exception.OfflineException
import com.briretia.core.utils.AppConfig
import com.briretia.paylater.work.FailureResults
import com.briretia.paylater.work.WorkData
import com.briretia.paylater.work.Worker
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import proto.ActionOuterClass
import timber.log.Timber
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadWorker(builder: Builder) : Worker(builder) {
    class Builder : Worker.Builder() {
        override fun build(): Worker {
            return DownloadWorker(this)
        }
    }

    /**
     * The duration covers both the request and the file writing, and it is reported for every
     * outcome.
     */
    override suspend fun doWork(): WorkerProvider {
        Timber.tag("Acme WorkerManager: ").d("download")
        val startTime = System.currentTimeMillis()
        val result = download()
        val duration = System.currentTimeMillis() - startTime
        reportDownloadDuration(duration, result)
        return result
    }

    private fun reportDownloadDuration(duration: Long, result: WorkerProvider) {
        // "key_is_patch" defaults to false, so missing data is reported as a full upgrade.
        val isPatch = data.getBoolean("key_is_patch", false)
        EventHelper.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf(
                "type" to "offline_${data.getString("offline_type")}_event_download_duration",
                "duration" to duration.toString(),
                "url" to data.getString("key_down_load_url")
            )
        )
        // The code is "SUCCESS" only for SuccessResult; RetryResult and FailureResult both report
        // "ERROR".
        OfflineReporter.reportEvent(
            data.getString("offline_type").toString(), mapOf(
                "scene" to if (isPatch) "patch_upgrade" else "full_upgrade",
                "action" to "download",
                "code" to if (result is SuccessResult) "SUCCESS" else "ERROR",
                "path" to data.getString("key_down_load_url").toString(),
                "duration" to duration.toString()
            )
        )
    }

    private fun download(): WorkerProvider {
        // Any Throwable from building or executing the request becomes FailureResult, not a retry.
        // IOExceptions inside saveResponse's writing block are caught there first and become
        // retries.
        return try {
            val url = data.getString("key_down_load_url")
            Timber.tag("Acme WorkerManager: ").d("key = ${tags.firstOrNull()}, url = $url")

            // A missing URL becomes an empty string, which OkHttp rejects with an exception,
            // ending in the catch below.
            val request = Request.Builder()
                .url(url ?: "")
                .build()
            // A new client is created for every download.
            val okHttpClient = OkHttpClient()
            val call = okHttpClient.newCall(request)
            val response = call.execute()
            saveResponse(url, response)
        } catch (e: Throwable) {
            e.printStackTrace()
            reportError(e.message ?: "download exception")
            Timber.e(e)
            FailureResult(FailureResults.failure(e.message))
        }
    }

    /**
     * Sends one error to three places: a debug analytics event, the offline reporter with code
     * ERROR, and an OfflineException recorded through the settings entry point. The scene names
     * differ: "patch_upgrade" in the report but "patch" in the exception.
     */
    private fun reportError(errorMsg: String) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf(
                "type" to "offline_${data.getString("offline_type")}_event_update_error",
                "errorType" to "download",
                "errorMsg" to errorMsg
            )
        )
        val isPatch = data.getBoolean("key_is_patch", false)
        val url = data.getString("key_down_load_url")
        val application = Utils.getApp().applicationContext
        // Resolved through Hilt from the app-wide context on every error.
        val entry = EntryPointAccessors.fromApplication(application, MobileServiceEntryPoint::class.java)
        OfflineReporter.reportEvent(
            data.getString("offline_type").toString(), mapOf(
                "scene" to if (isPatch) "patch_upgrade" else "full_upgrade",
                "action" to "download",
                "code" to "ERROR",
                "path" to url.toString(),
                "message" to errorMsg
            )
        )
        entry.settings.recordException(
            OfflineException(
                errorMsg,
                null,
                mapOf(
                    "scene" to if (isPatch) "patch" else "whole",
                    "action" to "download",
                    "message" to errorMsg,
                    "extra" to mapOf(
                        "url" to url
                    )
                )
            )
        )
    }

    private fun fileNameFromUrl(url: String): String {
        // Keeps everything after the last slash. For example, "a/b.zip?x=1" gives "b.zip?x=1". A
        // URL with no slash yields the whole string, and a trailing slash yields an empty name.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    private fun saveResponse(url: String?, response: Response): WorkerProvider {
        var bufferInputStream: InputStream? = null
        var bufferOutputStream: FileOutputStream? = null
        val outFilePath = data.getString("key_file_path_temp") ?: ""
        val folderParent = File(outFilePath)
        // mkdir creates only the last level; the mkdirs inside the try creates any missing parents
        // as well.
        if (!folderParent.exists()) {
            folderParent.mkdir()
        }
        // A 5,120-byte read buffer.
        val tempArray = ByteArray(1024 * 5)
        var result: WorkerProvider
        try {
            val folder = File(outFilePath)
            if (!folder.exists()) {
                folder.mkdirs()
            }

            val inputStream = response.body?.byteStream()
            bufferInputStream = inputStream

            val tempFile = File(outFilePath, fileNameFromUrl(url ?: ""))
            val outputStream = FileOutputStream(tempFile)
            bufferOutputStream = outputStream

            val contentLength = response.body?.contentLength() ?: 0L
            var progress = 0L
            var count = 0
            // Each read's byte count is stored in count through apply, and the loop ends when read
            // returns -1.
            while (inputStream?.read(tempArray)?.apply { count = this } != -1) {
                outputStream.write(tempArray, 0, count)
                progress += count.plus(0)

                // Progress is posted only when the length is positive. Example: 2,560 of 10,240
                // bytes gives 100*2560/10240 = 25. Multiplying first keeps integer division from
                // truncating to 0. Each update also carries all of the worker's data.
                if (contentLength > 0) {
                    val percent = 100 * progress / contentLength
                    updateCallback?.invoke(
                        WorkData.Builder()
                            .putInt("progress", percent.toInt())
                            .putAll(data)
                            .build()
                    )
                }
            }
            outputStream.flush()
            Timber.tag("Acme WorkerManager: ")
                .d("key = %s filePath = %s", tags.firstOrNull(), tempFile.path)

            // Both hashes are lowercased with Locale.ROOT, so the comparison ignores case. A
            // missing expected MD5 never matches.
            val originHashCode = data.getString("key_file_md5")
            val downLoadHashCode =
                FileUtils.getFileMD5ToString(tempFile).lowercase(Locale.ROOT)
            if (downLoadHashCode != originHashCode?.lowercase(Locale.ROOT)) {
                // Test builds with a pinned offline zip version accept the file as it is
                if (AppConfig.configVersion == "staging" || AppConfig.configVersion == "debug") {
                    val version =
                        MmkvManager.getInstance().openMmkv("_debug_info")
                            .getString("offlineZipVersion", null)

                    if (!version.isNullOrEmpty()) {
                        return SuccessResult()
                    }
                }

                val key = tags.firstOrNull()
                val downLoadFile = FileUtils.getFileMD5ToString(tempFile).lowercase(Locale.ROOT)
                Timber.tag("Acme WorkerManager: ").d(
                    "key = $key download--retry because of md5 is not match: originHashCode = $originHashCode, downLoadHashCode = $downLoadFile"
                )
                // An MD5 mismatch asks for a retry rather than a failure.
                result = RetryResult()
            } else {
                result = SuccessResult()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            reportError(e.message ?: "download IOException")
            Timber.e(e)
            Timber.tag("Acme WorkerManager: ")
                .d("key = %s, download--retry because of %s", tags.firstOrNull(), e.message)
            result = RetryResult()
        } finally {
            // A stream that fails to close turns the result into a failure
            fun closeStream(closeable: Closeable?): WorkerProvider? {
                try {
                    closeable?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    reportError(e.message ?: "download IOException")
                    Timber.e(e)
                    return FailureResult(FailureResults.failure(e.message))
                }
                return null
            }
            closeStream(bufferInputStream)?.let { result = it }
            closeStream(bufferOutputStream)?.let { result = it }
        }
        return result
    }
}
