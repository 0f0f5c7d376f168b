/*
 * Forwards WebView progress, title and file-chooser events to the constructor callbacks. It
 * cancels JavaScript alerts when no live activity can show them.
 */
package app.webview2

import android.app.Activity
import android.net.Uri
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class CustomWebChromeClient(
  private val urlTitle: (String?) -> Unit,
  private val onShowFileChooser: (WebView?, ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Any?,
  private val onProgressChangedListener: (WebView?, Int) -> Unit
) : WebChromeClient() {

  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    super.onProgressChanged(view, newProgress)
    onProgressChangedListener.invoke(view, newProgress)
  }

  override fun onReceivedTitle(view: WebView?, title: String?) {
    super.onReceivedTitle(view, title)
    urlTitle.invoke(title)
  }

  override fun onShowFileChooser(
    webView: WebView?,
    filePathCallback: ValueCallback<Array<Uri>>?,
    fileChooserParams: FileChooserParams?
  ): Boolean {
    // The callback's result is cast to Boolean, so a null or non-Boolean return throws.
    return onShowFileChooser.invoke(
      webView,
      filePathCallback,
      fileChooserParams
    ) as Boolean
  }

  override fun onJsAlert(
    view: WebView?,
    url: String?,
    message: String?,
    result: JsResult?
  ): Boolean {
    val context = view?.context
    // Cancelling and returning true tells WebView the alert was handled. No dialog is shown for a
    // detached view or for a context that is not an Activity or is finishing or destroyed, and the
    // page's script goes on.
    if (view?.isAttachedToWindow != true) {
      result?.cancel()
      return true
    }
    return if (context !is Activity || (context.isFinishing || context.isDestroyed)) {
      result?.cancel()
      true
    } else {
      super.onJsAlert(view, url, message, result)
    }
  }
}
