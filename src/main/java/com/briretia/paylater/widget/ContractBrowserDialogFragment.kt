/*
 * Shows a web page, typically a contract, in a full-height bottom-sheet dialog and reports the
 * user's outcome back to the host. The URL and flags travel in the argument bundle built by show;
 * onViewCreated binds the views, setupWebView configures cookies, the JS bridge, the user agent
 * and request interception, and then loadContract checks for offline resource updates. When an
 * update finishes, the asset loader is rebuilt and the current page is reloaded. Results leave
 * through a fragment result keyed "call_back_contract" (see sendEvent) or through the host's
 * DismissListener. Cancelling on a "pdf-entry" URL emits a CANCEL result through the same path.
 */
package com.briretia.paylater.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewAssetLoader
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.getScreenHeight
import com.briretia.core.utils.hideView
import com.briretia.core.utils.setFontStyle
import com.briretia.core.utils.setHidden
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.showView
import com.briretia.core.utils.unregisterPopup
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.work.OfflineWorkManager
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.contract.display.ContractLookUpResult
import com.briretia.paylater.weboffline.OfflineAnalyticsListener
import com.briretia.paylater.weboffline.toModeName
import com.briretia.paylater.weboffline.OfflineReporter
import com.briretia.paylater.weboffline.OfflineStateListener
import com.briretia.paylater.weboffline.WebOfflineViewModel
import com.briretia.paylater.widget.webview.OfflineWebViewCache
import com.briretia.paylater.widget.webview.common.JsBridgeFacade
import com.briretia.paylater.widget.webview.common.WebBridgeHandler
import com.briretia.paylater.widget.webview.ui.vm.WebViewModel
import com.briretia.paylater.work.WorkerManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.net.URL
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.launch
import session.AnalyticsSession
import app.network2.CookieCache
import org.json.JSONObject
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import mobileservice.AppSettings
import services.ContractPageData
import timber.log.Timber
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

class ContractBrowserDialogFragment : HiltContractBrowserFragmentBase(), WebBridgeHandler {

    private lateinit var webView: DWebView
    private lateinit var loadingView: FrameLayout
    private lateinit var errorView: ConstraintLayout

    /**
     * Injected collaborators; nine of these are passed straight into the JsBridgeFacade in
     * setupWebView, while webOfflineViewModel and iRemoteConfigService drive the offline update
     * check in loadContract.
     */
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
    lateinit var paymentIntent: PaymentIntentHelper

    @Inject
    lateinit var webOfflineViewModel: WebOfflineViewModel

    @Inject
    lateinit var enumTypesHelper: EnumTypesHelper

    @Inject
    lateinit var iRemoteConfigService: ContractPageData

    @Inject
    lateinit var moEngageManager: AnalyticsSession

    /**
     * Because lazy caches its first result, a first read before the fragment is added, or after it
     * is detached, keeps this at null for the rest of the instance, and the bridge calls below
     * then never reach a view model.
     */
    val viewModel: WebViewModel? by lazy { createViewModel() }

    private var listener: DismissListener? = null
    /**
     * Cleared only by setLoading, so that the dismiss it triggers does not also fire onDismissed.
     */
    private var notifyOnDismiss = true

    lateinit var webViewClient: WebViewClient
    /**
     * Read on every intercepted request and replaced whenever an offline update reloads the page,
     * so it always follows the host of the page being shown.
     */
    var assetLoader: WebViewAssetLoader? = null

    companion object Launcher {
        /**
         * Its host is used in loadContract to build an asset loader for the country base URL
         * before the delayed reload picks the current page's host.
         */
        val tag = BridgeConfig.getInstance().country.baseUrl

        fun show(
            fragmentManager: FragmentManager,
            url: String,
            showCloseBtn: Boolean = true,
            contractType: String? = null,
            cancelable: Boolean = true
        ) {
            // Any exception from building or showing the dialog is only logged, so the caller gets
            // no dialog and no error.
            try {
                ContractBrowserDialogFragment().let {
                    val bundle = Bundle().apply {
                        putString("contract_type", contractType)
                        putString("url", url)
                        putBoolean("show_close_btn", showCloseBtn)
                        putBoolean("cancelable", cancelable)
                    }
                    it.arguments = bundle
                    // The fragment tag is a fixed string, so a lookup by tag finds the last
                    // instance shown this way.
                    it.show(fragmentManager, "PaymentTermDialogFragment")
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        private fun ContractBrowserDialogFragment.createViewModel(): WebViewModel? {
            // Returns null instead of creating a provider for a fragment that is not attached.
            return if (isAdded && !isDetached) {
                ViewModelProvider(this)[WebViewModel::class.java]
            } else {
                null
            }
        }
    }

    override fun allowCancel(): Boolean {
        // Defaults to true only when there are no arguments; show always stores the flag.
        return arguments?.getBoolean("cancelable") ?: true
    }

    override fun registerHandler(handler: CompletionHandler<Any?>) {}

    override fun setScrollable(scrollable: Boolean) {}

    override fun getCurrentUrl(): String {
        return ""
    }

    override fun reload() {}

    override fun reportHandler(handler: CompletionHandler<Any?>) {}

    override fun finishPage() {
        dismissAllowingStateLoss()
    }

    override fun getDeviceInfo(params: HashMap<*, *>, handler: CompletionHandler<Any?>) {}

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // With a missing or blank URL nothing is set up and webView stays uninitialized, which
        // onViewCreated checks before calling loadContract.
        if (arguments?.getString("url")
            .isNullOrBlank().not()
        ) {

            val url = arguments?.getString("url").orEmpty()
            // The asset loader is chosen by the URL host; a host with no loader leaves it null and
            // interception falls through to the offline WebView cache.
            assetLoader =
                BridgeConfig.getInstance().country.getAssetLoader(
                    Uri.parse(
                        url
                    ).host
                )

            webView = requireView().findViewById(R.id.webView)
            webView.settings.setJavaScriptEnabled(true)
            webView.settings.setBuiltInZoomControls(true)
            webView.settings.setDisplayZoomControls(false)
            val cm = CookieManager.getInstance()
            cm.setAcceptCookie(true)
            cm.setAcceptThirdPartyCookies(webView, true)
            // The whole cookie string, attributes included, is set for the cookie's domain and
            // again for every extra domain the country config lists. A null list adds none.
            CookieCache.getInstance().loadCookies().forEach {
                it.toString().run {
                    cm.setCookie(it.domain, this)
                    for (otherDomain in BridgeConfig.getInstance().country.cookieDomains
                        .orEmpty()) {
                        cm.setCookie(otherDomain, this)
                    }
                }
            }

            // Exposes the native bridge to the page's JavaScript, with this fragment as the
            // WebBridgeHandler that receives its callbacks.
            webView.addJavascriptObject(
                JsBridgeFacade(
                    this,
                    deepLinkHandler,
                    webView,
                    globalConfigUtil,
                    appsFlyer,
                    deviceInfoService,
                    iMobileService,
                    userRepo,
                    requireActivity(),
                    paymentIntent,
                    enumTypesHelper,
                    moEngageManager,
                ),
                null
            )

            // 在UA中追加APaylaterVersionCode和APaylaterAndroid标识
            webView.settings.userAgentString =
                webView.settings.userAgentString.replace("; wv)", ")") +
                    "; APaylaterVersionCode=${AppUtils.getAppVersionCode()}; APaylaterAndroid"

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)

                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    Timber.d("test thread: ${Thread.currentThread()}")
                    // Only failures of the main document switch the views; failed subresources are
                    // ignored. The change is posted so it runs on the UI thread that owns the
                    // views.
                    if (request?.isForMainFrame == true) {
                        webView.post {
                            showLoading()
                        }
                    }
                }

                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    // The return inside let leaves the method directly: the asset loader wins,
                    // otherwise the offline cache entry for the URL this dialog was opened with
                    // answers; a request with no URL yields null and the WebView loads from the
                    // network.
                    val request = request?.url?.let {
                        return assetLoader?.shouldInterceptRequest(it)
                            ?: OfflineWebViewCache.getWebViewForBaseUrl(url)
                                ?.shouldInterceptRequest(it)
                    }
                    return request
                }
            }
            webView.webViewClient = webViewClient

            Timber.d("test url: $url")
            webView.loadUrl(url)
        }
    }

    /**
     * Sends the duration twice, as a debug analytics event and as an offline report tagged with
     * the resource version cached for this type; the duration is sent as its decimal string.
     */
    private fun reportLoadDuration(offlineType: String, duration: Long, workState: String?) {
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf(
                "type" to "h5_event_loading",
                "offlineType" to offlineType,
                "duration" to "$duration"
            )
        )
        OfflineReporter.reportEvent(
            offlineType, mapOf(
                "code" to "SUCCESS",
                "scene" to "openWeb",
                "action" to "updated",
                "workState" to workState,
                "duration" to "$duration",
                "version" to CommonCache.getInstance()
                    .getResourceVersionByType(offlineType)
            )
        )
    }

    /**
     * The page URL goes in via toString, so a WebView without a current URL reports the text
     * "null".
     */
    private fun reportOpenOffline(offlineType: String) {
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf(
                "type" to "open_offline_webview",
                "offlineType" to offlineType,
                "version" to CommonCache.getInstance().getResourceVersionByType(offlineType)
            )
        )
        OfflineReporter.reportEvent(
            offlineType, mapOf(
                "code" to "SUCCESS",
                "scene" to "openWeb",
                "action" to "open",
                "url" to webView.url.toString(),
                "version" to CommonCache.getInstance().getResourceVersionByType(offlineType)
            )
        )
    }

    override fun restoreState(bundle: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_payment_term, container, false)
    }

    /**
     * 为对话框窗口按系统栏设置内边距
     */
    private fun applyEdgeToEdge() {
        // Without a dialog window there is nothing to pad, so this silently returns.
        val window = dialog?.window ?: return

        // Posted so the listener is installed after the decor view is set up; any failure is
        // swallowed by runCatching.
        window.decorView.post {
            runCatching {
                setInsetsListener(window)
            }
        }
    }

    private fun setInsetsListener(window: Window) {
        // The decor view gets the status and navigation bar heights as top and bottom padding
        // while its side padding is kept; the insets are returned unconsumed so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            window.decorView.applyInsetPadding(systemBars)
            insets
        }
    }

    private fun View.applyInsetPadding(insets: Insets) {
        setPadding(
            paddingLeft,
            insets.top,
            paddingRight,
            insets.bottom
        )
    }

    /**
     * Hides the loading view and shows the error view; the main-frame error path in the WebView
     * client calls this.
     */
    private fun showLoading() {
        loadingView.hideView()
        errorView.showView()
    }

    /**
     * Hides the error view and shows the loading view; both offline update paths call this while
     * an update is running.
     */
    private fun showError() {
        errorView.hideView()
        loadingView.showView()
    }

    private fun hideLoadingAndError() {
        loadingView.hideView()
        errorView.hideView()
    }

    @SuppressLint("RestrictedApi")
    private fun loadContract() {
        // Two update paths: the offline work manager when the remote config allows it, otherwise
        // the worker LiveData observed in observeWorkerProgress.
        if (::iRemoteConfigService.isInitialized && iRemoteConfigService.useOfflineWorkManager()) {
            // Each step from current URL to host to offline type to mode name ends the method on
            // null, so pages with no offline package start no check.
            val url = webView.url ?: return

            val request = Uri.parse(url)

            val tx = request.host ?: return
            val offlineType =
                BridgeConfig.getInstance().country.getOfflineType(
                    tx
                ) ?: return

            val modeName = toModeName(offlineType) ?: return
            reportOpenOffline(offlineType)
            with(OfflineWorkManager) {
                // Two listeners are registered for the same mode, one for analytics and one that
                // drives this dialog's views, and only then does check start the work.
                fetchFromCache(modeName, OfflineAnalyticsListener)
                fetchFromCache(modeName, object : OfflineStateListener(this@ContractBrowserDialogFragment) {
                    private var startTime = 0L
                    override fun onEnabledChanged(mode: OffLineMode, enabled: Boolean) {
                        super.onEnabledChanged(mode, enabled)
                        // Timing starts when the mode's enabled state changes; if onComplete
                        // arrives without this call, startTime is still 0 and the reported
                        // duration equals the current epoch milliseconds.
                        startTime = System.currentTimeMillis()
                        webView.post {
                            showError()
                        }
                    }

                    override fun onComplete(
                        mode: OffLineMode,
                        version: String?,
                        path: String?
                    ) {
                        super.onComplete(mode, version, path)
                        // Only an actual update reloads; whether updated or not, the views are
                        // hidden below.
                        if (isUpdated) {
                            assetLoader =
                                BridgeConfig.getInstance().country.getAssetLoader(
                                    Uri.parse(tag).host
                                )
                            // After 200 ms the loader is rebuilt for the current page's host and
                            // that URL is reloaded, so the new offline files are served.
                            webView.postDelayed(
                                {
                                    val currentUrl = webView.url
                                    if (currentUrl != null) {
                                        assetLoader =
                                            BridgeConfig.getInstance().country.getAssetLoader(
                                                Uri.parse(
                                                    currentUrl
                                                ).host
                                            )
                                        webView.loadUrl(currentUrl)
                                    }
                                },
                                200
                            )
                            reportLoadDuration(
                                offlineType,
                                System.currentTimeMillis() - startTime,
                                "success"
                            )
                        }
                        hideLoadingAndError()
                    }
                })
                check(modeName, true)
            }

        } else {
            // Starts the offline check, then follows its progress for the current page's host;
            // without a current URL or host the method returns and nothing is observed.
            webOfflineViewModel.check()
            observeWorkerProgress(webView.url?.run {
                Uri.parse(this)
            }?.host ?: return)
        }
    }

    private fun observeWorkerProgress(host: String) {
        val modeName = BridgeConfig.getInstance().country.getOfflineType(host) ?: return
        // A snapshot of the cached version at the start; a change from it is what marks an update
        // as new.
        var webViewVersion: Any? = CommonCache.getInstance().getResourceVersionByType(modeName)
        reportOpenOffline(modeName)
        var startTime = System.currentTimeMillis()
        // Bound to the fragment's lifecycle, so emissions stop after it is destroyed; each
        // emission carries the status map for every mode.
        WorkerManager.getInstance().statusLiveData.observe(this, Observer {
            val status = it[modeName] ?: return@Observer
            // True when the version is unchanged. For example, with a snapshot of "1", a success
            // emission with cached version "2" reloads and moves the snapshot to "2"; a later
            // success with "2" goes to the else branch.
            val isUpdate =
                webViewVersion == CommonCache.getInstance().getResourceVersionByType(modeName)

            // Every emission's full map is handed to the offline view model, even if this page's
            // mode is not in it.
            webOfflineViewModel.onMergeErrors(it)

            val webViewState = status.status
            Timber.d("Nimbus WorkerManager: webView: ${it[modeName]?.status}, msg = ${it[modeName]?.message}")
            if (webViewState == "success" && !isUpdate) {
                val currentTimeMillis = System.currentTimeMillis()
                webViewVersion = CommonCache.getInstance().getResourceVersionByType(modeName)
                Timber.d("Nimbus WorkerManager: webViewSuccess")
                webView.postDelayed({
                    val url = webView.url
                    if (url != null) {
                        assetLoader =
                            BridgeConfig.getInstance().country.getAssetLoader(
                                Uri.parse(
                                    url
                                ).host
                            )
                        webView.loadUrl(url)
                    }
                    hideLoadingAndError()
                }, 200)

                reportLoadDuration(
                    modeName,
                    currentTimeMillis - startTime,
                    webViewState
                )
            } else {
                // "working" shows the loading view and restarts the timer; any other state,
                // including a repeated success, reports the elapsed time and hides both views.
                if (webViewState == "working") {
                    showError()
                    startTime = System.currentTimeMillis()
                } else {
                    reportLoadDuration(
                        modeName,
                        System.currentTimeMillis() - startTime,
                        webViewState
                    )
                    hideLoadingAndError()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close frame stays visible only when show_close_btn is explicitly true.
        requireView().findViewById<View>(R.id.fClose).setHidden(arguments?.getBoolean("show_close_btn") != true)

        with(requireView().findViewById<Button>(R.id.btnClose)) {
            setFontStyle("bold")

            setOnClickListener {
                dismiss()
            }
        }

        // Both state views are bound before setupWebView, because the WebView client's error
        // callback uses them.
        errorView = requireView().findViewById(R.id.errorView)
        errorView.findViewById<Button>(R.id.btRetry).setOnClickListener {
            // Reloads the current URL via toString, so a WebView without a current URL loads the
            // text "null".
            webView.loadUrl(webView.url.toString())
        }
        loadingView = requireView().findViewById(R.id.loadingView)

        setupWebView()
        // Without a URL argument there is no WebView to check for offline updates.
        if (::webView.isInitialized) {
            loadContract()
        }
    }

    override fun onStart() {
        super.onStart()
        // Inset padding is applied only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            applyEdgeToEdge()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setFullHeight(true)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * 合同查看结果回调
     */
    override fun sendEvent(any: Any, handler: CompletionHandler<Any?>?) {
        // Payloads other than JSONObject are dropped without calling the handler.
        if (any is JSONObject) {
            // Posted to the main thread and wrapped in runCatching, so a failure while parsing or
            // dispatching is swallowed.
            Handler(Looper.getMainLooper()).post {
                runCatching {
                    parentFragmentManager?.apply {
                        // After the state is saved nothing is sent and the dialog stays open,
                        // since a fragment result could not be delivered safely at that point.
                        if (!isStateSaved) {
                            onPayload(true)
                            // The JSON is parsed into a ContractLookUpResult and delivered under
                            // "call_back_contract" to the listener registered with that key,
                            // before the dialog closes.
                            this@ContractBrowserDialogFragment.setFragmentResult(
                                "call_back_contract",
                                bundleOf(
                                    "call_back_contract" to GsonUtils.fromJson(
                                        any.toString(),
                                        ContractLookUpResult::class.java
                                    )
                                )
                            )
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        } else {
            return
        }
    }

    /**
     * Runs on the main thread and acts only when a top activity exists and is not finishing and
     * the payload is a JSONObject.
     */
    override fun onPayload(any: Any) {
        Handler(Looper.getMainLooper()).post {
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null && !topActivity.isFinishing) {
                if (any !is JSONObject) {
                    return@post
                }
                // A true "type" shows a popup with the message, where an empty message becomes
                // null; a false or missing type removes the popup.
                val type = any.optBoolean("type", false)
                val message = any.optString("message")
                if (type) {
                    topActivity.showMessagePopup(message.ifEmpty { null }, false)
                } else {
                    unregisterPopup(topActivity)
                }
            }
        }
    }

    override fun onBottomSheetLayoutReady(bottomSheet: FrameLayout) {
        super.onBottomSheetLayoutReady(bottomSheet)
        // The sheet is the screen height minus 48 dp, as both its height and its peek height. For
        // example, a height of 2400 from getScreenHeight and 144 from DimenUtils.dp(48) give 2256.
        getScreenHeight().let {
            val topGap =
                DimenUtils.dp(48)
            val peekHeight = it - topGap
            bottomSheet.layoutParams.height = peekHeight
            BottomSheetBehavior.from(bottomSheet).peekHeight = peekHeight
        }
    }

    override fun setLoading(loading: Boolean) {
        try {
            Timber.d("test term: $loading")
            // Cleared before dismissing so onDismiss skips onDismissed; the listener then gets the
            // contract type from the arguments and the loading flag.
            notifyOnDismiss = false
            dismissAllowingStateLoss()
            val contractType = arguments?.getString("contract_type")
            listener?.onTermSelected(contractType, loading)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun handleRequest(value: HashMap<*, *>, handler: CompletionHandler<Any?>) {
        // Runs in the fragment's lifecycle scope; if viewModel is null the handler is never
        // completed.
        lifecycleScope.launch {
            viewModel?.handleBridgeCall(value, handler)
        }
    }

    override fun trackingEvent(value: HashMap<*, *>?, handler: CompletionHandler<Any?>) {
        lifecycleScope.launch {
            viewModel?.registerHandler(value, handler)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (notifyOnDismiss) {
            // onDismissed fires only for dialogs opened without a close button, as an explicit
            // false; with no arguments the check fails and no callback is made.
            if (arguments?.getBoolean("show_close_btn") == false) {
                listener?.onDismissed()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host context implements DismissListener; otherwise
        // dismiss callbacks are skipped.
        if (context is DismissListener) {
            listener = context
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // A malformed URL yields null and returns; only paths containing "pdf-entry" report a
        // cancel.
        val params = runCatching {
            val url = arguments?.getString("url").orEmpty()
            val url0 = URL(url)
            url0.path to url0.query
        }.getOrNull() ?: return
        if (!params.first.orEmpty().contains("pdf-entry")) return
        // A leading "params=" is cut off, which is seven characters, before decoding. For example,
        // "params=%7B%22code%22%3A%22X%22%7D" becomes the JSON text {"code":"X"} once decoded
        // below.
        val price = if (params.second?.startsWith("params=") == true) {
            params.second!!.substring(7)
        } else {
            params.second
        }
        if (price.isNullOrBlank()) return


        val category = runCatching {
            val otherParams = URLDecoder.decode(price, "UTF-8")
            val json = JSONObject(otherParams)
            // A "description" object marks CONTRACT, otherwise a non-empty "code" marks PREVIEW;
            // neither, or a parse failure, leaves an empty type.
            when {
                json.optJSONObject("description") != null -> "CONTRACT"
                else -> if (json.optString("code").isNotEmpty()) "PREVIEW" else null
            }
        }.getOrNull().orEmpty()
        // The CANCEL result is serialized to JSON and sent through sendEvent, so it reaches the
        // same fragment result path as results sent by the page.
        sendEvent(
            ContractLookUpResult(
                type = category,
                code = "CANCEL",
                message = "",
            ).let {
                GsonUtils.toJson(it)
            }.let {
                JSONObject(it)
            },
            null
        )

    }

    /**
     * Implemented by the host activity, found in onAttach, and told about plain dismissals and
     * about term selections made through setLoading.
     */
    interface DismissListener {
        fun onDismissed()

        fun onTermSelected(contractType: String?, loading: Boolean)
    }
}
