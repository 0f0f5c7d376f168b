/*
 * settingWebView installs the clients and creates the bridge. Until it runs, jsBridgeHandler is
 * null, so saved state skips the bridge and isBackHookEnabled answers false. setWebData keeps and
 * shares the argument, then loads it by GET or form POST. Navigation goes to the deep-link handler
 * and lifecycle events go to the lifecycle handler.
 */
package com.briretia.paylater.widget.webview2.config

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.webkit.WebViewAssetLoader
import app.webview2.CustomWebChromeClient
import app.webview2.CustomWebViewClient2
import app.webview2.WebPageHost
import com.briretia.paylater.weboffline.LoadState
import com.briretia.paylater.widget.webview2.WebViewArgument
import com.briretia.paylater.widget.webview2.WebViewProvider
import com.briretia.paylater.widget.webview2.handler.JsBridgeHandler
import com.briretia.paylater.widget.webview2.handler.LifecycleWebHandler
import com.briretia.paylater.widget.webview2.handler.WebDeepLinkHandler
import wendu.dsbridge.DWebView

/**
 * Config of one WebViewLayout: it sets up the web view (clients and JS bridge), loads the argument,
 * and is the model the layout observes. Subclasses give the JS bridge.
 */
abstract class IWebViewConfig(
    activity: FragmentActivity,
    private val provider: WebViewProvider
) : WebPageHost(activity) {

    private var webArgument: WebViewArgument? = null

    private var jsBridgeHandler: JsBridgeHandler? = null

    private val webDeepLinkHandler = WebDeepLinkHandler(activity, this)

    /**
     * It gets lambdas rather than values, so it reads jsBridgeHandler when an event arrives and
     * sees the bridge that settingWebView sets later.
     */
    private val lifecycleHandler = LifecycleWebHandler(activity, this, { webDeepLinkHandler }, { jsBridgeHandler })

    abstract fun getJsBridge(context: FragmentActivity, webView: DWebView): JsBridgeHandler

    override fun getArgument(): WebViewArgument? = webArgument

    override val localAssetLoader: WebViewAssetLoader? = null

    override fun shouldOverrideUrlLoading(uri: Uri): Boolean = webDeepLinkHandler.handleDeepLink(uri)

    override fun triggerWebPayment(token: String) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun settingWebView(webView: DWebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = CustomWebViewClient2(this)
        webView.webChromeClient = CustomWebChromeClient(
            { onTitleChanged(it) },
            { _, _, _ -> false },
            { _, progress -> onProgressChanged(progress) }
        )
        // The bridge is made for this web view. Its session object goes in under dsbridge's
        // default namespace, and each pair from peekReferenceIds goes in under its own namespace,
        // with none added when that is null.
        val bridge = getJsBridge(activity, webView)
        jsBridgeHandler = bridge
        webView.addJavascriptObject(bridge.createWebSession(), null)
        bridge.peekReferenceIds()?.forEach { (namespace, api) -> webView.addJavascriptObject(api, namespace) }
    }

    fun setWebData(argument: WebViewArgument) {
        webArgument = argument
        shareArgument(argument)
        val url = rewriteUrl(argument.loadURL)
        val postParams = argument.postParams
        // The page is posted only when loadMethod is "POST" in any letter case and params exist;
        // otherwise it is a plain load, even for POST without params. Example: "post" with {a: "1
        // 2"} sends the body "a=1%202".
        if ("POST".equals(argument.loadMethod, true) && postParams != null) {
            val body = postParams.entries.joinToString("&") { "${Uri.encode(it.key)}=${Uri.encode(it.value)}" }
            provider.webView.postUrl(url, body.toByteArray())
        } else {
            provider.webView.loadUrl(url)
        }
    }

    fun onLifecycleChanged(event: Lifecycle.Event?, webView: DWebView) {
        lifecycleHandler.onLifecycleChanged(event, webView)
    }

    fun onSaveInstanceState(bundle: Bundle) {
        webDeepLinkHandler.saveState(bundle)
        // The bridge's state is written only once settingWebView has made it;
        // onRestoreInstanceState reads back only the deep-link state.
        jsBridgeHandler?.saveState(bundle)
    }

    fun onRestoreInstanceState(bundle: Bundle) {
        webDeepLinkHandler.restoreState(bundle)
    }

    /** True while the page asked (setBackHookEnabled) to answer back presses itself. */
    fun isBackHookEnabled(): Boolean = jsBridgeHandler?.backHookEnabled == true

    /** A reload shows the web view again, with no offline loading or error state over it. */
    fun configOffline() {
        onOfflineStateChanged(LoadState.Done)
    }

    fun reload() {
        // Reloads whatever the web view last loaded, not the stored argument.
        provider.webView.reload()
    }
}
