package com.briretia.paylater.widget.webview.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.webkit.WebViewAssetLoader
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.deeplink.DeepLinkParseResult
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.utils.PaymentTokenParser
import com.briretia.paylater.utils.showUpgradeDialog
import com.briretia.paylater.widget.webview.OfflineWebViewCache
import java.net.URISyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

/**
 * assetLoader is mutable and is read on every intercepted request, so replacing it changes how
 * later requests are served.
 */
class AACWebViewClient(
    private val context: WebViewActivity,
    val deepLinkHandler: DeepLinkHandler,
    private val onCheckPayment: (token: String) -> Unit,
    private val urlTitle: (title: String?) -> Unit,
    private val deepLinkUrl: String?,
    private val assetDomain: String?, // for local assets
    var assetLoader: WebViewAssetLoader?,
    /** Fires on URL load lifecycle; see [UrlLoadEvent]. Null = no reporting. */
    private val onUrlLoadEvent: ((UrlLoadEvent) -> Unit)? = null,
) : WebViewClient() {

    /**
     * Does nothing when no onUrlLoadEvent listener was given.
     */
    private fun reportUrlLoad(url: String, stage: UrlLoadEvent.Stage) {
        onUrlLoadEvent?.invoke(UrlLoadEvent(url, stage))
    }

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)
        context.updateCanGoBack(view?.canGoBack(), view?.canGoForward())

        val backForwardList = view?.copyBackForwardList()
        // A null view counts as 0 entries. The deepLinkUrl is attached only when the list has
        // exactly one entry, which is the first page: a size of 1 sends deepLinkUrl, while a size
        // of 3 sends an empty value.
        val history = backForwardList?.size ?: 0
        val data = mapOf(
            "url" to url,
            "deepLinkUrl" to if (history == 1) deepLinkUrl else ""
        )
        EventHelper.trackEvent(
            ActionOuterClass.Action.WebViewLoad,
            ETLocation(Page.PageName.WebViewPage, null),
            params = data
        )
        EventHelper.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            ETLocation(Page.PageName.WebViewPage, null),
            params = mapOf(
                "type" to "webViewHistory",
                "url" to url,
                "history" to history.toString()
            )
        )
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // When the started URL contains the country's gateway redirect URL, the activity finishes
        // with RESULT_OK. In that case no stage is reported and the title and progress are not
        // updated.
        val redirectUrl = if (url != null) BridgeConfig.instance.country.gatewayRedirectUrl() else null
        if (url != null && redirectUrl != null && url.contains(redirectUrl)) {
            context.setResult(Activity.RESULT_OK)
            context.finish()
        } else {
            // Uses the view's current URL when the callback gives none, and reports nothing if
            // both are empty.
            var reportUrl = url
            if (reportUrl == null) {
                reportUrl = view?.url
            }
            if (!reportUrl.isNullOrEmpty()) {
                reportUrlLoad(reportUrl, UrlLoadEvent.Stage.STARTED)
            }

            urlTitle(view?.title)
            context.updateCanGoBack(view?.canGoBack(), view?.canGoForward())
            context.showProgressBar()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        var reportUrl = url
        if (reportUrl == null) {
            reportUrl = view?.url
        }
        if (!reportUrl.isNullOrEmpty()) {
            reportUrlLoad(reportUrl, UrlLoadEvent.Stage.FINISHED)
        }

        // The progress bar is hidden before the JS config runs, and onPageLoaded is called last.
        urlTitle(view?.title)
        context.hideProgressBar()
        context.executeJsConfig()
        context.onPageLoaded()
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures replace the page with the error view; failed subresources such
        // as images or scripts are ignored.
        if (request.isForMainFrame) {
            // Show error view
            context.showErrorView2()
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // A POST carrying a payment token gets a placeholder HTML response, so it never reaches
        // the network. The back navigation and token callback are posted to the UI thread because
        // this method is called off the main thread.
        if (request?.method == "POST") {
            val token = PaymentTokenParser.extractToken(request.url.toString())
            if (token != null) {
                val webResourceResponse =
                    WebResourceResponse("text/html", "utf-8", "<html> <html> ".byteInputStream())
                context.runOnUiThread {
                    view?.goBack()
                    onCheckPayment(token)
                }
                return webResourceResponse
            }
        }

        // Requests without a URL, scheme or authority are left to the WebView by returning null.
        val requestedUri = request?.url ?: return null
        if (requestedUri.scheme == null) return null
        if (requestedUri.authority == null) return null

        // The asset loader is tried first. It yields null when there is no loader or the path does
        // not match, and the offline cache for assetDomain is then tried.
        val localResponse: WebResourceResponse? = assetLoader?.let {
            return@let it.shouldInterceptRequest(requestedUri)
        }

        return localResponse
            ?: OfflineWebViewCache.getWebViewForBaseUrl(assetDomain.orEmpty())?.shouldInterceptRequest(requestedUri)
    }

    /**
     * Returning true stops the WebView from loading the URL. Any exception thrown by the checks
     * below is logged, and the URL falls through to default handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        try {
            val activity: Activity = context
            if (url != null) {
                reportUrlLoad(url, UrlLoadEvent.Stage.REQUESTED)
                val uri = url.toUri()
                val parseDeepLink = deepLinkHandler.checkDeepLink(uri)
                if (parseDeepLink == DeepLinkParseResult.CAN_HANDLE) {
                    // A non-empty referenceId is stored on the activity before the deep link is
                    // handled.
                    uri.getQueryParameter("referenceId")?.run {
                        if (isNotEmpty()) {
                            context.updateReferenceId(this)
                        }
                    }

                    // The deep link is handled asynchronously, so this method returns true without
                    // waiting. With close=1 the activity finishes straight away.
                    GlobalScope.launch(Dispatchers.Default) {
                        deepLinkHandler.handleUrl(uri)
                    }

                    if (uri.getQueryParameter("close") == "1") {
                        context.finish()
                    }
                    return true
                } else if (parseDeepLink == DeepLinkParseResult.CAN_NOT_HANDLE_UNKNOWN_TYPE) {
                    activity.showUpgradeDialog()
                    return true

                }

                if (url.startsWith("intent://")) {
                    try {
                        val intent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)

                        // The BROWSABLE category and the cleared component and selector limit the
                        // parsed intent to activities that accept browsable links, rather than a
                        // component named in the URL.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        activity.startActivityIfNeeded(intent, -1)
                        return true
                    } catch (e: URISyntaxException) {
                        Timber.e(e)
                    } catch (e: ActivityNotFoundException) {
                        // When no app matches, the URL is parsed again to read
                        // browser_fallback_url and load it in the WebView. Without that extra, the
                        // URL falls through.
                        val fallbackUrl = runCatching {
                            Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url")
                        }.getOrNull()
                        if (!fallbackUrl.isNullOrEmpty()) {
                            view?.loadUrl(fallbackUrl)
                            return true
                        }
                    }
                }

                if (!url.contains("http")) {
                    try {
                        val intent: Intent = Intent(Intent.ACTION_VIEW, url.toUri())
                        intent.flags =
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)

                    } catch (e: Exception) {
                        if (e !is ActivityNotFoundException) Timber.e(e)
                    }
                    return true
                }

                // Unlike the POST path, the token callback here runs directly on the calling
                // thread, without going back in history.
                val token = PaymentTokenParser.extractToken(url)
                if (token != null) {
                    onCheckPayment(token)
                    return true
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        return super.shouldOverrideUrlLoading(view, url)
    }
}
