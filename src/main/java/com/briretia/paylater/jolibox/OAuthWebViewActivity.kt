/*
 * Shows the auth URL in a web view with navigation hidden and inspects each requested URL. When a
 * URL's host and path match the interceptor URL, the activity reads the OAuth query parameters,
 * reports them to AuthCallbackRegistry under requestId, and closes. requestId and authUrl are
 * lateinit route extras, so they must be injected before onArgumentsReady or onUrlLoadEvent reads
 * them.
 */
package com.briretia.paylater.jolibox

import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.paylater.widget.webview.ui.UrlLoadEvent
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import timber.log.Timber

@Route(path = "/path/third_part_auth_page")
class OAuthWebViewActivity : HiltWebViewActivity() {

    @Autowired(name = "arg_auth_request_id")
    lateinit var requestId: String

    @Autowired(name = "arg_auth_url")
    lateinit var authUrl: String

    @Autowired(name = "arg_auth_interceptor_url")
    @JvmField
    var interceptorUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun restoreState(data: Bundle?) {
        super.restoreState(data)
    }

    /**
     * The incoming args are ignored. The stored navArguments is created or updated in place, so
     * the page always loads authUrl with the HIDE_NAVIGATION theme.
     */
    override fun onArgumentsReady(args: WebViewActivity.Navigator.Arguments?) {
        if (navArguments == null) {
            navArguments = WebViewActivity.Navigator.Arguments(url = authUrl, uiTheme = "HIDE_NAVIGATION")
        } else {
            navArguments?.url = authUrl
            navArguments?.uiTheme = "HIDE_NAVIGATION"
        }
    }

    override fun onUrlLoadEvent(event: UrlLoadEvent) {
        // Only REQUESTED events are inspected; all other stages pass through untouched.
        if (event.stage == UrlLoadEvent.Stage.REQUESTED) {
            try {
                // Scheme and query are not compared. Any redirect whose host and path equal the
                // interceptor's counts as a match.
                val interceptorUri = interceptorUrl?.let { Uri.parse(it) }
                val currentUri = Uri.parse(event.url)

                // Check intercepted URL
                if (interceptorUri?.host == currentUri.host &&
                    interceptorUri?.path == currentUri.path
                ) {

                    // Extract OAuth response from URL
                    val code = currentUri.getQueryParameter("code")
                    val state = currentUri.getQueryParameter("state")
                    val error = currentUri.getQueryParameter("error")
                    val errorDetailCode = currentUri.getQueryParameter("error_description")

                    // Each value is null when its parameter is absent from the URL.
                    AuthCallbackRegistry.completeRequest(
                        requestId = requestId,
                        code = code,
                        authCode = state,
                        state = error,
                        message = errorDetailCode,
                    )
                    // finish runs only after a match. Otherwise the page stays open and nothing is
                    // reported.
                    finish()
                }
            } catch (e: Throwable) {
                // Any failure is only logged, including a parse error or an uninitialized
                // requestId, so no result is reported for that load.
                Timber.e(e)
            }
        }
    }
}
