/*
 * Base view model that the WebView clients call back into. Each event is wrapped in a model object
 * and passed with postValue to its matching holder. Subclasses decide URL overrides and how
 * payment starts, and they supply the local asset loader. The shared WebView argument provides the
 * base URL, the source URL and an optional fixed title.
 */
package app.webview2

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceResponse
import androidx.fragment.app.FragmentActivity
import androidx.webkit.WebViewAssetLoader
import app.webview.model.ArgumentModel
import app.webview.model.BackClickModel
import app.webview.model.BaseWebViewModel
import app.webview.model.LoadStatusModel
import app.webview.model.OfflineStateModel
import app.webview.model.PageErrorModel
import app.webview.model.ProgressModel
import app.webview.model.TitleModel
import com.briretia.paylater.weboffline.LoadState
import com.briretia.paylater.widget.webview.OfflineWebViewCache
import com.briretia.paylater.widget.webview2.WebViewArgument

abstract class WebPageHost(
  val activity: FragmentActivity
) : BaseWebViewModel() {
  private val mainHandler: Handler = Handler(Looper.getMainLooper())


  abstract fun shouldOverrideUrlLoading(uri: Uri): Boolean

  val baseLoadURL: String
    get() {
      // Is empty when no argument has been set. The same holds for sourceURL.
      return getArgument()?.loadURL ?: ""
    }

  val sourceURL: String
    get() {
      return getArgument()?.sourceURL ?: ""
    }

  fun onWebViewError(errorCode: Int, description: CharSequence?) {
    getPageErrorModel().postValue(PageErrorModel(errorCode, description))
  }

  abstract fun triggerWebPayment(token: String)

  open fun onPageStatusChanged(status: PageStatus) {
    getLoadStatusModel().postValue(LoadStatusModel(status))
  }

  fun updateOperationBtn(canGoBack: Boolean?, canGoForward: Boolean?) {
    getBackClickModel().postValue(
      BackClickModel(
        canGoBack ?: false,
        canGoForward ?: false
      )
    )
  }

  fun onOfflineStateChanged(state: LoadState) {
    getOfflineStateModel().postValue(
      OfflineStateModel(
        state
      )
    )
  }

  fun onTitleChanged(title: String?) {
    val argumentTitle = getArgument()?.title
    // A non-empty title from the argument always wins over the page's own title.
    if (!argumentTitle.isNullOrEmpty()) {
      getTitleModel().postValue(TitleModel(argumentTitle))
    } else {
      getTitleModel().postValue(TitleModel(title))
    }
  }

  fun onProgressChanged(progress: Int) {
    getProgressModel().postValue(ProgressModel(progress))
  }

  fun shareArgument(argument: WebViewArgument) {
    getArgumentModel().postValue(
      ArgumentModel(argument)
    )
  }

  fun runOnUiThread(runner: Runnable) {
    // Runs the runner at once on the main thread; from any other thread it is queued on the main
    // looper.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runner.run()
    } else {
      mainHandler.post(runner)
    }
  }

  fun doInterceptorRequest(uri: Uri): WebResourceResponse? {
    // The local asset loader is tried first. If it has no response, the offline cache WebView for
    // baseLoadURL is tried. A null result lets WebView fetch the URI itself.
    val response = localAssetLoader?.shouldInterceptRequest(uri)
    if (response != null) return response
    return OfflineWebViewCache.getWebViewForBaseUrl(baseLoadURL)?.shouldInterceptRequest(uri)
  }
  abstract val localAssetLoader: WebViewAssetLoader?

}
