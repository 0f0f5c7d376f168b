package com.briretia.base

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.briretia.thirdparty.data.ThirdWebReqData

/**
 * Web client of a third-party payment page: the page ends with RESULT_OK (and the URL reached) once
 * it comes to [redirectUrl]; a failed main page shows the host's error view.
 */
class BaseWebViewClient(
    private val activity: Activity,
    private val redirectUrl: String?,
    private val reqData: ThirdWebReqData?
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (!redirectUrl.isNullOrBlank() && url.startsWith(redirectUrl)) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("url", url))
            activity.finish()
            return true
        }
        return false
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            (activity as? ThirdWebViewActivity)?.showErrorView()
        }
    }
}
