/*
 * Gives the stock IWebViewConfig, which attaches a JsBridgeHandler to each WebView and passes
 * itself in as that handler's client model.
 */
package com.briretia.paylater.widget.webview2.config

import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.widget.webview2.WebViewProvider
import com.briretia.paylater.widget.webview2.handler.JsBridgeHandler
import wendu.dsbridge.DWebView

open class DefaultWebViewConfig(
    activity: FragmentActivity,
    provider: WebViewProvider
) : IWebViewConfig(activity, provider) {

    override fun getJsBridge(context: FragmentActivity, webView: DWebView): JsBridgeHandler {
       // Each call builds a new handler, and each handler registers activity-result launchers,
       // which AndroidX allows only before the activity is started.
       return JsBridgeHandler(context, this, webView)
    }

    override fun triggerWebPayment(token: String) {

    }
}
