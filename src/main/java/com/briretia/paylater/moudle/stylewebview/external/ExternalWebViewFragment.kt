/*
 * Shows an external web page inside a fragment that has its own title bar, progress bar and error
 * view, and controls how back and close taps leave the page. onCreate reads the arguments, which
 * give the start URL, a fixed title, the close behaviour and a URL to hand to the deep link
 * handler when the activity finishes. A script bridge registered under EXTERNAL_BRIDGE_NAME lets
 * the page change the back behaviour and close behaviour, or hide the close icon, while it runs.
 * handleBackToFirst, handleBack and handleClose then read these fields. Web client callbacks
 * refresh the toolbar and the progress bar, and a one-shot fragment result can load a URL built
 * from an auth code.
 */
package com.briretia.paylater.moudle.stylewebview.external

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.core.analytics.trackEvent
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.getString2
import com.briretia.core.utils.hideView
import com.briretia.core.utils.invisible
import com.briretia.core.utils.setGone
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.showView
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.stylewebview.StyleType
import com.briretia.paylater.widget.webview.WebViewDialogMarker
import com.briretia.paylater.widget.webview.ui.CustomWebViewClient
import com.briretia.paylater.widget.webview.ui.FileChooserCallback
import com.briretia.paylater.widget.webview.ui.WebChromeClientWrapper
import app.databinding.LoadingPageBinding
import app.fragment.NamedFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import app.webpage.WebPageListener
import androidx.webkit.WebViewAssetLoader

class ExternalWebViewFragment : ExternalWebViewBaseFragment<LoadingPageBinding>(),
    CustomWebViewClient.WebViewCallbacks, WebChromeClientWrapper.FileChooserListener,
    NamedFragment {

    private var initialUrl: String? = null
    private var title: String? = null
    /**
     * "SHOW_RETAIN_POPUP" makes handleClose ask before finishing; any other value finishes at
     * once.
     */
    private var closeIconBehavior = "NORMAL"
    private var closeRedirectUrl: String? = null
    /**
     * While true, handleBack returns without doing anything and updateToolbar keeps the close icon
     * invisible.
     */
    private var closeIconHidden = false
    /**
     * "BACK_TO_FIRST" makes the next close-icon tap jump to the first history entry;
     * handleBackToFirst then sets it to null, so this happens only once.
     */
    private var backBehavior: String? = "NORMAL"

    @Inject
    override lateinit var deepLinkHandler: DeepLinkHandler

    override fun getWebViewClientConfig(): CustomWebViewClient.WebViewCallbacks = this

    override fun createPickerConfig(): WebChromeClientWrapper.FileChooserListener = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(arguments)
        // The listener removes itself after the first result, whatever that result holds. A result
        // with a missing or empty code, or one that arrives while the fragment is detached, still
        // uses up the listener. A format with no placeholder, or a null format, loads nothing.
        setFragmentResultListener(REQUEST_KEY_ON_NEW_INTENT) { _, bundle ->
            bundle.getString(ARG_LONG_BRIDGE_AUTH_CODE)?.let { authCode ->
                if (isAdded && authCode.isNotEmpty()) {
                    val formattedUrl =
                        BridgeConfig.getInstance().country.getLongBridgeUrlFormat()
                            ?.format(authCode)
                    if (!formattedUrl.isNullOrEmpty()) {
                        loadUrlForType(null, formattedUrl)
                    }
                }
            }
            clearFragmentResultListener(REQUEST_KEY_ON_NEW_INTENT)
        }
    }

    /**
     * A null bundle keeps the current values. A bundle without a close behaviour resets it to
     * "NORMAL". backBehavior and closeIconHidden are never read from arguments.
     */
    fun readArguments(bundle: Bundle?) {
        bundle?.let {
            initialUrl = it.getString(ARG_INITIAL_URL)
            title = it.getString(ARG_TITLE)
            closeIconBehavior = it.getString(ARG_CLOSE_ICON_BEHAVIOR) ?: "NORMAL"
            closeRedirectUrl = it.getString(ARG_CLOSE_REDIRECT_URL)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_external_webview

    override fun getWebViewContainer(): ViewGroup = dataBinding.webContainer
    /**
     * Each call builds a new bridge. A null argument in the callback keeps that field's current
     * value. The icon visibility set here looks only at the hidden flag, so the next updateToolbar
     * call may hide the icon again when there is no back history.
     */
    override fun getHeaders(): Map<String, Any?>? = mapOf(
            EXTERNAL_BRIDGE_NAME to ExternalJSBridge(
                activity = activity,
                updateToolbarBehavior = { back, close, hideClose ->
                    back?.let { this.backBehavior = it }
                    close?.let { this.closeIconBehavior = it }
                    hideClose?.let { this.closeIconHidden = it }

                    dataBinding.closeIcon.visibility =
                        if (closeIconHidden) View.INVISIBLE else View.VISIBLE
                },
            )
        )

    fun extraParams(): Map<String, String>? = null

    // This page's scripts reach only the bridge under EXTERNAL_BRIDGE_NAME: the default one is empty.
    override fun createBridgeConfig(): WebViewDialogMarker = object : WebViewDialogMarker {}
    override val activity2: Activity get() = requireActivity()
    fun provideDeepLinkHandler(): DeepLinkHandler = deepLinkHandler
    override val requestInterceptor: WebViewAssetLoader? = null
    /**
     * Always the URL from the arguments, even after the page has navigated elsewhere.
     */
    override val currentUrl2: String? get() = initialUrl
    override fun initViewBinding(binding: LoadingPageBinding) {
        activity?.apply {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window?.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }
        // canGoBack is null here, so the close icon starts invisible until a page callback reports
        // history.
        updateToolbar(title = title, canGoBack = null)
        dataBinding.logoImage.setThrottledClickListenerDefault {
            trackEvent(ActionOuterClass.Action.CloseInnerBrowserClick)
            handleClose()
        }

        dataBinding.closeIcon.setThrottledClickListenerDefault {
            handleBackToFirst()
        }

        loadUrlForType(null, initialUrl)
    }

    /**
     * The offset assumes the current entry is the last one in the list. With four entries the
     * offset is -3, which moves from index 3 to index 0. If the WebView rejects the offset, this
     * falls back to a normal back.
     */
    private fun handleBackToFirst() {
        if (backBehavior == "BACK_TO_FIRST") {
            val history = getWebView().copyBackForwardList()
            val historySize = history.size
            val gobackSteps = -historySize + 1
            if (getWebView().canGoBackOrForward(gobackSteps)) {
                trackBackClick()
                getWebView().goBackOrForward(gobackSteps)
            } else {
                handleBack()
            }
            backBehavior = null
        } else {
            handleBack()
        }
    }

    /**
     * With no history, back closes the page, so a retain popup can appear. Otherwise the base
     * class handles the navigation.
     */
    override fun handleBack() {
        if (closeIconHidden) return
        if (!getWebView().canGoBack()) {
            trackBackClick()
            handleClose()
        } else {
            super.handleBack()
        }
    }

    /**
     * Goes through handleClose so that the retain popup also applies here.
     */
    override fun finishPage() {
        handleClose()
    }

    private fun handleClose() {
        if (closeIconBehavior == "SHOW_RETAIN_POPUP") {
            // Only the cancel action, labelled with the confirm string, finishes the activity. No
            // handler is set on the confirm action ("stay"), so the popup just closes.
            ConfirmPopup.Builder(requireContext())
                .setTitle(getString2(R.string.string_wish_to_leave))
                .setConfirmText(getString2(R.string.stay_on_page))
                .setShowClose(false)
                .setCancelText(getString2(R.string.confirm))
                .setOnCancel { finishActivity() }
                .showWithDefaults(requireContext())
        } else {
            finishActivity()
        }
    }

    override fun onViewReady() {
    }

    override fun name() = StyleType.ExternalStyle.styleName

    override fun createPageListener(): WebPageListener {
        return object : WebPageListener() {

            override fun onProgressChanged(progress: Int) {
                super.onProgressChanged(progress)
                dataBinding.progressBar.progress = progress
                // The bar hides only at exactly 100; any other value, including 0, shows it.
                if (progress != 100) {
                    dataBinding.progressBar.setGone(false)
                } else {
                    dataBinding.progressBar.setGone(true)
                }
            }

            override fun onTitleChanged(title: String?) {
                super.onTitleChanged(title)
                updateToolbar(title, getWebView().canGoBack())
            }
        }
    }

    /**
     * Redirect handling is launched on the fragment's lifecycle scope before finish is requested.
     * A null or empty redirect URL launches nothing.
     */
    override fun finishActivity() {
        handleCloseRedirectUrl()
        activity?.finish()
    }

    private fun handleCloseRedirectUrl() {
        lifecycleScope.launch {
            if (!closeRedirectUrl.isNullOrEmpty()) {
                deepLinkHandler.handleUrl(closeRedirectUrl)
            }
        }
    }

    /**
     * A title from the arguments always wins over the page title; the parameter is used only when
     * that field is null. The close icon shows only when it is not hidden and canGoBack is true;
     * null counts as false.
     */
    private fun updateToolbar(title: String?, canGoBack: Boolean?) {
        this.title?.let {
            dataBinding.messageText.text = it
        } ?: dataBinding.messageText.setText(title)

        dataBinding.closeIcon.visibility =
            if (closeIconHidden || canGoBack != true) View.INVISIBLE else View.VISIBLE
    }

    override fun onFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<*>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return FileChooserCallback(filePathCallback, fileChooserParams).launchFileChooser()
    }

    /**
     * Clears the error layout and shows the WebView again, so a load that starts after an error
     * replaces the error screen. The progress is reset to 0.
     */
    override fun onPageStarted2(webView: WebView?, url: String?) {
        updateToolbar(title = webView?.title, canGoBack = webView?.canGoBack())
        dataBinding.progressBar.progress = 0
        getWebView().showView()
        getWebViewContainer().showView()
        dataBinding.errorLayout.root.hideView()
    }

    /**
     * This sets only the bar's value. Hiding the bar is left to onProgressChanged when it reports
     * 100.
     */
    override fun onPageFinished2(webView: WebView?, url: String?) {
        updateToolbar(title = webView?.title, canGoBack = webView?.canGoBack())
        dataBinding.progressBar.progress = 100
    }

    override fun onUrlHistoryUpdated(webView: WebView?, url: String?, isReload: Boolean) {
        super.onUrlHistoryUpdated(webView, url, isReload)
        updateToolbar(title = webView?.title, canGoBack = webView?.canGoBack())
    }

    override fun isDebugMode(): Boolean = AppConfig.isDebug

    override fun reload() {
    }

    /**
     * Shows this fragment's own error layout and turns off the controller's error view. The retry
     * listener is set again on each error. It reloads the WebView's current URL, not initialUrl.
     */
    override fun onMainFrameError() {
        dataBinding.errorLayout.root.showView()
        getWebViewController()?.setErrorViewVisible(false)
        getWebView().invisible()
        dataBinding.errorLayout.btnRetry.setThrottledClickListenerDefault {
            onViewReady()
            getWebView().loadUrl(getWebView().url.toString())
            getWebViewContainer().showView()
            dataBinding.errorLayout.root.hideView()
        }
    }

    /**
     * Read straight from the arguments each time, and empty when the argument is missing.
     */
    override val deepLinkUrl: String
        get() = arguments?.getString(ARG_INITIAL_URL) ?: ""

    /**
     * The ARG_ keys must match the keys callers put in the arguments bundle.
     * REQUEST_KEY_ON_NEW_INTENT is public so that other code can post the auth-code result.
     */
    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_INITIAL_URL = "initialUrl"
        private const val ARG_CLOSE_ICON_BEHAVIOR = "closeIconBehavior"
        private const val ARG_CLOSE_REDIRECT_URL = "closeRedirectUrl"
        private const val ARG_LONG_BRIDGE_AUTH_CODE = "longBridgeAuthCode"
        private const val EXTERNAL_BRIDGE_NAME = "atomeExternal"
        const val REQUEST_KEY_ON_NEW_INTENT: String = "request_key_on_new_intent"
    }
}
