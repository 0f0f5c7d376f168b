/*
 * Updates a web screen's chrome from WebView callbacks. Each page start shows the progress
 * indicator and web view and hides the error view. Each finish hides the progress and reports the
 * page title, and a main-frame load error swaps the web view for the error view. Both listeners
 * are optional, and requests go to the asset loader when one is given.
 */
package app.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import app.webpage.WebPageListener
import app.webview.WebViewContainer

/** 
 * [WebViewClient] that reports page state to its listeners and serves requests
 * through an optional [WebViewAssetLoader].
 */
open class AppWebViewClient(
    private val assetLoader: WebViewAssetLoader? = null
) : WebViewClient() {

    private var pageListener: WebPageListener? = null
    private var stateListener: WebViewContainer? = null

    fun setPageListener(listener: WebPageListener?) {
        pageListener = listener
    }

    fun setStateListener(listener: WebViewContainer?) {
        stateListener = listener
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Returning null, when there is no loader or no match, lets the WebView fetch the request
        // itself.
        return request?.url?.let { assetLoader?.shouldInterceptRequest(it) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageListener?.onTitleChanged(view?.title)
        stateListener?.setProgressVisible(false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageListener?.onTitleChanged(view?.title)
        stateListener?.setProgressVisible(true)
        stateListener?.setWebViewVisible(true)
        stateListener?.setErrorViewVisible(false)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Subresource failures are ignored; since onPageFinished does not touch these views, the
        // error view stays up after the failed page finishes.
        if (request.isForMainFrame) {
            stateListener?.setErrorViewVisible(true)
            stateListener?.setWebViewVisible(false)
        }
    }
}
