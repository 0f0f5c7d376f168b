/*
 * Relays WebView navigation events to a WebPageHost. Page start and finish update the title, the
 * back/forward state and the load status, and only main-frame errors are reported. A POST whose
 * URL carries a payment token gets a stub HTML response; then, on the UI thread, the view goes
 * back and the host starts the payment. Other requests with a scheme and authority are offered to
 * the host's local and offline loaders. URL overrides go to the host first, then to intent
 * handling, external apps or payment. History updates log two analytics events.
 */
package app.webview2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.utils.PaymentTokenParser
import java.io.ByteArrayInputStream
import java.net.URISyntaxException
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

class CustomWebViewClient2(
  private val provider: WebPageHost
) : WebViewClient() {

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    provider.onTitleChanged(view?.title)
    provider.onPageStatusChanged(PageStatus.PageFinished(url))
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)

    val gatewayRedirectUrl = url?.let { BridgeConfig.instance.country.gatewayRedirectUrl() }

    // A page start on the gateway redirect URL finishes the host activity with RESULT_OK instead
    // of updating the page state.
    if (gatewayRedirectUrl != null && url?.contains(gatewayRedirectUrl) == true) {
      // 拦截支付跳转到gateway sdk的操作
      provider.activity.setResult(Activity.RESULT_OK)
      provider.activity.finish()
    } else {
      provider.onTitleChanged(view?.title)
      provider.updateOperationBtn(view?.canGoBack(), view?.canGoForward())
      provider.onPageStatusChanged(PageStatus.PageStarted(url))
    }
  }

  override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
    super.onReceivedError(view, request, error)
    // Errors in subresources such as images or scripts are ignored.
    if (request.isForMainFrame) {
      provider.onWebViewError(error.errorCode, error.description)
    }
  }

  override fun shouldInterceptRequest(
    view: WebView?,
    request: WebResourceRequest?
  ): WebResourceResponse? {
    if (request?.method == "POST") {
      val url = request.url.toString()
      val token = PaymentTokenParser.extractToken(url)
      if (token != null) {
        // Answering the POST with a placeholder body stops it from reaching the network. The
        // payment itself is started in goBackAndPay.
        val response = WebResourceResponse(
          "text/html",
          "utf-8",
          ByteArrayInputStream(
            "<html> <html> ".toByteArray()
          )
        )
        // WebView calls shouldInterceptRequest on a background thread, so navigation and payment
        // are moved to the UI thread.
        provider.runOnUiThread {
          goBackAndPay(view, token)
        }
        return response
      }
    }
    // A URI with no scheme or no authority returns null, and WebView loads it normally.
    return request
      ?.url
      ?.let { url ->
        if (url.scheme == null) return@let null
        if (url.authority == null) return@let null
        provider.doInterceptorRequest(url)
      }
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    if (url != null) {
      try {
        val sourceURL = Uri.parse(url)
        if (provider.shouldOverrideUrlLoading(sourceURL)) {
          return true
        }
        if (url.startsWith("intent://")) {
          // 非http/https协议下打开
          try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing component and selector means the intent resolves only by its action, data
            // and categories. If parsing fails, the URL falls through to the checks below.
            intent.component = null
            intent.selector = null
            provider.activity.startActivityIfNeeded(intent, -1)
            return true
          } catch (e: URISyntaxException) {
            Timber.e(e)
          }
        }

        // Any URL with no "http" in it, such as "tel:123", is opened with ACTION_VIEW. It is
        // always consumed, even when no app can handle it.
        if (!url.contains("http")) {
          try {
            val orderIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            orderIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            provider.activity.startActivity(orderIntent)
          } catch (e: Exception) {
            if (e !is ActivityNotFoundException) {
              Timber.e(e)
            }
          }
          return true
        }
        // An http(s) URL carrying a payment token starts the payment instead of loading.
        val token = PaymentTokenParser.extractToken(url)
        if (token != null) {
          provider.triggerWebPayment(token)
          return true
        }

      } catch (e: Exception) {
        // A failure in any step falls back to WebView's default handling.
        Timber.e(e)
      }
    }

    return super.shouldOverrideUrlLoading(view, url)
  }

  override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
    super.doUpdateVisitedHistory(view, url, isReload)
    provider.updateOperationBtn(view?.canGoBack(), view?.canGoForward())
    // Is 0 when the view is null.
    val backForwardListSize = view?.copyBackForwardList()?.size ?: 0
    AnalyticsTracker.trackEvent(
      ActionOuterClass.Action.WebViewLoad,
      actionLocation = ETLocation(Page.PageName.WebViewPage, null),
      params = mapOf(
        "url" to url,
        "deepLinkUrl" to if (backForwardListSize == 1) {
          provider.sourceURL
        } else {
          ""
        }
      )
    )

    AnalyticsTracker.trackEvent(
      ActionOuterClass.Action.ATOME_APP_DEBUG,
      actionLocation = ETLocation(Page.PageName.WebViewPage, null),
      params = mapOf(
        "type" to "webViewHistory",
        "url" to url,
        "history" to backForwardListSize.toString()
      )
    )
  }

  // 使用 WebView 支付
  private fun goBackAndPay(view: WebView?, token: String) {
    // Steps the WebView back off the stubbed POST response before handing the token to the host.
    view?.goBack()
    provider.triggerWebPayment(token)
  }
}
