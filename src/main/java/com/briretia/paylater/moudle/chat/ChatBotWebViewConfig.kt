/*
 * Supplies a ChatBotJsBridge to each web view set up with this config, and passes the config
 * itself as the bridge's client module.
 */
package com.briretia.paylater.moudle.chat

import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.widget.webview2.WebViewProvider
import com.briretia.paylater.widget.webview2.config.IWebViewConfig
import com.briretia.paylater.widget.webview2.handler.JsBridgeHandler
import wendu.dsbridge.DWebView

class ChatBotWebViewConfig(
    activity: FragmentActivity,
    provider: WebViewProvider
) : IWebViewConfig(activity, provider) {

    override fun getJsBridge(context: FragmentActivity, webView: DWebView): JsBridgeHandler {
        // Passing this makes the config the owner of the showModel that
        // ChatBotJsBridge.applyChatBotStyle updates.
        return ChatBotJsBridge(context, this, webView)
    }
}
