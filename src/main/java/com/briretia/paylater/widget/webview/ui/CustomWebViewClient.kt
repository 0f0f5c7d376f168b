package com.briretia.paylater.widget.webview.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import app.web.AppWebViewClient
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
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

class CustomWebViewClient(val callbacks: WebViewCallbacks) :
  AppWebViewClient() {

  /**
   * Hooks the host implements; deepLinkHandler, activity2, currentUrl2 and onMainFrameError have
   * no defaults, while every other member falls back to an empty body, an empty string or null.
   */
  interface WebViewCallbacks {
    val deepLinkHandler: DeepLinkHandler

    val activity2: Activity

    /**
     * Sent in the load event only when the back-forward list holds exactly one entry; see
     * doUpdateVisitedHistory.
     */
    val deepLinkUrl: String
      get() = ""

    /**
     * When non-null, it is asked before the offline cache for every request that carries no POSTed
     * token.
     */
    val requestInterceptor: WebViewAssetLoader?
      get() = null
    val currentUrl2: String?

    fun onPageStarted2(view: WebView?, url: String?) {}

    fun onPageFinished2(view: WebView?, url: String?) {
    }

    fun onReferenceIdFound(referenceId: String) {}

    fun onTokenReceived(token: String) {}

    fun onUrlHistoryUpdated(view: WebView?, url: String?, isReload: Boolean) {}

    fun onMainFrameError()
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    // reaching the gateway redirect url closes the page with a success result
    val redirectUrl: String? =
      if (url != null) BridgeConfig.instance.country.gatewayRedirectUrl() else null
    // setResult is called before finish so the caller receives RESULT_OK; onPageStarted2 is not
    // invoked for the redirect page.
    if (redirectUrl != null && url != null && isRedirectUrl(url, redirectUrl)) {
      callbacks.activity2.setResult(Activity.RESULT_OK)
      callbacks.activity2.finish()
    } else {
      callbacks.onPageStarted2(view, url)
    }
  }

  private fun isRedirectUrl(url: String, redirectUrl: String): Boolean {
    val redirect = Uri.parse(redirectUrl)
    if (redirect.host.isNullOrEmpty()) {
      return url.startsWith(redirectUrl)
    }
    val target = Uri.parse(url)
    return target.scheme.equals(redirect.scheme, ignoreCase = true) &&
      target.host.equals(redirect.host, ignoreCase = true) &&
      target.port == redirect.port &&
      (target.path ?: "").startsWith(redirect.path ?: "")
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    callbacks.onPageFinished2(view, url)
  }

  override fun onReceivedError(
    view: WebView,
    request: WebResourceRequest,
    error: WebResourceError
  ) {
    super.onReceivedError(view, request, error)
    // Only main-frame failures reach the callbacks; errors from subresources go no further than
    // the superclass.
    val isMainFrame = request.isForMainFrame
    if (isMainFrame) {
      callbacks.onMainFrameError()
    }
  }

  /**
   * Returning true stops the WebView from loading the URL; any exception is logged and the
   * superclass makes the decision instead.
   */
  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    try {
      val context = callbacks.activity2
      url?.let {
        val uri = Uri.parse(url)
        when (callbacks.deepLinkHandler.checkDeepLink(uri)) {
          DeepLinkParseResult.CAN_HANDLE -> {
            // referenceId is reported first, and handleUrl is queued on the main dispatcher rather
            // than awaited, so this method returns true before the link is handled.
            val referenceId = uri.getQueryParameter("referenceId")
            if (!referenceId.isNullOrEmpty()) {
              callbacks.onReferenceIdFound(referenceId)
            }

            GlobalScope.launch(Dispatchers.Main) {
              callbacks.deepLinkHandler.handleUrl(
                uri,
              )
            }
            val close = uri.getQueryParameter("close")
            // close=1 finishes the activity straight away, without waiting for the queued
            // handleUrl.
            if (close == "1") {
              context.finish()
            }
            return true
          }

          DeepLinkParseResult.CAN_NOT_HANDLE_UNKNOWN_TYPE -> {
            // Links the handler recognises but whose type it does not know show an upgrade dialog
            // and are not loaded.
            context.showUpgradeDialog()
            return true
          }

          else -> {
            // let intent:// links open in the matching app
            if (url.startsWith("intent://")) {
              try {
                // Adding BROWSABLE and clearing the component and selector leaves only the
                // intent's action and data to pick the target app. A URISyntaxException is logged
                // and falls through to the scheme check below, while any other exception reaches
                // the outer catch.
                val intent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                context.startActivityIfNeeded(intent, -1)
                return true
              } catch (e: URISyntaxException) {
                Timber.e(e)
              }
            }

            // Any URL with no "http" anywhere in it, such as tel: or mailto:, is handed to an
            // external viewer and never loaded here, even if no app can open it;
            // ActivityNotFoundException is swallowed without logging.
            if (!url.contains("http")) {
              try {
                val intent =
                  Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.setFlags(
                  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                context.startActivity(intent)
              } catch (e: Exception) {
                if (e !is ActivityNotFoundException) {
                  Timber.e(e)
                }
              }
              return true
            }
          }
        }

        // Reached only by URLs containing "http" that no earlier branch consumed; when a token is
        // found it goes to the callbacks and the page is not loaded.
        PaymentTokenParser.extractToken(it)?.let { token ->
          callbacks.onTokenReceived(token)
          return true
        }
      }
    } catch (e: Exception) {
      Timber.e(e)
    }
    return super.shouldOverrideUrlLoading(view, url)
  }

  override fun shouldInterceptRequest(
    view: WebView?,
    request: WebResourceRequest?
  ): WebResourceResponse? {
    // a POST carrying a token is answered with an empty page and handed to the callbacks
    if (request?.method == "POST") {
      // Tokens are searched for in the full URL string, and the stub response keeps the POST's
      // real response out of the WebView.
      val requestUrl = request.url.toString()
      PaymentTokenParser.extractToken(requestUrl)?.let { token ->
        val emptyResponse =
          WebResourceResponse(
            "text/html",
            "utf-8",
            "<html> <html> ".byteInputStream()
          )
        // shouldInterceptRequest runs off the UI thread, so goBack and the token callback are
        // posted to the main thread through MainScope.
        MainScope().launch {
          view?.goBack()
          callbacks.onTokenReceived(token)
        }
        return emptyResponse
      }
    }
    // Requests other than token POSTs try the host's asset loader first and then the offline cache
    // for currentUrl2; returning null lets the WebView fetch from the network.
    request?.url?.let { uri ->
      callbacks.requestInterceptor?.shouldInterceptRequest(uri)?.let { return it }
      OfflineWebViewCache.getWebViewForBaseUrl(callbacks.currentUrl2)
        ?.shouldInterceptRequest(uri)
        ?.let { return it }
    }
    return null
  }

  override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
    super.doUpdateVisitedHistory(view, url, isReload)
    callbacks.onUrlHistoryUpdated(view, url, isReload)

    // A null view gives 0. A size of 1 marks the first page, which is the only time deepLinkUrl is
    // attached; after a second navigation the size is 2 and the value is empty.
    val history: Int = view?.copyBackForwardList()?.size ?: 0

    EventHelper.trackEvent(
      ActionOuterClass.Action.WebViewLoad,
      ETLocation(Page.PageName.WebViewPage, null),
      params = mapOf(
        "url" to url,
        "deepLinkUrl" to if (history == 1) callbacks.deepLinkUrl else ""
      )
    )
    // A second debug event records the same URL together with the raw history size.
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
}
