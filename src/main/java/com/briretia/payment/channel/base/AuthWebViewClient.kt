package com.briretia.payment.channel.base

import android.app.Activity
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import payment.config.PaymentSdk

/**
 * Web client of the payment page: reports the page loaded, shows the activity's error view when
 * the page fails, lets the host open the URLs it handles, and ends the page with RESULT_OK when it
 * comes back to the config's callback URL.
 */
class AuthWebViewClient(
    private val activity: Activity,
    private val config: WebConfig?,
    private val onStatus: (AuthPageStatus) -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val callbackUrl = config?.callbackUrl
        if (!callbackUrl.isNullOrBlank() && url.startsWith(callbackUrl)) {
            onStatus(AuthPageStatus.CallbackEnded)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            return true
        }
        return PaymentSdk.configuration?.canOpen(activity, url) == true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        onStatus(AuthPageStatus.Loaded)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            (activity as? PaymentWebViewActivity)?.showErrorView()
            onStatus(AuthPageStatus.Error)
        }
    }
}
