/*
 * Answers a WebView's requests for one domain from local content. createAssetLoader registers two
 * handlers: paths under /assets/ are looked up under each parameter's localPath in list order, and
 * any other path gets the first parameter's default HTML page. Each source is opened through the
 * app's AssetManager or as a disk file wrapped by Sentry's file stream. Failures are logged and
 * give null, which leaves the request to the WebView's normal loading.
 */
package offline.webview

import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import com.blankj.utilcode.util.Utils
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.FileInputStream
import timber.log.Timber

class OfflineAssetLoader(
    private val domain: String,
    private val loaderParameters: List<LoaderParameter>,
) {
    fun createAssetLoader(): WebViewAssetLoader {
        val builder = WebViewAssetLoader.Builder()
        builder.setDomain(domain)
        // WebViewAssetLoader strips the matched prefix, so a request for /assets/js/app.js reaches
        // this handler as js/app.js.
        builder.addPathHandler("/assets/") { path -> loadAssetResponse(path) }
        builder.addPathHandler("/") { path -> loadHtmlResponse(path) }
        return builder.build()
    }

    private fun loadAssetResponse(path: String?): WebResourceResponse? {
        // Refuses any path with a .. segment, so the joined path cannot climb above localPath.
        if (containsParentSegment(path)) {
            return null
        }
        loaderParameters.forEach {
            try {
                // Plain concatenation: localPath offline/ and path js/app.js give
                // offline/js/app.js, so localPath must end with its own slash.
                val wholePath = it.localPath + path
                Timber.d("offline-wholePath = " + wholePath)
                val inputStream = if (it.isAppAssets) {
                    val assetManager = Utils.getApp().assets
                    assetManager.open(wholePath)
                } else {
                    val fileInputStream = FileInputStream(wholePath)
                    SentryFileInputStream.Factory.create(fileInputStream, wholePath)
                }
                val mimeType: String = guessMimeType(wholePath)
                return WebResourceResponse(mimeType, null, inputStream)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }

        return null
    }

    // Only the first loader parameter is used for the default page.
    private fun loadHtmlResponse(path: String?): WebResourceResponse? {
        try {
            // A null path throws here and is caught below. A path containing collect or api
            // anywhere gets no local response.
            if (path!!.contains("collect") || path.contains("api")) {
                return null
            }
            loaderParameters.forEach {
                if (it.defaultPath.isEmpty()) {
                    return null
                }
                Timber.d("offline-path = " + it.defaultPath)
                val inputStream = if (it.isAppAssets) {
                    val assetManager = Utils.getApp().assets
                    assetManager.open(it.defaultPath)
                } else {
                    val fileInputStream = FileInputStream(it.defaultPath)
                    SentryFileInputStream.Factory.create(fileInputStream, it.defaultPath)
                }
                return WebResourceResponse("text/html", null, inputStream)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        return null
    }


    private fun containsParentSegment(path: String?): Boolean {
        // Matches whole segments only: a/../b is refused, a..b is not, and null passes.
        return path != null && path.split('/').any { it == ".." }
    }

    private fun guessMimeType(path: String?): String {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(path)
        val mimeType = if (fileExtension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        } else null
        // The platform map is tried first. The table below covers extensions it does not resolve,
        // and an unknown extension ends as an empty string.
        return mimeType ?: getMimeTypeByExtension(fileExtension)
    }

    private fun getMimeTypeByExtension(extension: String?): String {
        return when (extension) {
            "woff" -> { "application/font-woff" }
            "woff2" -> { "application/font-woff2" }
            "ttf" -> { "application/x-font-ttf" }
            "eot" -> { "application/vnd.ms-fontobject" }
            "svg" -> { "image/svg+xml" }
            "js" -> { "application/javascript" }
            "css" -> { "text/css" }
            "ico" -> { "image/x-icon" }
            else -> { "" }
        }
    }
}
