/*
 * A worker that downloads one file from a URL to a given path with OkHttp. It accepts the file
 * only when the saved file's hash equals the expected one. Missing inputs end the work as a
 * failure. Any error during download or checking asks for a retry and attaches the message.
 */
package theme.resource

import app.worker.FailureResult
import app.worker.RetryResult
import app.worker.SuccessResult
import app.worker.WorkerProvider
import com.briretia.core.network.exception.HttpException
import com.briretia.paylater.utils.computeFileHash
import com.briretia.paylater.work.WorkData
import com.briretia.paylater.work.Worker
import com.blankj.utilcode.util.FileUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request

class FileDownloadWorker(builder: FileDownloadWorkerBuilder) : Worker(builder) {
    companion object {
        const val KEY_DOWNLOAD_URL = "KEY_DOWNLOAD_URL"
        const val KEY_FILE_HASH = "KEY_FILE_HASH"
        const val KEY_SAVE_DIR = "KEY_SAVE_DIR"
    }

    private fun downloadFile(url: String, savePath: String) {
        val request = Request.Builder().url(url).build()
        val client = OkHttpClient()
        // use closes the response when done; a non-success status throws HttpException, which
        // doWork turns into a retry.
        FirebasePerfOkHttpClient.execute(client.newCall(request)).apply { use {
            if (!isSuccessful) {
                throw HttpException(code, message)
            } else {
                // With no body nothing is written, so the file does not exist and the hash check
                // in doWork fails.
                body?.byteStream()?.use { inputStream ->
                    val dest = SentryFileOutputStream.Factory.create(FileOutputStream(savePath), savePath)
                    dest.use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            }
        } }
    }

    override suspend fun doWork(): WorkerProvider {
        // The value stored under KEY_SAVE_DIR is used as the full file path, not as a folder.
        val url = data.getString(KEY_DOWNLOAD_URL)
        val savePath = data.getString(KEY_SAVE_DIR)
        val hash = data.getString(KEY_FILE_HASH)
        if (url == null || savePath == null) {
            val failureData = WorkData.Builder()
            failureData.put("KEY_ERROR_MESSAGE", "input params is null")
            return FailureResult(failureData.build())
        }
        try {
            if (FileUtils.isFileExists(savePath)) {
                // Removing a leftover file stops an old copy from passing the hash check if this
                // download writes nothing.
                FileUtils.delete(savePath)
            }
            downloadFile(url, savePath)
            val file = File(savePath)
            if (!file.exists() || file.computeFileHash() != hash) {
                throw Exception("File hash value not match")
            }
        } catch (e: Exception) {
            val retryData = WorkData.Builder()
            retryData.put("KEY_ERROR_MESSAGE", "Download file failed. message = ${e.message}")
            return RetryResult(retryData.build())
        }
        return SuccessResult()
    }

    class FileDownloadWorkerBuilder : Worker.Builder() {
        override fun build(): Worker {
            return FileDownloadWorker(this)
        }
    }
}
