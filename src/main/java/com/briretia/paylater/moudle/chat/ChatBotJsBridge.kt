/*
 * Exposes app services to the chat page's JavaScript and passes the page's style requests back to
 * the native UI. Services are fetched once through a Hilt entry point on the activity.
 * peekReferenceIds publishes them as one endpoint named "chatBot", and applyChatBotStyle wraps a
 * style in ShowModel on the client module's showModel.
 */
package com.briretia.paylater.moudle.chat

import androidx.fragment.app.FragmentActivity
import app.webview.model.BaseWebViewModel
import app.webview.model.ShowModel
import app.webview2.ServiceProvider
import com.briretia.commonbiz.network.ChatBotUiStyle
import com.briretia.paylater.widget.webview.common.JsBridgeEndpoint2
import com.briretia.paylater.widget.webview2.handler.JsBridgeHandler
import dagger.hilt.android.EntryPointAccessors
import wendu.dsbridge.DWebView

class ChatBotJsBridge(activity: FragmentActivity, clientModule: BaseWebViewModel, webView: DWebView) :
    JsBridgeHandler(activity, clientModule, webView) {

    /**
     * Resolved at construction, so the activity must already be one Hilt can supply entry points
     * for.
     */
    private val chatViewModel: ServiceProvider =
        EntryPointAccessors.fromActivity(activity, ServiceProvider::class.java)

    private val webView2 = webView

    /**
     * Each call builds a new endpoint instance from the same services.
     */
    override fun peekReferenceIds(): Map<String, Any> {
        return mapOf(
            "chatBot" to JsBridgeEndpoint2(
                this,
                chatViewModel.deepLinkHandler,
                webView2,
                chatViewModel.globalConfig,
                chatViewModel.commonService,
                chatViewModel.deviceInfoService,
                chatViewModel.transactionService,
                chatViewModel.userRepo,
                activity,
                chatViewModel.httpClient,
                chatViewModel.enumTypesHelper,
                chatViewModel.payLaterService,
            )
        )
    }

    override fun applyChatBotStyle(style: ChatBotUiStyle) {
        clientModule.showModel.setValue(ShowModel(style))
    }
}
