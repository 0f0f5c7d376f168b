/*
 * Extends a progress-and-title chrome client, handing file-chooser requests to a listener and
 * cancelling JavaScript alerts once the activity is finishing or destroyed.
 */
package com.briretia.paylater.widget.webview.ui

import android.app.Activity
import android.net.Uri
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.web.ProgressTitleChromeClient

class WebChromeClientWrapper(
    private val activity: Activity?,
    private var webChromeClientInterface: FileChooserListener,
) : ProgressTitleChromeClient() {

    /**
     * The callback arrives as ValueCallback<*>, so an implementer must cast it back before
     * delivering Uris.
     */
    interface FileChooserListener {
        fun onFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<*>?,
            fileChooserParams: WebChromeClient.FileChooserParams?,
        ): Boolean
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        return webChromeClientInterface.onFileChooser(webView, filePathCallback, fileChooserParams)
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        // A null activity counts as alive and falls through to default handling; cancelling the
        // result lets the page continue instead of waiting on an alert that cannot show.
        return if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            result?.cancel()
            true
        } else {
            super.onJsAlert(view, url, message, result)
        }
    }
}
