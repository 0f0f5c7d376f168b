/*
 * Shows a web page in a bottom-sheet dialog wired to a native JavaScript bridge, with
 * offline-package serving, deep-link routing and analytics. The show helper packs the tag, URL and
 * drag flag into arguments. onViewCreated then runs initWebView, which configures the WebView,
 * syncs cookies and loads the start URL, before setupOfflinePackage, which reads the URL the
 * WebView now reports. The requestInterceptor field is shared: initWebView and the offline
 * completion callback reassign it, and shouldInterceptRequest reads it on every request. Back
 * navigation goes through onBackPressed, which asks the page first whenever the bridge has set
 * backHandled.
 */
package com.briretia.paylater.widget.webview

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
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
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewAssetLoader
import app.databinding.LoadingWebBinding
import app.network2.CookieCache
import session.AnalyticsSession
import mobileservice.AppSettings
import payment.PaymentIntentHelper
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseActivity
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.toLocaleTag
import com.briretia.core.deeplink.DeepLinkParseResult
import com.briretia.core.utils.dp
import com.briretia.core.utils.getScreenHeight
import com.briretia.core.utils.gone
import com.briretia.core.utils.goneIf
import com.briretia.core.utils.invisible
import com.briretia.core.utils.visible
import com.briretia.core.utils.visibleIf
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.work.OfflineWorkManager
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.utils.showUpgradeDialog
import com.briretia.paylater.weboffline.OfflineAnalyticsListener
import com.briretia.paylater.weboffline.toModeName
import com.briretia.paylater.weboffline.OfflineReporter
import com.briretia.paylater.weboffline.OfflineStateListener
import com.briretia.paylater.weboffline.WebOfflineViewModel
import com.briretia.paylater.widget.ContractBrowserDialogFragment
import com.briretia.paylater.widget.webview.common.JsBridgeFacade
import com.briretia.paylater.widget.webview.common.WebBridgeHandler
import com.briretia.paylater.widget.webview.ui.vm.WebViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.net.URISyntaxException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

class CommonWebViewDialogFragment : CommonWebViewDialogFragmentBase() {
    companion object {
        /**
         * Builds the dialog with "tag", "url" and "canDragClose" arguments and shows it under a
         * tag prefixed with the class name, so each caller tag gets its own fragment tag. Any
         * exception from creating or showing the dialog, such as committing after state is saved,
         * is logged, and the dialog is not shown.
         */
        fun show(
            fragmentManager: FragmentManager,
            tag: String,
            url: String,
            canDragClose: Boolean,
        ) {
            try {
                val dialog = CommonWebViewDialogFragment()
                val bundle =
                    Bundle().apply {
                        putString("tag", tag)
                        putString("url", url)
                        putBoolean("canDragClose", canDragClose)
                    }
                dialog.arguments = bundle
                dialog.show(fragmentManager, "CommonWebViewDialogFragment_$tag")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var appsFlyer: AttributionManager

    @Inject
    lateinit var deviceInfoService: DeviceInfoService

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var iMobileService: AppSettings

    @Inject
    lateinit var webOfflineViewModel: WebOfflineViewModel

    @Inject
    lateinit var paymentIntent: PaymentIntentHelper

    @Inject
    lateinit var enumTypesHelper: EnumTypesHelper

    @Inject
    lateinit var moEngageManager: AnalyticsSession

    /**
     * Runs once, on the first read of webViewModel. It yields null when the fragment is not added
     * or is detached at that moment. lazy caches that null too, so the first access decides for
     * the fragment's lifetime, and bridge calls through webViewModel?. are then skipped.
     */
    private val viewModel =
        lazy {
            if (isAdded && isDetached.not()) {
                ViewModelProvider(this).get(WebViewModel::class.java)
            } else {
                null
            }
        }

    val webViewModel by viewModel

    private lateinit var dataBinding: LoadingWebBinding

    /**
     * Asset loader tried first for every WebView request. initWebView sets it from the country
     * base URL's host, and the offline completion callback replaces it.
     */
    var requestInterceptor: WebViewAssetLoader? = null

    private lateinit var mWebViewClient: WebViewClient

    override fun allowCancel(): Boolean {
        return true
    }

    /**
     * Sizes the sheet to the screen height minus 48dp and uses the same value as the peek height,
     * so it opens at full size. Example: a 2400px screen at density 3 gives 2400 − 144 = 2256px.
     */
    override fun onBottomSheetLayoutReady(bottomSheet: FrameLayout) {
        super.onBottomSheetLayoutReady(bottomSheet)
        val height = getScreenHeight() - 48.dp
        bottomSheet.layoutParams.height = height
        BottomSheetBehavior.from(bottomSheet).apply {
            peekHeight = height
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setFullHeight(true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding keeps this fragment as lifecycle owner so bound data follows the view
        // lifecycle. space5 is returned as the fragment's view, and the drag-handle touch listener
        // forwards events to it.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_dialog_common_webview, container, false)
        dataBinding.lifecycleOwner = this
        return dataBinding.space5
    }

    override fun onDetach() {
        super.onDetach()
        // Posts an empty result under "REQUEST_KEY_ON_DETACH" so a listener on the fragment
        // manager can react whenever the dialog leaves, however it was closed.
        setFragmentResult("REQUEST_KEY_ON_DETACH", Bundle())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The drag handle is only made visible when the caller asked for drag-to-close; otherwise
        // it keeps its layout visibility.
        if (arguments?.getBoolean("canDragClose") == true) {
            dataBinding.view.visibleIf(true)
        }
        val dialog = requireDialog()
        // Only the UP event of the back key is consumed and sent to onBackPressed. DOWN returns
        // false, so each press triggers the custom back logic once.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBackPressed()
                true
            } else {
                false
            }
        }

        // Turns setFullHeight off while a drag is down or moving and back on when it ends or is
        // cancelled. The event is then forwarded to space5 and always reported as consumed.
        dataBinding.view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    setFullHeight(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    setFullHeight(false)
                }
                MotionEvent.ACTION_UP -> {
                    setFullHeight(true)
                }
                MotionEvent.ACTION_CANCEL -> {
                    setFullHeight(true)
                }
            }
            dataBinding.space5.onTouchEvent(event)
            true
        }
        // Order matters: initWebView must load the start URL first, because setupOfflinePackage
        // reads the WebView's URL to find the host.
        initWebView()
        setupOfflinePackage()
    }

    /**
     * Sends the same "offline web opened" fact to two sinks: a debug analytics event and the
     * offline reporter, both tagged with the cached resource version for this offline type.
     */
    private fun reportOpenOffline(type: String) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            params =
                mapOf(
                    "type" to "open_offline_webview",
                    "offlineType" to type,
                    "version" to CommonCache.getInstance().getResourceVersionByType(type),
                ),
        )
        OfflineReporter.reportEvent(
            type,
            mapOf(
                "code" to "SUCCESS",
                "scene" to "openWeb",
                "action" to "open",
                "url" to dataBinding.webView.url.toString(),
                "version" to
                    CommonCache.getInstance().getResourceVersionByType(type),
            ),
        )
    }

    private fun setupOfflinePackage() {
        // Returns without doing anything when there is no URL, no host, no offline type configured
        // for that host, or no mode name for the type.
        val uri = dataBinding.webView.url?.let { Uri.parse(it) }
        val host = uri?.host ?: return
        val type = BridgeConfig.getInstance().country.getOfflineType(host) ?: return
        val mode = toModeName(type) ?: return
        reportOpenOffline(type)
        // Two cache fetches run for the same mode: one feeds the shared analytics listener, the
        // other drives the reload below. check(mode, true) is then requested last.
        OfflineWorkManager.fetchFromCache(
            mode,
            OfflineAnalyticsListener,
        )
        OfflineWorkManager.fetchFromCache(
            mode,
            object : OfflineStateListener(this@CommonWebViewDialogFragment) {
                // Stays 0 until onEnabledChanged runs; if completion arrives first, the reported
                // duration is measured from 0.
                private var startTime: Long = 0

                override fun onEnabledChanged(
                    mode: OffLineMode,
                    isEnabled: Boolean,
                ) {
                    super.onEnabledChanged(mode, isEnabled)
                    startTime = System.currentTimeMillis()
                }

                override fun onComplete(
                    mode: OffLineMode,
                    version: String?,
                    path: String?,
                ) {
                    super.onComplete(mode, version, path)
                    // Acts only when the listener's isUpdated is true. It first points the
                    // interceptor at the base-URL host's loader. After 200 ms it switches to the
                    // loader for the host of the page actually shown and reloads that URL, so the
                    // new offline resources are served.
                    if (isUpdated) {
                        requestInterceptor =
                            BridgeConfig.getInstance().country
                                .getAssetLoader(Uri.parse(BridgeConfig.getInstance().country.baseUrl).host)
                        dataBinding.webView.postDelayed(
                            {
                                val url = dataBinding.webView.url
                                url?.let {
                                    requestInterceptor = BridgeConfig.getInstance().country.getAssetLoader(Uri.parse(it).host)
                                    dataBinding.webView.loadUrl(url)
                                }
                            },
                            200,
                        )
                        reportH5Loading(type, System.currentTimeMillis() - startTime, "success")
                    }
                }
            },
        )
        OfflineWorkManager.check(
            mode,
            true,
        )
    }

    /**
     * Looks up the entries just before and after the current index in a copy of the WebView
     * history. An empty history gives an empty map, so both lookups return null. Where a neighbour
     * entry is missing, its value stays null through the ?. call.
     */
    private fun buildHistoryMap(): Map<String, String?> {
        val historyMap = mutableMapOf<String, String?>()
        val webBackForwardList = dataBinding.webView.copyBackForwardList()
        if (webBackForwardList.size != 0) {
            val position = webBackForwardList.currentIndex
            val backUrl = webBackForwardList.getItemAtIndex(position - 1)?.url
            val forwardUrl = webBackForwardList.getItemAtIndex(position + 1)?.url
            historyMap["back"] = backUrl
            historyMap["forward"] = forwardUrl
        }
        return historyMap
    }

    /**
     * When the page has claimed back handling, it answers the JS "goBack" handler with a boolean,
     * and only true lets native code go back or dismiss. Otherwise native history is used, and the
     * dialog closes once there is no page to go back to.
     */
    private fun onBackPressed() {
        reportBackClick()
        if (backHandled) {
            // The page decides whether the native side should go back
            dataBinding.webView.callHandler("goBack", arrayOf<Any>()) { handled: Boolean -> goBackOrDismiss(handled) }
        } else {
            if (dataBinding.webView.canGoBack()) {
                dataBinding.webView.goBack()
            } else {
                if (allowCancel()) {
                    dismiss()
                }
            }
        }
    }

    private fun reportBackClick() {
        // Reports the URL that back would lead to, or an empty string when there is no previous
        // history entry.
        val backUrl = buildHistoryMap()["back"]

        EventHelper.trackEvent(
            action = ActionOuterClass.Action.BackClick,
            params = mapOf("targetURL" to (backUrl ?: "")),
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // A missing or blank "url" argument leaves the WebView unconfigured and unloaded, and
        // setupOfflinePackage then finds no URL.
        val startUrl = arguments?.getString("url") ?: return
        if (startUrl.isBlank()) {
            return
        }
        requestInterceptor =
            BridgeConfig.getInstance().country
                .getAssetLoader(Uri.parse(BridgeConfig.getInstance().country.baseUrl).host)
        val bridgeCallback =
            object : WebBridgeHandler {
                override fun reload() {
                }

                // Returns the second entry of ActivityUtils' activity list when there is more than
                // one and it is still alive; otherwise it returns this fragment's own activity.
                override fun getSavedState(): Any {
                    val activityList = ActivityUtils.getActivityList()
                    val currentActivity = if (1 < activityList.size) activityList[1] else requireActivity()
                    return if (ActivityUtils.isActivityAlive(currentActivity)) {
                        currentActivity
                    } else {
                        requireActivity()
                    }
                }

                override fun setLoading(isLoading: Boolean) {
                }

                // The page's scrollable flag is what turns on backHandled, so back presses are
                // first offered to the page's "goBack" handler.
                override fun setScrollable(isScrollable: Boolean) {
                    this@CommonWebViewDialogFragment.backHandled = isScrollable
                }

                override fun handleRequest(
                    jsonObject: HashMap<*, *>,
                    handler: CompletionHandler<Any?>,
                ) {
                    // Bridge calls run in the fragment's lifecycle scope, so they are cancelled
                    // with the fragment. If webViewModel is null the call is skipped.
                    lifecycleScope.launch {
                        webViewModel?.handleBridgeCall(jsonObject, handler)
                    }
                }

                // Returns the host activity's pageSessionId, or an empty string when the activity
                // is not a BaseActivity.
                override fun getCurrentUrl(): String {
                    return (requireActivity() as? BaseActivity)?.pageSessionId
                        ?: ""
                }

                override fun registerHandler(handler: CompletionHandler<Any?>) {
                }

                override fun reportHandler(handler: CompletionHandler<Any?>) {
                }

                // Both finishPage and restoreState close the dialog rather than the activity.
                override fun finishPage() {
                    this@CommonWebViewDialogFragment.dismiss()
                }

                override fun restoreState(state: Bundle?) {
                    this@CommonWebViewDialogFragment.dismiss()
                }

                override fun getDeviceInfo(
                    jsonObject: HashMap<*, *>,
                    handler: CompletionHandler<Any?>,
                ) {
                    lifecycleScope.launch {
                        webViewModel?.registerHandler(
                            jsonObject,
                            handler,
                        )
                    }
                }
            }

        val bridge =
            JsBridgeFacade(
                bridgeCallback,
                deepLinkHandler,
                dataBinding.webView,
                globalConfigUtil,
                appsFlyer,
                deviceInfoService,
                iMobileService,
                userRepo,
                requireActivity(),
                paymentIntent,
                enumTypesHelper,
                moEngageManager,
            )
        mWebViewClient =
            object : WebViewClient() {
                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String?,
                    isReload: Boolean,
                ) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                    // Counts the back-forward entries after each history update. A count of 1
                    // means the very first page, so only that event carries the start URL as
                    // deepLinkUrl.
                    val history = view?.copyBackForwardList()
                    val historySize = history?.size ?: 0
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.WebViewLoad,
                        params =
                            mapOf(
                                "url" to url,
                                "deepLinkUrl" to (if (historySize == 1) startUrl else ""),
                            ),
                    )
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.ATOME_APP_DEBUG,
                        params =
                            mapOf(
                                "type" to "webViewHistory",
                                "url" to url,
                                "history" to historySize.toString(),
                            ),
                    )
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    // Only failures of the main document switch to the error view; failed
                    // subresources are ignored. The switch is posted to the WebView's thread.
                    if (request?.isForMainFrame == true) {
                        (dataBinding.webView).post {
                            this@CommonWebViewDialogFragment.showErrorView()
                        }
                    }
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): WebResourceResponse? {
                    // The current asset loader is tried first. If it has no interceptor or returns
                    // null, the cached offline WebView for the country base URL is asked. A
                    // request without a URL returns null, which leaves it to the network.
                    request?.url?.let {
                        return requestInterceptor?.shouldInterceptRequest(it)
                            ?: OfflineWebViewCache.getWebViewForBaseUrl(BridgeConfig.getInstance().country.baseUrl)
                                ?.shouldInterceptRequest(it)
                    }
                    return null
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?,
                ): Boolean {
                    try {
                        context.let { _ ->
                            url?.let { url ->
                                val uri = Uri.parse(url)
                                // Deep links are checked before any scheme handling. A handleable
                                // link is processed on the IO dispatcher, outside the fragment's
                                // lifecycle, and "close=1" in its query also dismisses the dialog.
                                // An unknown link type shows the upgrade dialog instead; both
                                // cases stop WebView navigation.
                                val type = deepLinkHandler.checkDeepLink(uri)
                                if (type == DeepLinkParseResult.CAN_HANDLE) {
                                    GlobalScope.launch(Dispatchers.IO) {
                                        deepLinkHandler.handleUrl(uri)
                                    }
                                    if (uri.getQueryParameter("close") == "1") {
                                        dismiss()
                                    }
                                    return true
                                } else if (type == DeepLinkParseResult.CAN_NOT_HANDLE_UNKNOWN_TYPE) {
                                    requireActivity().showUpgradeDialog()
                                    return true
                                }

                                if (url.startsWith("intent://")) {
                                    try {
                                        val browserIntent =
                                            Intent.parseUri(
                                                url,
                                                Intent.URI_INTENT_SCHEME,
                                            )
                                        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                                        browserIntent.component = null
                                        browserIntent.selector = null
                                        requireActivity().startActivityIfNeeded(browserIntent, -1)
                                        return true
                                    } catch (e: URISyntaxException) {
                                        Timber.e(e)
                                    }
                                }
                                // Any URL not starting with "http", for example "tel:123", is
                                // handed to an external app and never loaded in the WebView.
                                // ActivityNotFoundException is dropped silently when no app can
                                // open it, and the navigation is still consumed.
                                if (!url.startsWith("http")) {
                                    try {
                                        // Open external application
                                        val excludeIntent =
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(url),
                                            ).apply {
                                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            }
                                        requireActivity().startActivity(excludeIntent)
                                    } catch (e: Exception) {
                                        if (e !is ActivityNotFoundException) {
                                            Timber.e(e)
                                        }
                                    }
                                    return true
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    // http(s) URLs that are not deep links, and any URL after an exception, fall
                    // through to the default handling, which lets the WebView load them.
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        val chromeClient =
            object : WebChromeClient() {
                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?,
                ): Boolean {
                    // When the host activity is finishing or destroyed, the alert is cancelled and
                    // reported as handled, so the page's script continues and no dialog is
                    // attached to a dying window.
                    if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                        result?.cancel()
                        return true
                    }
                    return super.onJsAlert(view, url, message, result)
                }

                override fun onProgressChanged(
                    view: WebView?,
                    newProgress: Int,
                ) {
                    updateProgressBar(newProgress)
                }
            }
        dataBinding.webView.run {
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // Drops the "; wv" marker from the default user agent and appends the locale tag, the
            // app version code and a platform marker. Example: "(Linux; Android 13; X; wv)
            // AppleWebKit" becomes "(Linux; Android 13; X) AppleWebKit…;languageCode=…".
            settings.userAgentString = "${settings.userAgentString.replace(
                "; wv)",
                ")",
            )};languageCode=${BridgeConfig.getInstance().localeConfig.getCurrentLocale().toLocaleTag()}; APaylaterVersionCode=${com.blankj.utilcode.util.AppUtils.getAppVersionCode()}; APaylaterAndroid"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Disable force dark mode for this WebView.
                isForceDarkAllowed = false
            }
            // The bridge is registered in DSBridge's default namespace with a null name, before
            // the page loads, so the page's script can reach it from the first document.
            addJavascriptObject(
                bridge,
                null,
            )
            // Cookies and both clients are installed before loadUrl so the first request carries
            // the session cookies and is seen by the interceptor and URL routing.
            syncCookies(this)
            webViewClient = this@CommonWebViewDialogFragment.mWebViewClient
            webChromeClient = chromeClient
            loadUrl(startUrl)
        }
    }

    private fun syncCookies(webView: WebView) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        cookieManager.setAcceptThirdPartyCookies(webView, true)

        val webCookies = CookieCache.getInstance().loadCookies()
        // Each cached cookie is written for its own domain and again for every configured cookie
        // domain. A null domain list leaves only the cookie's own domain.
        webCookies.forEach { cookies ->
            cookieManager.setCookie(cookies.domain, cookies.toString())
            BridgeConfig.getInstance().country.cookieDomains?.forEach { domain ->
                cookieManager.setCookie(domain, cookies.toString())
            }
        }
    }

    /**
     * Hides the WebView without removing it from layout and shows the error view. The back button
     * reloads whatever URL the WebView last reports and restores the original visibility.
     */
    fun showErrorView() {
        dataBinding.webView.invisible()
        dataBinding.flashingView.visibleIf(true)
        dataBinding.backBtn.setOnClickListener {
            dataBinding.webView.loadUrl(dataBinding.webView.url.toString())
            dataBinding.webView.visible()
            dataBinding.flashingView.gone()
        }
    }

    /**
     * Mirrors reportOpenOffline for the update path: the same two sinks, with the time from
     * enabling to completion and the given work state.
     */
    private fun reportH5Loading(
        type: String,
        duration: Long,
        workState: String,
    ) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            params =
                mapOf(
                    "type" to "h5_event_loading",
                    "offlineType" to type,
                    "duration" to "$duration",
                ),
        )
        OfflineReporter.reportEvent(
            type,
            mapOf(
                "code" to "SUCCESS",
                "scene" to "openWeb",
                "action" to "updated",
                "workState" to workState,
                "duration" to "$duration",
                "version" to
                    CommonCache.getInstance().getResourceVersionByType(type),
            ),
        )
    }

    private fun updateProgressBar(progress: Int) {
        dataBinding.progressBar.progress = progress
        // The bar stays visible for any value below 100 and is passed goneIf(true) only at exactly
        // 100.
        if (progress != 100) {
            dataBinding.progressBar.goneIf(false)
        } else {
            dataBinding.progressBar.goneIf(true)
        }
    }

    /**
     * Receives the page's answer to "goBack". False means the page handled back itself, so nothing
     * happens natively. True goes back in WebView history, or dismisses the dialog when no page is
     * left.
     */
    private fun goBackOrDismiss(canGoBack: Boolean) {
        if (canGoBack) {
            if (dataBinding.webView.canGoBack()) {
                dataBinding.webView.goBack()
            } else {
                if (allowCancel()) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Starts false, so back is handled natively until the bridge's setScrollable sets it; the page
     * can also clear it again.
     */
    private var backHandled = false
}
