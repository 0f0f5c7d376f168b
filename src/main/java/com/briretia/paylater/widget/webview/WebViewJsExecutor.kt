/*
 * Runs JavaScript in a DWebView, ignoring the result.
 */
package com.briretia.paylater.widget.webview

import wendu.dsbridge.DWebView

class WebViewJsExecutor(private val webView: DWebView) {
    fun evaluateJs(js: String) {
        webView.evaluateJavascript(js, null)
    }
}
