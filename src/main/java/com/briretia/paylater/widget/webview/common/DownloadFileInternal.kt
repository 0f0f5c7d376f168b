/*
 * Runs the whole download and share in one runCatching block, so a failure at any step, from
 * opening the stream to launching the chooser, reaches the page as a failed result instead of
 * throwing out of the bridge call.
 */
package com.briretia.paylater.widget.webview.common

import android.content.Intent
import androidx.core.content.FileProvider
import org.json.JSONObject
import timber.log.Timber
import wendu.dsbridge.CompletionHandler
import java.io.File
import java.net.URL

/**
 * Fetches request.url into path (the bridge's cache "shared" folder), then, the only type being
 * download-and-share, offers the file to other apps; the page gets status, path and errorMsg.
 */
internal fun JSBridge.downloadFileInternal(
  request: DownloadFileRequest,
  path: String,
  handler: CompletionHandler<Any?>,
) {
  runCatching {
      val file = File(path)
      file.parentFile?.mkdirs()
      // Both streams are closed by use even when the copy fails, and the copy runs on the calling
      // thread.
      URL(request.url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
      // getUriForFile throws if no FileProvider with this authority covers path, and that failure
      // lands in onFailure.
      val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
      val send =
        Intent(Intent.ACTION_SEND)
          .putExtra(Intent.EXTRA_STREAM, uri)
          .setType(activity.contentResolver.getType(uri) ?: "*/*")
          .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      activity.startActivity(Intent.createChooser(send, null))
      file
    }
    .onSuccess {
      handler.complete(
        JSONObject(
          mapOf("status" to WebViewResultStatus.INSTANCE.success, "path" to it.path, "errorMsg" to null)
        )
      )
    }
    .onFailure {
      Timber.e(it)
      // A throwable without a message reports the text "null".
      handler.complete(
        JSONObject(
          mapOf(
            "status" to WebViewResultStatus.INSTANCE.failed,
            "path" to null,
            "errorMsg" to it.message.toString(),
          )
        )
      )
    }
}
