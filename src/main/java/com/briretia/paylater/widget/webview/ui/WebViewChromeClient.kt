/*
 * Forwards page progress, received titles and file-chooser requests from the WebView to lambdas
 * supplied by the activity, and cancels JavaScript alerts once that activity is finishing or
 * destroyed.
 */
package com.briretia.paylater.widget.webview.ui

import android.net.Uri
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebViewChromeClient(
    private val activity: WebViewActivity,
    private val urlTitle: (String?) -> Unit,
    private val onShowFileChooser: (WebView?, ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Boolean,
    private val onProgressChangedListener: (WebView?, Int) -> Unit,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, progress: Int) {
        // The base call runs first, so the listener sees each progress value after the default
        // handling.
        super.onProgressChanged(view, progress)
        onProgressChangedListener(view, progress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        urlTitle(title)
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // The lambda's Boolean goes back to WebView unchanged; true means the lambda now owns
        // filePathCallback and must call it.
        return onShowFileChooser.invoke(webView, filePathCallback, fileChooserParams)
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        return if (activity.isFinishing || activity.isDestroyed) {
            result?.cancel()
            true
        } else {
            super.onJsAlert(view, url, message, result)
        }
    }
}
