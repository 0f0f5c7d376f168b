/*
 * Builds a WebViewContainer that holds a DWebView inside a FrameLayout, with a web view client and
 * a chrome client. It then calls those clients by hand and checks the progress bar and the error
 * view. The container puts both views under root, where the library's ids find them. The steps
 * build on each other: progress, a subframe error, a main-frame error, then a new page start.
 */
package app.webview

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.web.AppWebViewClient
import app.web.ProgressTitleChromeClient
import com.lib.webview.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wendu.dsbridge.DWebView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewContainerTest {
    /**
     * Only the main-frame flag varies between calls; the URL and all other fields are fixed.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse("https://h5.example/")
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun showsProgressAndSwapsToErrorViewOnlyForMainFrameErrors() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val web = DWebView(activity)
        val client = AppWebViewClient()
        val chrome = ProgressTitleChromeClient()
        // The clients go through the builder, so their callbacks act on the container's views.
        WebViewContainer.create(activity).withWebContainer(root, null).withWebView(web)
            .withWebViewClient(client).withWebChromeClient(chrome).build()
        // One error object serves both calls, so only the request's main-frame flag differs
        // between them.
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "offline"
        }

        chrome.onProgressChanged(web, 40)
        assertEquals(40, root.findViewById<ProgressBar>(R.id.progress_bar).progress)
        // An error in a subframe must leave the web view shown.
        client.onReceivedError(web, request(false), error)
        assertEquals(View.VISIBLE, web.visibility)
        client.onReceivedError(web, request(true), error)
        assertEquals(View.GONE, web.visibility)
        // The error view has no id checked here; it is found as the parent of its retry button.
        val errorView = root.findViewById<View>(R.id.bt_retry).parent as View
        assertEquals(View.VISIBLE, errorView.visibility)
        // A new page start hides the error view and shows the web view again, so a retry can
        // recover from the error state.
        client.onPageStarted(web, "https://h5.example/", null)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, errorView.visibility)
    }
}
