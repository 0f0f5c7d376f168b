/*
 * Shows a URL in a WebView inside a bottom-sheet dialog and reports the outcome to the parent
 * through fragment results. show stores the tag, url, drag flag and height as arguments; the sheet
 * is sized once its layout is ready, onCreateView inflates the binding, and onViewCreated then
 * wires the back key, the top-bar touch handling and the WebView. When the WebView navigates to
 * the configured country host at /captcha/cf/success, the token is posted under
 * REQUEST_KEY_CF_RESULT and that navigation is stopped. Each detach posts REQUEST_KEY_ON_DETACH,
 * and main-frame load errors swap the page for a retry view.
 */
package com.briretia.paylater.challenge.captch.cf

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.toLocaleTag
import com.briretia.core.utils.dp2px
import com.briretia.core.utils.hideView
import com.briretia.core.utils.invisible
import com.briretia.core.utils.setGone
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.showView
import com.briretia.paylater.widget.webview.ui.vm.WebViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.network2.CookieCache
import app.databinding.WebViewBindingBase
import javax.inject.Inject
import proto.ActionOuterClass
import timber.log.Timber

class CloudFlareWebViewFragment : CaptchaCfFragmentBase() {
    companion object {
        /**
         * A null popupHeight is stored as 0, which onBottomSheetLayoutReady reads as "use the
         * default height". The dialog tag is the class name plus the caller's tag, so different
         * tags create separate fragments. Any exception while building or showing is logged and
         * swallowed, so the caller gets no failure signal.
         */
        fun show(
            fragmentManager: FragmentManager,
            tag: String,
            url: String,
            canDragClose: Boolean,
            popupHeight: Int?
        ) {
            try {
                val fragment = CloudFlareWebViewFragment()
                val bundle = Bundle()
                bundle.putString("tag", tag)
                bundle.putString("url", url)
                bundle.putBoolean("canDragClose", canDragClose)
                bundle.putInt("popupHeight", popupHeight ?: 0)
                fragment.arguments = bundle

                fragment.show(fragmentManager, "CloudFlareWebViewFragment$tag")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    @Inject
    internal lateinit var globalConfig: GlobalConfigUtil
    private lateinit var dataBinding: WebViewBindingBase
    /**
     * The lazy delegate caches the first result, including null, so a first read before the
     * fragment is added keeps returning null.
     */
    private val viewModel: WebViewModel? by lazy { createViewModel() }

    /**
     * Rebuilt on every read from a fresh copy of the history. An empty history yields an empty
     * map. Example: history [A, B, C] with current index 1 gives back=A and forward=C; the safe
     * calls leave a value null when there is no item at that index.
     */
    private val navigationUrls: Map<String, String?>
        get() {
            val navigationUrls: MutableMap<String, String?> = mutableMapOf()
            dataBinding.webView.copyBackForwardList()
                .apply {
                    if (size == 0) return navigationUrls
                    val currentIndex = currentIndex
                    val previousItem = getItemAtIndex(currentIndex - 1)
                    val nextItem = getItemAtIndex(currentIndex + 1)
                    navigationUrls["back"] = previousItem?.url
                    navigationUrls["forward"] = nextItem?.url
                }

            return navigationUrls
        }

    /**
     * Returning true lets onBackPressed dismiss the sheet once the WebView has no page left to go
     * back to.
     */
    override fun allowCancel(): Boolean
        = true

    override fun onBottomSheetLayoutReady(bottomSheet: FrameLayout) {
        super.onBottomSheetLayoutReady(bottomSheet)
        var popupHeight = arguments?.getInt("popupHeight") ?: 0
        // A missing or non-positive height falls back to ScreenUtils.getAppScreenHeight() minus 48dp. Peek height matches
        // it so the sheet opens fully expanded.
        if (popupHeight <= 0) {
            // Example: an app screen height of 2000 px with dp2px(48) = 144 at density 3 gives a
            // sheet 1856 px tall.
            popupHeight = ScreenUtils.getAppScreenHeight() - dp2px(48)
        }
        bottomSheet.layoutParams.height = popupHeight
        BottomSheetBehavior.from(bottomSheet).apply {
            this.peekHeight = popupHeight
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before super.onCreateDialog so the flag is already set when the dialog is built;
        // handleTouch later toggles the same flag during drags.
        setFullHeight(true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // dataBinding is lateinit and assigned only here, so every helper that reads it must run
        // after onCreateView.
        dataBinding = DataBindingUtil.inflate<WebViewBindingBase>(
            inflater,
            R.layout.fragment_common_no_bridge_webview,
            container,
            false
        ).also {
            it.lifecycleOwner = this
        }

        return dataBinding.rootLayout
    }

    override fun onDetach() {
        super.onDetach()
        // Posted with an empty bundle on every detach, whether or not a token was delivered, so a
        // listener can tell the sheet is gone.
        setFragmentResult("REQUEST_KEY_ON_DETACH", Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument reads as false, so the drag bar stays in its layout state unless the
        // caller asked for it.
        if (arguments?.getBoolean("canDragClose") == true) {
            dataBinding.viewTopBarContainer.setVisible(true)
        }

        // The dialog window receives the back key before the fragment, so back handling is
        // attached to the dialog.
        requireDialog().setOnKeyListener { dialogInterface, keyCode, event ->
            handleDialogKey(dialogInterface, keyCode, event)
        }

        dataBinding.viewTopBarContainer.setOnTouchListener { v, event ->
            handleTouch(v, event)
        }

        setupWebView()
    }

    private fun reportBackClick() {
        // Runs before goBack, so the logged target is the page the WebView is about to return to,
        // or an empty string when there is none.
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.BackClick,
            params = mapOf("targetURL" to (navigationUrls["back"] ?: ""))
        )
    }

    private fun reloadPage(view: View) {
        // Reloads the current URL and shows the page again; if the load fails again,
        // onReceivedError hides it once more.
        dataBinding.webView.loadUrl(dataBinding.webView.url.toString())
        dataBinding.webView.showView()
        dataBinding.errorView.hideView()
    }

    /**
     * invisible keeps the WebView's layout space while the error view covers it; the retry
     * listener is reset on each call.
     */
    fun showErrorView() {
        dataBinding.webView.invisible()
        dataBinding.errorView.setVisible(true)
        dataBinding.btRetry.setOnClickListener { reloadPage(it) }
    }

    private fun setupWebView() {
        val url = arguments?.getString("url")
        // With no url the fragment loads nothing and attaches no clients, leaving an empty WebView
        // in the sheet.
        if (url.isNullOrBlank()) return
        val webViewClient = object : WebViewClient() {
            // Both overloads route through handleSuccessUri; returning true stops the WebView from
            // loading the success URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val uri = Uri.parse(url)
                return if (handleSuccessUri(uri)) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                if (handleSuccessUri(request?.url)) {
                    return true
                } else {
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

            override fun doUpdateVisitedHistory(
                view: WebView?,
                historyUrl: String?,
                isReload: Boolean,
            ) {
                super.doUpdateVisitedHistory(view, historyUrl, isReload)

                // A history size of 1 means the first page, so only that load reports the argument
                // url as deepLinkUrl; later loads send an empty string.
                val historySize = view?.copyBackForwardList()?.size ?: 0
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.WebViewLoad,
                    params = mapOf(
                        "url" to historyUrl,
                        "deepLinkUrl" to if (historySize == 1) url else ""
                    )
                )
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.ATOME_APP_DEBUG,
                    params = mapOf(
                        "type" to "webViewHistory",
                        "url" to historyUrl,
                        "history" to "$historySize"
                    )
                )
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                // Subresource failures are ignored; only a failed main page switches to the error
                // view, queued through post onto the view's thread.
                if (request?.isForMainFrame == true) {
                    dataBinding.webView.post { showErrorView() }
                }
            }
        }
        val webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                // While the host activity is finishing or destroyed, the alert is cancelled and
                // reported as handled, so no dialog opens on a dying window.
                if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                    result?.cancel()
                    return true
                }
                return super.onJsAlert(view, url, message, result)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                showProgress(newProgress)
            }
        }
        dataBinding.webView.settings.apply {
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            // Every "; wv)" becomes ")", then the locale tag and app marker are appended; e.g.
            // "(Linux; Android; wv) rest" becomes "(Linux; Android) rest;languageCode=<tag>;
            // APaylaterAndroid".
            userAgentString = (
                    userAgentString.replace(
                        "; wv)",
                        ")"
                    ) +
                            ";languageCode=" + BridgeConfig.instance.commonConfig.getLocale().toLocaleTag() +
                            "; APaylaterAndroid"
                    )
        }
        dataBinding.webView.run {
            // isForceDarkAllowed exists only from API 29, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isForceDarkAllowed = false
            }
            // Cookies are synced and clients attached before loadUrl, so the first request carries
            // the cookies and its navigation is already intercepted.
            syncCookies(this)
            this.webViewClient = webViewClient
            this.webChromeClient = webChromeClient
            loadUrl(url)
        }
    }

    private fun showProgress(progress: Int) {
        dataBinding.progressBar.progress = progress
        // setGone receives true only at 100, the end of a load.
        dataBinding.progressBar.setGone(progress == 100)
    }

    private fun handleDialogKey(
        dialogInterface: DialogInterface,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Only the key-up of BACK acts, so one press triggers one navigation; the key-down returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == MotionEvent.ACTION_UP) {
            onBackPressed()
            return true // Consume the event
        }
        return false
    }

    private fun onBackPressed() {
        reportBackClick()
        // Steps back through WebView history first and closes the sheet only when none is left.
        if (dataBinding.webView.canGoBack()) {
            dataBinding.webView.goBack()
        } else if (allowCancel()) {
            dismiss()
        }
    }

    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        // While a finger is down or moving on the top bar, full height is turned off so the sheet
        // can be dragged; release or cancel restores it. The event is forwarded to the root layout
        // and always consumed.
        when (event.action) {
            MotionEvent.ACTION_CANCEL -> setFullHeight(true)

            MotionEvent.ACTION_DOWN -> setFullHeight(false)

            MotionEvent.ACTION_MOVE -> setFullHeight(false)

            MotionEvent.ACTION_UP -> setFullHeight(true)
        }
        dataBinding.rootLayout.onTouchEvent(event)
        return true
    }

    private fun syncCookies(webView: WebView) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        // The whole cookie string, attributes included, is set first for the cookie's domain and
        // then for every allowed host.
        for (cookie in CookieCache.getInstance().loadCookies()!!) {
            val cookieString = cookie.toString()
            cookieManager.setCookie(cookie.domain, cookieString)
            // A null allowedHosts list skips the extra hosts, leaving each cookie set only for its
            // own domain.
            BridgeConfig.instance.country.allowedHosts?.forEach { allowHostName ->
                cookieManager.setCookie(allowHostName, cookieString)
            }
        }
    }

    private fun handleSuccessUri(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        // The host must equal the configured one exactly, so a subdomain of it does not count as a
        // success URL.
        val localUrl = uri.host == BridgeConfig.instance.country.host
        if (localUrl) {
            when (uri.path) {
                "/captcha/cf/success" -> {
                    // A missing token query parameter still posts a result, with a null token
                    // value.
                    val token = uri.getQueryParameter("token")
                    // When the fragment is not added, false lets the WebView carry on with the
                    // navigation itself.
                    if (!isAdded) return false
                    setFragmentResult(
                        "REQUEST_KEY_CF_RESULT",
                        bundleOf("key_challenge_captcha_token" to token)
                    )
                    return true
                }
            }
        }
        return false
    }

    private fun createViewModel(): WebViewModel? {
        if (!isAdded || isDetached) return null

        // The ViewModel is scoped to this fragment, not to the host activity.
        return ViewModelProvider(this)[WebViewModel::class.java]
    }
}
