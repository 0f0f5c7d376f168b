/*
 * Hosts a DSBridge DWebView that ARouter opens with an Arguments object, loads the target by GET,
 * POST or inline HTML, and serves native features to the page through JsBridgeFacade and the
 * WebBridgeHandler callbacks. initView must run first: it injects arguments, styles the toolbar by
 * uiTheme, configures the WebView and wires observers. Lifecycle changes queue as State values and
 * reach the page only after onPageLoadCompleted, and each resume also delivers results of KYC and
 * verification flows recorded in referenceIds. Merchant pages add a bottom bar, an address
 * autofill popup, offline package reloads and a timed report of the URL redirect chain.
 */
package com.briretia.paylater.widget.webview.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebView
import android.widget.Button
import androidx.activity.result.launch
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.FlutterEvents
import com.briretia.commonbiz.network.OnlineMerchantInfo
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.router.MessageType
import com.briretia.commonbiz.router.finishWithResult
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.Address
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.toLocaleTag
import com.briretia.core.events.ShowDeliveryPopupEvent
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.JsonUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.dp
import com.briretia.core.utils.expandTouchArea
import com.briretia.core.utils.gone
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.invisible
import com.blankj.utilcode.util.ScreenUtils
import com.briretia.core.utils.throttleClick
import com.briretia.core.utils.setGone
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.visible
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.work.OfflineWorkManager
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.challenge.task.KycFinishedTask
import com.briretia.paylater.challenge.task.WebTaskFactory
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.kyc.KYCFlowManager
import com.briretia.paylater.moudle.kyc.task.ComposeFlowDataTask
import com.briretia.paylater.moudle.kyc.task.FetchEnumTypesTask
import com.briretia.paylater.moudle.kyc.task.CampaignShowPolicy
import com.briretia.paylater.moudle.kyc.task.KycTaskHelper
import com.briretia.paylater.moudle.kyc.task.KycRequest
import com.briretia.paylater.moudle.kyc.task.ModulePageBuilderImpl
import com.briretia.paylater.moudle.kyc.task.PageListResult
import com.briretia.paylater.moudle.kyc.task.ModuleMatrixToPageListTask
import com.briretia.paylater.moudle.kyc.task.ParseCreditApplicationFlowTask
import com.briretia.paylater.moudle.kyc.task.PeekTaskWrapper
import com.briretia.paylater.moudle.kyc.task.TaskChainBuilder
import com.briretia.paylater.moudle.kyc.task.TaskContext
import com.briretia.paylater.moudle.main.ui.parseJsonToMap
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.paylater.utils.ChallengeStateValue
import com.briretia.paylater.utils.cancelJobIfActive
import com.briretia.paylater.utils.showToastWithAction
import com.briretia.paylater.weboffline.OfflineAnalyticsListener
import com.briretia.paylater.weboffline.toOfflineMode
import com.briretia.paylater.weboffline.OfflineReporter
import com.briretia.paylater.weboffline.OfflineStateListener
import com.briretia.paylater.weboffline.WebOfflineViewModel
import com.briretia.paylater.widget.DeliveryAddressPopup
import com.briretia.paylater.widget.webview.CardJagoJsInterface
import com.briretia.paylater.widget.webview.WebViewJsExecutor
import com.briretia.paylater.widget.webview.common.JsBridgeFacade
import com.briretia.paylater.widget.webview.common.WebBridgeHandler
import com.briretia.paylater.widget.webview.ui.sheet.LinkAtomeCardBottomSheet
import com.briretia.paylater.widget.webview.ui.sheet.AtomeCardInfoBottomSheet
import com.briretia.paylater.widget.webview.ui.sheet.MerchantInfoBottomSheet
import com.briretia.paylater.widget.webview.ui.sheet.MerchantPromotionBannersBottomSheet
import com.briretia.paylater.widget.webview.ui.sheet.MerchantRewardsPagesBottomSheet
import com.briretia.paylater.widget.webview.ui.sheet.MerchantSavePagesBottomSheet
import com.briretia.paylater.widget.webview.ui.vm.WebMerchantViewModel
import com.briretia.paylater.widget.webview.ui.vm.WebViewModel
import com.briretia.paylater.work.WorkerManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import app.network2.CookieCache
import databinding.ActivityWebviewBinding
import flutterchannel.EventPlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.AnalyticsSession
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import proto.Page
import mobileservice.AppSettings
import services.ContractPageData
import app.storage3.MmkvManager
import timber.log.Timber
import app.widget.tip.ScrollListener
import app.widget.tip.WebViewTipPopup
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView
import wendu.dsbridge.OnReturnValue
import java.io.Serializable
import javax.inject.Inject

@Route(path = "/path/webview")
open class WebViewActivity : WebViewActivityBase(), WebBridgeHandler {

    companion object Navigator {

        fun buildPostcard(webViewRoutePath: String, arguments: Arguments): Postcard {
            Timber.d("navigator $webViewRoutePath")
            return ARouter.getInstance().build(webViewRoutePath)
                .withObject("arguments", arguments)
        }

        /**
         * Opens the default route with request code 111, so the starting Activity receives the
         * results this screen sets, such as code 120 for contract reads or RESULT_OK and
         * RESULT_CANCELED from restoreState, in its activity result callback.
         */
        fun start(mContext: Activity, arguments: Arguments) {
            Timber.d("navigator " + "/path/webview")
            ARouter.getInstance().build("/path/webview")
                .withObject("arguments", arguments)
                .navigation(mContext, 111)
        }

        /**
         * Same as the single-route start, but lets a caller target a subclass registered under
         * another route path; request code 111 is kept so results arrive the same way.
         */
        fun start(context: Activity, webViewRoutePath: String, arguments: Arguments) {
            Timber.d("navigator $webViewRoutePath")
            ARouter.getInstance().build(webViewRoutePath)
                .withObject("arguments", arguments)
                .navigation(context, 111)
        }

        /**
         * Navigation input read by nearly every setup step. url is the address for load_url and
         * post_url but the HTML body itself when loadType is load_data. uiTheme selects the branch
         * in initToolBar (HIDE_NAVIGATION, BROWSER_STYLE, CARD_JAGO_WEBVIEW or anything else).
         * merchantBrandId enables merchant info fetching and URL chain reporting,
         * shouldCollectUrlChain must be exactly true to collect, and isMandatoryReadContract with
         * contractType shapes the result code 120 set on back.
         */
        data class Arguments(
            var url: String,
            val title: String? = null,
            var uiTheme: String = "BROWSER_STYLE",
            val sourceUrl: String? = null,
            val logoImage: String? = null,
            val logoAction: String? = null,
            val loadType: String = "load_url",
            val postParams: String? = null,
            val merchantBrandId: String? = null,
            val supportZoom: Boolean = false,
            val contractType: String = "",
            val isMandatoryReadContract: Boolean = false,
            val redirectSubTitle: String? = null,
            val shouldCollectUrlChain: Boolean? = null,
            val haveCashbackMoney: Boolean? = null,
        )
    }

    /**
     * Lifecycle signals queued in pendingStates and turned into onResume and onPause calls into
     * the page by dispatchPendingStates.
     */
    enum class State {
        RESUME,
        PAUSE
    }

    /**
     * Set by setScrollable; when true, onBackPressed asks the page's goBack handler before doing
     * any native back navigation.
     */
    private var jsGoBackEnabled = false
    private var title: String? = null
    private lateinit var webViewClient: AACWebViewClient
    private lateinit var jsEvaluator: WebViewJsExecutor
    /**
     * Accumulated vertical scroll in pixels since the last direction change or toolbar toggle;
     * compared against scrollThreshold by scrollListener.
     */
    private var scrollOffset = 0
    /**
     * Delta of the previous scroll callback, used only for its sign to detect a change of
     * direction.
     */
    private var lastScrollDelta = 0
    /**
     * Navigation icon state last applied in BROWSER_STYLE, so the icon is only reset when
     * backIconVisible actually changes.
     */
    private var showBackIcon = false

    /**
     * Key into MessageRouter whose message is consumed and passed to the page on the next
     * delivered RESUME; saved and restored with the instance state.
     */
    private var referenceId: String? = null

    /**
     * Created once in initWebSettings and reused if the settings are applied again.
     */
    private var webViewHelper: JsBridgeFacade? = null
    /**
     * True while a transparent WebView sheet is shown on top; addState drops new states during
     * that time, so the page behind sees one PAUSE when the sheet appears and one RESUME when it
     * goes.
     */
    private var paused = false

    /**
     * Remover for the push listener registered in onResume; it is removed in onPause so OTP pushes
     * are only forwarded while the screen is resumed.
     */
    private var pushEventListener: EventPlugin.ListenerRemover? = null

    /**
     * Pending timeout of URL chain collection; restarted by each URL event and cancelled once a
     * page finishes loading.
     */
    private var urlTimeoutJob: Job? = null

    /**
     * Bridge callbacks parked while an activity-result contract runs; the launcher result lambdas
     * complete them with the returned data as JSON.
     */
    private var bindEmailHandler: CompletionHandler<Any?>? = null
    private var pickContactHandler: CompletionHandler<Any?>? = null

    private var cardJagoBridge: CardJagoJsInterface? = null

    /**
     * Builds the optional follow-up task for openPage from a task path.
     */
    @Inject
    lateinit var webTask: WebTaskFactory

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var appsFlyer: AttributionManager

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * Used by the fallback offline check in checkOfflinePackage, which also hands it the merged
     * worker errors.
     */
    @Inject
    lateinit var webOfflineViewModel: WebOfflineViewModel

    @Inject
    lateinit var deviceInfoService: DeviceInfoService

    @Inject
    lateinit var iMobileService: AppSettings

    @Inject
    lateinit var paymentIntent: PaymentIntentHelper

    @Inject
    lateinit var enumTypesHelper: EnumTypesHelper

    /**
     * Remote config that picks the offline check path and supplies the URL chain timeout in
     * seconds.
     */
    @Inject
    lateinit var iRemoteConfigService: ContractPageData

    @Inject
    lateinit var moEngageManager: AnalyticsSession

    /**
     * Filled by ARouter.inject at the start of initView from the "arguments" extra; when it is
     * null no URL is loaded, webViewClient stays uninitialized and the theme logic falls through
     * to defaults.
     */
    @JvmField
    @Autowired(name = "arguments")
    var navArguments: Arguments? = null

    /**
     * Set once the page reports completion; dispatchPendingStates holds all queued states until
     * then. Saved and restored with the instance state.
     */
    private var hasLoadCompleted = false
    /**
     * Guards against stacking a second autofill popup while one is open; reset by the popup's
     * cancel callback.
     */
    private var autoFillShowing = false

    /**
     * Adapts the WebChromeClient file chooser callback shape to FileChooserCallback, which
     * launches the picker with the page's callback and chooser params.
     */
    private val fileChooserCallback =
        { _: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams? ->
            FileChooserCallback(filePathCallback, fileChooserParams).launchFileChooser()
        }

    /**
     * Source of the JS config evaluated by executeJsConfig; empty until loaded from CommonCache or
     * the main view model.
     */
    private var cachedConfig = ""
    /**
     * States recorded by addState and flushed in order by dispatchPendingStates.
     */
    private val pendingStates = mutableListOf<State>()

    val webViewModel: WebViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    private val webMerchantViewModel: WebMerchantViewModel by viewModels()

    /**
     * Values offered in the autofill popup and sent to the page's autoFill handler; LinkedHashMap
     * keeps insertion order. While it is non-empty requestAutoFill shows the popup directly
     * without fetching the address again.
     */
    private var autoFillDataMap: MutableMap<String, Any?> = LinkedHashMap()

    // Only collect the URL chain when the caller asked for it
    private var urlCollecting = true

    /**
     * Scroll distance in pixels, converted from 48 dp, that must build up in one direction before
     * the toolbar toggles.
     */
    private val scrollThreshold = 48.dp
    private var isToolbarShown = true
    /**
     * Both sets are cloned from rootLayout in initScrollBehavior and applied with a transition by
     * expandToolbar and collapseToolbar.
     */
    private val hideConstraints = ConstraintSet()
    private val showConstraints = ConstraintSet()
    /**
     * Asset loader handed to AACWebViewClient; it starts as the country default and is replaced by
     * the host-specific loader in initWebView and after an offline package update.
     */
    private var proxyConfig: WebViewAssetLoader? = BridgeConfig.instance.country.getAssetLoader()

    // Collapses the toolbar after scrolling down past the threshold and expands it again on scrolling up
    private val scrollListener = object : ScrollListener {
        // Example, with 48.dp at 144 px: three downward deltas of 60 bring scrollOffset to 180,
        // which exceeds 144, so the toolbar collapses and the offset resets. A following delta of
        // -10 first makes the offset -10, then its sign differs from the last +60, so the offset
        // resets to 0 and that step is discarded; fifteen more steps of -10 reach -150 and expand
        // the toolbar again.
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            val delta = t - oldt
            scrollOffset += delta
            // A negative product means the direction flipped, so distance built up in the old
            // direction no longer counts.
            if (lastScrollDelta * delta < 0) {
                scrollOffset = 0
            }
            if (isToolbarShown && scrollOffset > scrollThreshold) {
                scrollOffset = 0
                isToolbarShown = false
                collapseToolbar()
            }
            if (!isToolbarShown && scrollOffset < -scrollThreshold) {
                scrollOffset = 0
                isToolbarShown = true
                expandToolbar()
            }
            lastScrollDelta = delta
        }
    }

    /**
     * URLs seen while loading, kept in first-seen order with duplicates dropped; reported once by
     * reportUrlChain and then cleared.
     */
    private val urlChain = LinkedHashSet<String>()

    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * be called before the Activity is started; each result completes whichever bridge handler was
     * stored just before its launch.
     */
    private val pickContactLauncher = registerForActivityResult(PickContact(this)) { result ->
        pickContactHandler?.complete(JSONObject(result))
    }
    private val bindEmailLauncher = registerForActivityResult(BindEmailContract()) { result ->
        bindEmailHandler?.complete(JSONObject(result))
    }

    override fun getLayoutId() = R.layout.activity_webview

    /**
     * The base class supplies a generic binding; this screen's layout is activity_webview, so the
     * cast to ActivityWebviewBinding holds.
     */
    override fun initViewBinding(binding: ViewDataBinding) {
        initView(binding as ActivityWebviewBinding)
    }

    /**
     * Order matters: ARouter.inject must run before anything reads navArguments, jsEvaluator must
     * exist before executeJsConfig is called, and initToolBar sets up the toolbar before
     * initWebView starts loading. Subclasses overriding this need to keep that sequence.
     */
    open fun initView(binding: ActivityWebviewBinding) {
        ARouter.getInstance().inject(this)
        binding.webViewModel = webViewModel
        binding.merchantViewModel = webMerchantViewModel
        binding.webView.requestFocus()
        jsEvaluator = WebViewJsExecutor(binding.webView)
        onArgumentsReady(navArguments)
        initToolBar()
        initWebView()
        loadJsConfig()
        observeMerchantInfo()
        observeAutoFill()
        // Dismissal of a transparent sheet: paused is cleared before queuing, otherwise addState
        // would drop the RESUME.
        supportFragmentManager.setFragmentResultListener("TransparentWebViewDismiss", this) { _, _ ->
            paused = false
            addState(State.RESUME)
            dispatchPendingStates()
        }
        // Showing a transparent sheet: PAUSE is queued while paused is still false, and only
        // afterwards are further states blocked until the sheet is dismissed.
        supportFragmentManager.setFragmentResultListener("TransparentWebViewShow", this) { _, _ ->
            addState(State.PAUSE)
            paused = true
            dispatchPendingStates()
        }
    }

    /**
     * Hook for subclasses, called with the injected arguments before the toolbar and WebView are
     * set up; the default does nothing.
     */
    protected open fun onArgumentsReady(arguments: Arguments?) {
    }

    /**
     * Everything inside the let runs only when navArguments is present, including creating
     * webViewClient, which is why later offline callbacks check isInitialized before touching it.
     */
    private fun initWebView() {
        WebView.setWebContentsDebuggingEnabled(AppConfig.isDebug)
        // Collection runs only when the caller passed shouldCollectUrlChain as true; null and
        // false both disable it.
        urlCollecting = navArguments?.shouldCollectUrlChain == true
        navArguments?.let {
            val url: String = it.url
            initWebSettings()
            syncCookies((dataBinding as ActivityWebviewBinding).webView)
            // Replaces the default loader with the one chosen for the target URL's host, before
            // the client that uses it is created.
            proxyConfig = BridgeConfig.instance.country.getAssetLoader(Uri.parse(url).host)
            // The client forwards payment tokens to webViewModel.handleWebPayment, non-null page
            // titles to updateTitle, and URL load events to onUrlLoadEvent for the redirect chain;
            // sourceUrl and the start url are passed along with the asset loader.
            webViewClient = AACWebViewClient(
                this,
                deepLinkHandler,
                { token: String ->
                    webViewModel.handleWebPayment(token)
                },
                { pageTitle: String? ->
                    if (pageTitle != null) {
                        webViewModel.updateTitle(pageTitle)
                    }
                },
                navArguments?.sourceUrl,
                url,
                proxyConfig,
                { event: UrlLoadEvent ->
                    onUrlLoadEvent(event)
                })

            (dataBinding as ActivityWebviewBinding).webView.webViewClient = webViewClient
            // The chrome client also updates the title, routes file chooser requests through
            // fileChooserCallback and drives the progress bar.
            val webChromeClient = WebViewChromeClient(
                this,
                { pageTitle: String? ->
                    if (pageTitle != null) {
                        webViewModel.updateTitle(pageTitle)
                    }
                },
                fileChooserCallback,
                { _: WebView?, newProgress: Int -> updateProgress(newProgress) },
            )
            (dataBinding as ActivityWebviewBinding).webView.webChromeClient = webChromeClient
            // Loading starts only after both clients are attached, so the first navigation already
            // goes through them.
            loadPage(url)
        }
    }

    private fun initWebSettings() {
        val webView = (dataBinding as ActivityWebviewBinding).webView
        webView.settings.offscreenPreRaster = true
        webView.settings.builtInZoomControls = navArguments?.supportZoom == true
        val userAgentString = webView.settings.userAgentString
        // Removes the WebView marker from the system user agent and appends locale and app tokens.
        // Example: "...(Linux; Android N; X; wv) AppleWebKit/..." becomes "...(Linux; Android N;
        // X) AppleWebKit/...;languageCode=<tag>; ShopAppVersionCode=<code>; ShopAppAndroid".
        webView.settings.userAgentString = userAgentString.replace("; wv)", ")") +
            ";languageCode=${BridgeConfig.instance.localeConfig.getCurrentLocale().toLocaleTag()}" +
            "; ShopAppVersionCode=${AppUtils.getAppVersionCode()}" +
            "; ShopAppAndroid"
        // Only one JsBridgeFacade is created per Activity; this Activity is passed twice, once as
        // the context and once as the handler of bridge requests.
        if (webViewHelper == null) {
            webViewHelper =
                JsBridgeFacade(
                    this,
                    deepLinkHandler,
                    webView,
                    globalConfigUtil,
                    appsFlyer,
                    deviceInfoService,
                    iMobileService,
                    userRepo,
                    this,
                    paymentIntent,
                    enumTypesHelper,
                    moEngageManager
                )
        }
        // The extra NativeAndroid interface is added only for the CARD_JAGO_WEBVIEW theme, reusing
        // one CardJagoJsInterface instance.
        if (navArguments?.uiTheme == "CARD_JAGO_WEBVIEW") {
            if (cardJagoBridge == null) {
                cardJagoBridge = CardJagoJsInterface(this)
            }
            webView.addJavascriptInterface(cardJagoBridge!!, "NativeAndroid")
        }

        // isForceDarkAllowed exists from API 29; turning it off stops the system from darkening
        // the page's content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.isForceDarkAllowed = false
        }

        // A null namespace registers the facade's methods in DSBridge's default namespace.
        webView.addJavascriptObject(webViewHelper, null)
    }

    /**
     * Copies every cookie from CookieCache into the platform CookieManager before loading, once
     * for the cookie's own domain and once for each extra domain in cookieDomains, so the page
     * gets the same cookies as native networking. Third-party cookies are accepted for this
     * WebView.
     */
    private fun syncCookies(webView: DWebView) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        for (cookie in CookieCache.getInstance().loadCookies()) {
            val cookieStr = cookie.toString()
            cookieManager.setCookie(cookie.domain, cookieStr)

            // Share the same cookies with the extra configured domains
            BridgeConfig.instance.country.cookieDomains?.let { domains ->
                for (domain in domains) {
                    cookieManager.setCookie(domain, cookieStr)
                }
            }
        }
    }

    /**
     * The back click is tracked first with the previous history URL. When jsGoBackEnabled, the
     * page's goBack handler decides: a true reply continues with history back or handleBack, and a
     * false reply leaves navigation to the page with no native action. Otherwise history back is
     * tried first and handleBack runs when there is no history.
     */
    override fun onBackPressed() {
        trackBackClick()
        if (jsGoBackEnabled) {
            (dataBinding as ActivityWebviewBinding).webView.callHandler(
                "goBack",
                arrayOf<Any>(),
                OnReturnValue<Boolean> { jdData ->
                    if (jdData) {
                        if ((dataBinding as ActivityWebviewBinding).webView.canGoBack()) {
                            (dataBinding as ActivityWebviewBinding).webView.goBack()
                        } else {
                            handleBack()
                        }
                    }
                })
        } else {
            if ((dataBinding as ActivityWebviewBinding).webView.canGoBack()) {
                (dataBinding as ActivityWebviewBinding).webView.goBack()
            } else {
                handleBack()
            }
        }
    }

    /**
     * Runs in lifecycleScope so the view model's suspend work is cancelled with the Activity; the
     * view model completes the handler.
     */
    override fun handleRequest(map: HashMap<*, *>, handler: CompletionHandler<Any?>) {
        lifecycleScope.launch {
            webViewModel.handleBridgeCall(map, handler)
        }
    }

    /**
     * Hands the request map and its handler to webViewModel.registerHandler, which completes it.
     */
    override fun getDeviceInfo(map: HashMap<*, *>, handler: CompletionHandler<Any?>) {
        webViewModel.registerHandler(map, handler)
    }

    /**
     * Chooses the load method by loadType. post_url sends postParams as UTF-8 bytes and loads
     * nothing when postParams is null; load_data treats url as the HTML itself with an empty base
     * URL; any other value, including the default load_url, loads the URL.
     */
    private fun loadPage(url: String) {
        var targetUrl = url
        Timber.i("WebView load url: $url")

        when (navArguments?.loadType) {
            "post_url" -> {
                navArguments?.postParams?.let { postParams ->
                    (dataBinding as ActivityWebviewBinding).webView.postUrl(
                        url,
                        postParams.toByteArray(Charsets.UTF_8)
                    )
                }
            }

            "load_data" -> {
                (dataBinding as ActivityWebviewBinding).webView.loadDataWithBaseURL(
                    "",
                    url,
                    "text/html",
                    "utf-8",
                    null
                )
            }

            else -> {
                // Debug builds may redirect H5 pages to a local offline server
                if (AppConfig.isDebug) {
                    val currentEnv = BridgeConfig.instance.country.h5Host
                    if (targetUrl.contains(currentEnv)) {
                        val path = targetUrl.replace("https://$currentEnv", "")
                        val mmkv = MmkvManager.getInstance().openMmkv("_debug_info")
                        val offlineHost = mmkv.getString("offlineHost", null)
                        val offlinePort = mmkv.getString("offlinePort", null)
                        if (!offlineHost.isNullOrEmpty()) {
                            val hostUrl = "http://$offlineHost"
                            targetUrl = (if (!offlinePort.isNullOrEmpty()) "$hostUrl:$offlinePort" else hostUrl) + path
                        }
                    }
                }
                (dataBinding as ActivityWebviewBinding).webView.loadUrl(targetUrl)
            }
        }
    }

    /**
     * Analytics location for this screen; the initial URL is reported as the string "null" when no
     * arguments were given.
     */
    override fun eventPage(): ETLocation {
        return ETLocation(
            Page.PageName.WebViewPage, mapOf("initialUrl" to (navArguments?.url ?: "null"))
        )
    }

    /**
     * Reports the URL one step back in history, or an empty string when there is none.
     */
    private fun trackBackClick() {
        val backUrl = getHistoryUrls()["back"]
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.BackClick,
            params = mapOf("targetURL" to (backUrl ?: ""))
        )
    }

    /**
     * Sets the voucher count and, when there is at least one voucher, shows the tip only the first
     * time per view model and tracks a show event. The click listener opens
     * MerchantRewardsPagesBottomSheet whatever the count.
     */
    private fun showVoucherButton(merchantInfo: OnlineMerchantInfo) {
        (dataBinding as ActivityWebviewBinding).layoutBottomBar
            .setVoucherCount(merchantInfo.totalPromoCount)
        if (merchantInfo.totalPromoCount > 0) {
            if (!webMerchantViewModel.voucherTipShowed) {
                WebViewTipPopup().show(
                    (dataBinding as ActivityWebviewBinding).rootLayout,
                    (dataBinding as ActivityWebviewBinding).layoutBottomBar.getVoucherImageView(),
                    onTipClick = {}
                )
                webMerchantViewModel.voucherTipShowed = true
            }
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.AvailableVoucherNumShow,
                params = mapOf(
                    "availableVoucherNum" to merchantInfo.totalPromoCount.toString(),
                    "merchantBrandId" to merchantInfo.id
                ),
            )
        }
        (dataBinding as ActivityWebviewBinding).layoutBottomBar
            .setVoucherClickListener {
                MerchantRewardsPagesBottomSheet()
                    .show(supportFragmentManager, "MerchantRewardsPagesBottomSheet")
                AnalyticsTracker.trackEvent(
                    ActionOuterClass.Action.AvailableVoucherNumClick,
                    params = mapOf(
                        "availableVoucherNum" to merchantInfo.totalPromoCount.toString(),
                        "merchantBrandId" to merchantInfo.id
                    )
                )
            }
    }

    /**
     * rewardText is the tip string only the first time per view model, so later calls report a
     * null promotionTag to analytics. The click listener replaces any voucher listener and opens
     * the promotion banners sheet; with an empty banner list only the count is set.
     */
    private fun showPromotionButton(merchantInfo: OnlineMerchantInfo) {
        (dataBinding as ActivityWebviewBinding).layoutBottomBar
            .setPromotionCount(merchantInfo.banners?.size)
        if (!merchantInfo.banners.isNullOrEmpty()) {
            val rewardText =
                if (webMerchantViewModel.promotionTipShowed) null else getString(R.string.webview_card_promotion_and_rewards_tips)
            rewardText?.let {
                WebViewTipPopup().show(
                    (dataBinding as ActivityWebviewBinding).rootLayout,
                    (dataBinding as ActivityWebviewBinding).layoutBottomBar.getVoucherImageView(),
                    it
                ) {
                }
                webMerchantViewModel.promotionTipShowed = true
            }
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.PromotionButtonObserve,
                params = mapOf(
                    "numberDisplayed" to merchantInfo.banners!!.size.toString(),
                    "promotionTag" to rewardText
                ),
            )
            (dataBinding as ActivityWebviewBinding).layoutBottomBar
                .setVoucherClickListener {
                    MerchantPromotionBannersBottomSheet.show(supportFragmentManager)
                    AnalyticsTracker.trackEvent(
                        ActionOuterClass.Action.PromotionButtonClick,
                        params = mapOf(
                            "numberDisplayed" to merchantInfo.banners!!.size.toString(),
                            "promotionTag" to rewardText
                        )
                    )
                }
        }
    }

    /**
     * Vouchers take precedence: a positive totalPromoCount shows the voucher entry even if banners
     * exist, and promotions are shown only without vouchers and with a non-null banners list.
     */
    private fun showRewardEntry(merchantInfo: OnlineMerchantInfo) {
        if (merchantInfo.totalPromoCount > 0) {
            showVoucherButton(merchantInfo)
        } else if (merchantInfo.banners != null) {
            showPromotionButton(merchantInfo)
        }
    }

    /**
     * The result listener is registered after showing the sheet; a returned ACTION_URL_KEY is
     * loaded in this WebView and a missing one does nothing. Registering again for the same key
     * replaces the earlier listener.
     */
    private fun showSavedPages() {
        MerchantSavePagesBottomSheet.show8(supportFragmentManager)
        supportFragmentManager.setFragmentResultListener(
            "MERCHANT_SAVE_PAGES_REQUEST_KEY",
            this
        ) { _, bundle ->
            val url = bundle.getString("ACTION_URL_KEY")
            url?.let {
                (dataBinding as ActivityWebviewBinding).webView.loadUrl(it)
            }
        }
    }

    private fun initPaymentButton(
        type: WebViewBottomBarPaymentOption,
        merchantInfo: OnlineMerchantInfo
    ) {
        // MHP_PAY_WITH_ATOME only reveals its dedicated button; every other option shows the
        // guidance text (empty when absent) and routes clicks to handleCardButtonClicked, so that
        // option never reaches the handler from here.
        if (type == WebViewBottomBarPaymentOption.MHP_PAY_WITH_ATOME) {
            (dataBinding as ActivityWebviewBinding).layoutBottomBar.setPayWithAtomeVisible(true)
        } else {
            (dataBinding as ActivityWebviewBinding).layoutBottomBar
                .showStatus(
                    merchantInfo.guidanceInfo?.displayText ?: ""
                ) {
                    AnalyticsTracker.trackEvent(
                        ActionOuterClass.Action.AtomeCardButtonClick,
                        params = mapOf(
                            "buttonType" to
                                merchantInfo.guidanceInfo?.extra?.type.toString(),
                            "afMerchantPlatform" to merchantInfo.afMerchantPlatform.toString()
                        )
                    )
                    handleCardButtonClicked(type, merchantInfo)
                }
        }
    }

    /**
     * For mandatory contract reading, leaving by back sets result 120 with CONTRACT_READ_RESULT
     * false; setLoading sends the same code with the real read flag. super.onBackPressed then runs
     * the platform back handling.
     */
    open fun handleBack() {
        if (navArguments?.isMandatoryReadContract == true) {
            val intent = Intent()
            intent.putExtra("CONTRACT_READ_RESULT", false)
            intent.putExtra("CONTRACT_TYPE", navArguments?.contractType)
            setResult(120, intent)
        }
        super.onBackPressed()
    }

    override fun shouldHandleMessage(): Boolean {
        return false
    }

    /**
     * Returns pageSessionId, not the URL loaded in the WebView.
     */
    override fun getCurrentUrl(): String = pageSessionId

    /**
     * Calls the page's onSubFlowResult with the result as one JSON object argument, or with no
     * arguments when s is null; a non-null s must be a JSON object string for JSONObject to parse
     * it.
     */
    private fun notifySubFlowResult(s: String?) {
        (dataBinding as ActivityWebviewBinding).webView.callHandler(
            "onSubFlowResult",
            s?.let {
                arrayOf(JSONObject(it))
            }
        )
    }

    /**
     * Builds the KYC task chain (parse the flow, apply the campaign policy to the flattened module
     * matrix, build pages, fetch enum types for the entry page modules, compose flow data), seeded
     * with the page's callback name under KYC_RESULT_CALLBACK. The reference id from
     * KYCFlowManager is recorded as a KYC entry in referenceIds, so a result stored in
     * MessageRouter is delivered on the next RESUME, and is returned to the page.
     */
    override fun startKycProcess(
        kycFlowJsonString: String?,
        redirectUrl: String?,
        kycResultCallback: String?,
        handler: CompletionHandler<Any?>
    ) {
        val taskChain = TaskChainBuilder.create()
            .withTask(ParseCreditApplicationFlowTask())
            .withTask(PeekTaskWrapper(CampaignShowPolicy(enumTypesHelper)) { moduleMatrix ->
                moduleMatrix.flatten()
            })
            .withTask(ModuleMatrixToPageListTask(ModulePageBuilderImpl(KycTaskHelper.translateKeys(null))))
            .withTask(PeekTaskWrapper(FetchEnumTypesTask(enumTypesHelper)) { result: PageListResult ->
                result.entryPageModules
            })
            .withTask(ComposeFlowDataTask())
            .build(TaskContext(bundleOf("KYC_RESULT_CALLBACK" to kycResultCallback)))
        lifecycleScope.launch {
            val referenceId = KYCFlowManager(this@WebViewActivity)
                .startKycProcess(
                    KycRequest.CommonKycRequest(kycFlowJsonString ?: ""),
                    taskChain,
                    KycFinishedTask()
                ) {
                    // Intermediate PRE_HANDLE_SUCCESS results are held back; any other code is
                    // sent to the page callback right away.
                    if (it["code"] != "PRE_HANDLE_SUCCESS") {
                        callbackKYCResultIfNeeded(JsonUtils.toJson(it))
                    }
                }
            referenceIds[referenceId] = MessageType.MESSAGE_TYPE_KYC
            handler.complete(JSONObject(mapOf("referenceId" to referenceId)))
        }
    }

    /**
     * Calls the page handler named by extra.KYC_RESULT_CALLBACK with the whole status. Example:
     * {"code":"X","extra":{"KYC_RESULT_CALLBACK":"onKyc"}} calls onKyc with that object; without
     * extra or the key nothing is sent.
     */
    private fun callbackKYCResultIfNeeded(status: String?) {
        Timber.d("callbackKYCResultIfNeeded: $status")
        parseJsonToMap(status)?.get("extra")?.let { extraMap ->
            (extraMap as? Map<*, *>)?.get("KYC_RESULT_CALLBACK")?.apply {
                (dataBinding as ActivityWebviewBinding).webView.callHandler(
                    toString(),
                    status?.let {
                        arrayOf(JSONObject(it))
                    }
                )
            }
        }
    }

    /**
     * Stores the handler and launches the contact picker; the pickContactLauncher result completes
     * it with the picked data as JSON.
     */
    override fun registerHandler(handler: CompletionHandler<Any?>) {
        pickContactHandler = handler
        pickContactLauncher.launch()
    }

    /**
     * Stores the handler and launches BindEmailContract with "bindEmail"; the launcher result
     * completes it as JSON.
     */
    override fun reportHandler(handler: CompletionHandler<Any?>) {
        bindEmailHandler = handler
        bindEmailLauncher.launch("bindEmail")
    }

    /**
     * Switched to the UI thread because bridge calls can arrive on another thread; hides the
     * toolbar, divider and bottom bar and goes full screen, which also makes collapseToolbar,
     * expandToolbar and setNavigationBarVisible skip their work.
     */
    fun hideNavigation() {
        runOnUiThread {
            (dataBinding as ActivityWebviewBinding).toolbar.visibility = View.GONE
            (dataBinding as ActivityWebviewBinding).topDivider.visibility = View.GONE
            (dataBinding as ActivityWebviewBinding).layoutBottomBar.gone()
            ScreenUtils.setFullScreen(this)
            ChallengeStateValue.attach((dataBinding as ActivityWebviewBinding).root, false)
        }
    }

    /**
     * Dark mode clears all flags, so SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is off; otherwise that flag
     * requests dark icons. layoutFullScreen adds SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN so content draws
     * under the transparent bar. Nothing changes once the Activity is finishing or destroyed.
     */
    override fun setStateBar(isDarkMode: Boolean, layoutFullScreen: Boolean, color: Int) {
        if (!isDestroyed && !isFinishing) {
            var systemUiVisibility = if (isDarkMode) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (layoutFullScreen) {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            window.decorView?.systemUiVisibility = systemUiVisibility
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }
    }

    /**
     * PAUSE is queued and flushed when the page has loaded; the push listener is removed so OTP
     * pushes only reach a resumed screen.
     */
    override fun onPause() {
        super.onPause()
        addState(State.PAUSE)
        dispatchPendingStates()
        pushEventListener?.remove()
    }

    /**
     * A delivered RESUME also drains pending flow results; a new push listener is registered on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        addState(State.RESUME)
        dispatchPendingStates()
        register3dsOtpEvent()
    }

    /**
     * Starts an IVS verification, with a follow-up task built from taskPath only when one is
     * given. Results other than PRE_HANDLE_SUCCESS go to the page's onSubFlowResult at once; the
     * transaction id is recorded as an IVS entry in referenceIds and returned to the page as
     * referenceId.
     */
    override fun openPage(
        extraJson: String?,
        taskPath: String?,
        bundle: Bundle,
        handler: CompletionHandler<Any?>
    ) {
        val trxId = IVSManager.trigger(
            extraJson,
            bundle,
            object : IVSManager.VerificationListener {
                override fun onResult(data: Map<*, *>) {
                    if (data["code"] != "PRE_HANDLE_SUCCESS") {
                        notifySubFlowResult(JsonUtils.toJson(data))
                    }
                }
            },
            if (!taskPath.isNullOrEmpty()) webTask.create(taskPath) else null
        )
        referenceIds[trxId] = MessageType.MESSAGE_TYPE_IVS
        handler.complete(JSONObject(mapOf("referenceId" to trxId)))
    }

    /**
     * Keeps the load flag and referenceId so a recreated Activity can still deliver queued states
     * and the pending message.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("hasLoadCompleted", hasLoadCompleted)
        outState.putString("referenceId", referenceId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Restore variant for persistable Activities; reads the same keys, falling back to false and
     * null when the bundle is missing.
     */
    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        hasLoadCompleted = savedInstanceState?.getBoolean("hasLoadCompleted") ?: false
        referenceId = savedInstanceState?.getString("referenceId", null)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        hasLoadCompleted = savedInstanceState.getBoolean("hasLoadCompleted")
        referenceId = savedInstanceState.getString("referenceId", null)
    }

    /**
     * EventBus handler on the main thread: re-enables the autofill entry and opens the popup,
     * fetching the address first only when no data is cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowDeliveryPopup(event: ShowDeliveryPopupEvent) {
        webMerchantViewModel.allowShowAutoFill.postValue(true)
        requestAutoFill()
    }

    /**
     * Returns false when the current WebView package exists and is enabled; a null package, no
     * application info or a disabled package all lead to an error toast and a true result to the
     * base class.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        if (WebViewCompat.getCurrentWebViewPackage(this)?.applicationInfo?.enabled == true) {
            return false
        }
        // The system WebView is missing or disabled
        ToastUtils.showToast(getString(R.string.unknown_error))
        return true
    }

    /**
     * Save toggles the current URL and title in the view model; the observer turns each UI model
     * into toasts, the save icon state and the loading dialog.
     */
    private fun initSaveButton() {
        (dataBinding as ActivityWebviewBinding).layoutBottomBar.setSaveClickListener {
            webMerchantViewModel.saveOrRemoveUrl(
                (dataBinding as ActivityWebviewBinding).webView.url,
                (dataBinding as ActivityWebviewBinding).webView.title
            )
        }
        webMerchantViewModel.merchantUiModel.observe(this) {
            // A save shows a toast whose action opens the saved pages; a removal resets the save
            // icon only when it concerns the URL currently shown, but the removal toast appears in
            // either case.
            if (it.isSaved) {
                (dataBinding as ActivityWebviewBinding).layoutBottomBar.setSaveState(true)
                showToastWithAction(
                    getString(R.string.inspiration_item_is_saved),
                    getString(R.string.web_merchant_save_page),
                    50.0f
                ) {
                    showSavedPages()
                }
            } else if (it.isRemoved && it.currentUrl == (dataBinding as ActivityWebviewBinding).webView.url) {
                (dataBinding as ActivityWebviewBinding).layoutBottomBar.setSaveState(false)
            }
            if (it.isRemoved) {
                ToastUtils.showToast(getString(R.string.web_item_is_removed), ToastType.SUC)
            }
            if (it.showLoading) {
                LoadingDialogUtils.showLoading(this)
            } else {
                LoadingDialogUtils.hideLoading()
            }
        }
    }

    /**
     * Sends onResume with the consumed message as one JSON object, or with no arguments when there
     * is none.
     */
    private fun notifyResume(data: String?) {
        (dataBinding as ActivityWebviewBinding).webView.callHandler(
            "onResume",
            data?.let {
                arrayOf(JSONObject(it))
            }
        )
    }

    /**
     * Called only from dispatchPendingStates when a queued PAUSE is flushed.
     */
    private fun notifyPause() {
        (dataBinding as ActivityWebviewBinding).webView.callHandler("onPause", null)
    }

    /**
     * Each receivedAPush event is turned into a fixed OTP_3DS message for the page's
     * onNativeMessage handler on the UI thread, ignored once the Activity is finishing or
     * destroyed; the push payload itself is not forwarded.
     */
    private fun register3dsOtpEvent() {
        pushEventListener = FlutterEvents.registerEventWithData<Any?>("receivedAPush") {
                if (!isFinishing && !isDestroyed) {
                    runOnUiThread {
                        (dataBinding as ActivityWebviewBinding).webView.callHandler(
                            "onNativeMessage",
                            arrayOf(
                                JSONObject(
                                    mapOf(
                                        "type" to "OTP_3DS",
                                        "payload" to mapOf("scenario" to "card_3ds")
                                    )
                                )
                            )
                        )
                    }
                }
        }
    }

    /**
     * Runs on the UI thread so the flag is set and the states queued before loading finished are
     * released in one step.
     */
    fun onPageLoadCompleted() {
        runOnUiThread {
            hasLoadCompleted = true
            dispatchPendingStates()
        }
    }

    /**
     * Ignored in the HIDE_NAVIGATION theme and in full-screen mode, where the toolbar must stay
     * hidden.
     */
    override fun setNavigationBarVisible(show: Boolean) {
        if (navArguments?.uiTheme != "HIDE_NAVIGATION" && !ScreenUtils.isFullScreen(this)) {
            (dataBinding as ActivityWebviewBinding).toolbar.visibility = if (show) View.VISIBLE else View.GONE
            (dataBinding as ActivityWebviewBinding).topDivider.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Stores the flag that makes onBackPressed consult the page's goBack handler.
     */
    override fun setScrollable(enabled: Boolean) {
        jsGoBackEnabled = enabled
    }

    /**
     * An unknown, null or empty guidance type makes valueOf throw, which runCatching turns into
     * null, so the bottom bar stays hidden for that merchant. A known type shows the bar with save
     * and menu buttons, reward entry, payment button and a menu sheet whose saved-pages item opens
     * the saved pages sheet.
     */
    private fun observeMerchantInfo() {
        webMerchantViewModel.onlineMerchantInfo.observe(this) {
            val type = runCatching {
                WebViewBottomBarPaymentOption.valueOf(it.guidanceInfo?.extra?.type ?: "")
            }.getOrNull() ?: return@observe
            (dataBinding as ActivityWebviewBinding).layoutBottomBar.visible()
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.AtomeCardButtonShow,
                params = mapOf(
                    "buttonType" to it.guidanceInfo?.extra?.type.toString(),
                    "afMerchantPlatform" to it.afMerchantPlatform.toString()
                )
            )
            (dataBinding as ActivityWebviewBinding).layoutBottomBar
                .setSaveVisible(true)
            (dataBinding as ActivityWebviewBinding).layoutBottomBar
                .setMenuVisible(true)

            showRewardEntry(it)
            initPaymentButton(type, it)
            initSaveButton()
            (dataBinding as ActivityWebviewBinding).layoutBottomBar
                .setMenuClickListener { _ ->
                    MerchantInfoBottomSheet.show(supportFragmentManager, it)
                        .setListener(object : MerchantInfoBottomSheet.Listener {
                            override fun onSavedPagesClick(view: View) {
                                showSavedPages()
                            }

                            override fun onOutletsClick(view: View) {}

                            override fun onAutofillClick(view: View) {}
                        })
                }
        }
    }

    /**
     * Shows the keyboard-top autofill bar whenever allowShowAutoFill is true; each true value sets
     * the throttled click handler again, which opens autofill and tracks the click.
     */
    private fun observeAutoFill() {
        webMerchantViewModel.allowShowAutoFill.observe(this) {
            (dataBinding as ActivityWebviewBinding).keyboardBinding.keyboardLayout.setKeyboardShowing(it)
            if (it) {
                (dataBinding as ActivityWebviewBinding).keyboardBinding.primaryText.throttleClick {
                    requestAutoFill()
                    AnalyticsTracker.trackEvent(ActionOuterClass.Action.AutofillInfoClick)
                }
            }
        }
    }

    /**
     * Does nothing once the Activity is no longer alive. Cached autofill data opens the popup at
     * once; otherwise the address is fetched, a success passes the address and a failure falls
     * back to profile data, while loading states are ignored.
     */
    private fun requestAutoFill() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        if (autoFillDataMap.isNotEmpty()) {
            showDeliveryPopupView()
            return
        }
        userRepo.fetchAddress().asFlowResource().asLiveData().observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> handleAddressResult(resource.data as Address?)
                Status.FAILED -> handleAddressResult()
                else -> {}
            }
        }
    }

    /**
     * Sets up the toolbar by uiTheme, then wires back icon updates, the close button and the
     * initial title for every theme.
     */
    open fun initToolBar() {
        title = navArguments?.title
        // titleEnabled is true only when the caller passed no explicit title.
        webViewModel.titleEnabled = title == null
        when (navArguments?.uiTheme) {
            "HIDE_NAVIGATION" -> {
                (dataBinding as ActivityWebviewBinding).toolbar.visibility = View.GONE
                (dataBinding as ActivityWebviewBinding).topDivider.visibility = View.GONE
                (dataBinding as ActivityWebviewBinding).layoutBottomBar.gone()
            }

            "BROWSER_STYLE", "CARD_JAGO_WEBVIEW" -> {
                // Merchant info is fetched only with a non-empty merchantBrandId; its result
                // drives observeMerchantInfo.
                if (!navArguments?.merchantBrandId.isNullOrEmpty()) {
                    webMerchantViewModel.fetchMerchantBrandById(navArguments?.merchantBrandId)
                    if (!navArguments?.title.isNullOrEmpty() && !navArguments?.logoImage.isNullOrEmpty()) {
                        // Show the partner loading screen for a moment before the page appears
                        lifecycleScope.launch(Dispatchers.Main) {
                            (dataBinding as ActivityWebviewBinding).merchantLoadingView.apply {
                                setPartnerLogo(navArguments?.logoImage)
                                setTexts(
                                    getString(R.string.webview_taking_you_to),
                                    null,
                                    navArguments?.title ?: ""
                                )
                                setSubtitle(navArguments?.redirectSubTitle)
                            }
                            (dataBinding as ActivityWebviewBinding).merchantLoadingView.visible()
                            // The partner loading overlay stays visible for 2000 ms, then hides
                            // regardless of page progress; it needs both a title and a logo.
                            delay(2000)
                            (dataBinding as ActivityWebviewBinding).merchantLoadingView.gone()
                        }
                    }
                }
                (dataBinding as ActivityWebviewBinding).closeButton.visible()

                (dataBinding as ActivityWebviewBinding).toolbar.setNavigationOnClickListener {
                    // In these themes the navigation icon only acts while backIconVisible is true,
                    // matching the icon being shown or removed below.
                    if (webViewModel.backIconVisible.value == true) {
                        onBackPressed()
                    }
                }
            }

            else -> {
                (dataBinding as ActivityWebviewBinding).toolbar.setNavigationIcon(
                    getDrawable(R.drawable.ic_back_black)
                )
                (dataBinding as ActivityWebviewBinding).closeButton.gone()
                (dataBinding as ActivityWebviewBinding).toolbar.setNavigationOnClickListener {
                    onBackPressed()
                }
                (dataBinding as ActivityWebviewBinding).layoutBottomBar.gone()
            }
        }
        // Only BROWSER_STYLE swaps the icon; showBackIcon prevents resetting it when the value
        // repeats.
        webViewModel.backIconVisible.observe(this) {
            if ("BROWSER_STYLE" == navArguments?.uiTheme) {
                runCatching {
                    if (showBackIcon != it) {
                        (dataBinding as ActivityWebviewBinding).toolbar.setNavigationIcon(
                            if (it) getDrawable(R.drawable.ic_back_black) else null
                        )
                        showBackIcon = it
                    }
                }
            }
        }
        (dataBinding as ActivityWebviewBinding).closeButton.setOnClickListener {
            AnalyticsTracker.trackEvent(ActionOuterClass.Action.CloseInnerBrowserClick)
            finishPage()
        }
        (dataBinding as ActivityWebviewBinding).closeButton.expandTouchArea(48)
        // postValue delivers the title on the main thread later; an empty string is used when no
        // title was passed.
        webViewModel.title.postValue(title ?: "")
    }

    /**
     * Finishes with result 120 carrying the contract type and the read flag, the counterpart of
     * the false result set in handleBack.
     */
    override fun setLoading(isRead: Boolean) {
        val intent = Intent()
        intent.putExtra("CONTRACT_TYPE", navArguments?.contractType)
        intent.putExtra("CONTRACT_READ_RESULT", isRead)
        setResult(120, intent)
        finish()
    }

    /**
     * handleBack sets any contract result and runs back handling; finish then closes the Activity
     * even if that handling stopped elsewhere.
     */
    override fun finishPage() {
        handleBack()
        finish()
    }

    /**
     * Offline package checking is the only data step at start.
     */
    override fun initData() {
        checkOfflinePackage()
    }

    /**
     * Two paths keyed on remote config. With the offline work manager enabled, the current page
     * host selects an offline type, cached state is fetched for analytics and for the loading UI,
     * and a check is forced. Otherwise the view model check runs and worker status is observed for
     * the host. Both need the WebView to already have a URL.
     */
    private fun checkOfflinePackage() {
        // isInitialized guards against injection not having happened yet.
        if (this::iRemoteConfigService.isInitialized && iRemoteConfigService.useOfflineWorkManager()) {
            (dataBinding as ActivityWebviewBinding).webView.url?.let { Uri.parse(it) }?.host?.let { host ->
                val webOfflineName = BridgeConfig.instance.country.getOfflineType(host) ?: return
                // Unknown hosts or offline types without a mode return early, leaving no listeners
                // registered.
                val config = toOfflineMode(webOfflineName)?.key ?: return
                reportOfflineOpen(webOfflineName)
                // The same cached state is delivered to two listeners: one for analytics and one
                // that drives the loading overlay and reload.
                OfflineWorkManager.fetchFromCache(config, OfflineAnalyticsListener)
                OfflineWorkManager.fetchFromCache(config, object : OfflineStateListener(this@WebViewActivity) {
                    private var startMillis = 0L

                    override fun onDownloadStart(mode: OffLineMode, downloadURL: String) {
                        super.onDownloadStart(mode, downloadURL)
                        startMillis = System.currentTimeMillis()
                        (dataBinding as ActivityWebviewBinding).webView.post {
                            (dataBinding as ActivityWebviewBinding).flLoading.visible()
                            KeyboardUtils.hideSoftInput((dataBinding as ActivityWebviewBinding).webView)
                        }
                    }

                    override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
                        super.onComplete(mode, version, path)
                        // webViewClient exists only when arguments were present; without it there
                        // is no page to reload.
                        if (!this@WebViewActivity::webViewClient.isInitialized) {
                            return
                        }
                        val duration = System.currentTimeMillis() - startMillis
                        (dataBinding as ActivityWebviewBinding).webView.postDelayed({
                            if (this@WebViewActivity::webViewClient.isInitialized) {
                                // isUpdated comes from OfflineStateListener; only an updated
                                // package reloads the page with a fresh asset loader for the
                                // current host and reports the duration since the download
                                // started.
                                if (isUpdated) {
                                    (dataBinding as ActivityWebviewBinding).webView.url?.let { url ->
                                        proxyConfig = BridgeConfig.instance.country.getAssetLoader(Uri.parse(url).host)
                                        webViewClient.assetLoader = proxyConfig
                                        (dataBinding as ActivityWebviewBinding).webView.loadUrl(url)
                                    }
                                    reportOfflineUpdated(webOfflineName, duration, "success")
                                }
                                (dataBinding as ActivityWebviewBinding).webView.visible()
                                findViewById<NestedScrollView>(R.id.errorView).gone()
                                (dataBinding as ActivityWebviewBinding).flLoading.gone()
                            }
                        }, 200L)
                    }
                })
                // The true flag is passed with the check after both listeners are in place, so
                // they observe its outcome.
                OfflineWorkManager.check(config, true)
            }
            // Returning here skips the fallback path entirely.
            return
        }
        // Fallback path: the view model runs its own check and worker status is observed below.
        webOfflineViewModel.check()

        (dataBinding as ActivityWebviewBinding).webView.url?.let { Uri.parse(it) }?.host?.let { host ->
            observeOfflineUpdate(host)
        }
    }

    /**
     * Sends the same update to analytics and to OfflineReporter, with the duration in milliseconds
     * and the cached offline version.
     */
    private fun reportOfflineUpdated(offlineName: String, duration: Long, workerState: String?) {
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "type" to "h5_event_loading",
                "offlineType" to offlineName,
                "duration" to duration.toString()
            )
        )
        OfflineReporter.reportEvent(
            offlineName, mapOf(
                "code" to "SUCCESS",
                "scene" to "openWeb",
                "action" to "updated",
                "url" to (dataBinding as ActivityWebviewBinding).webView.url.toString(),
                "workerState" to workerState,
                "duration" to duration.toString(),
                "version" to CommonCache.getInstance().getOfflineVersion(offlineName)
            )
        )
    }

    /**
     * Observes worker status for this host's offline type and reloads the page when a new version
     * arrives.
     */
    private fun observeOfflineUpdate(host: String) {
        val webOfflineName = BridgeConfig.instance.country.getOfflineType(host) ?: return
        var cachedVersion: String? = CommonCache.getInstance().getOfflineVersion(webOfflineName)
        reportOfflineOpen(webOfflineName)
        var startMillis = System.currentTimeMillis()
        // Earlier observers are removed first, so a retry from showErrorView2 does not stack
        // observers on the same LiveData.
        WorkerManager.getInstance().statusLiveData.removeObservers(this)
        WorkerManager.getInstance().statusLiveData.observe(this) { workerStates ->
            val state = workerStates[webOfflineName] ?: return@observe
            // Compares against the version recorded at start or at the last reload, so a repeated
            // success for the same version does not reload again.
            val isSameVersion = cachedVersion == CommonCache.getInstance().getOfflineVersion(webOfflineName)
            webOfflineViewModel.onMergeErrors(workerStates)
            val status = state.status
            Timber.d("ShopApp WorkerManager: webView: ${workerStates[webOfflineName]?.status}, msg = ${workerStates[webOfflineName]?.message}")
            // A new version reloads the current URL with a new asset loader after 200 ms and hides
            // the error and loading views; cachedVersion is updated first.
            if (status == "success" && !isSameVersion) {
                val now = System.currentTimeMillis()
                cachedVersion = CommonCache.getInstance().getOfflineVersion(webOfflineName)
                Timber.d("ShopApp WorkerManager: webViewSuccess")
                (dataBinding as ActivityWebviewBinding).webView.postDelayed({
                    if (this::webViewClient.isInitialized) {
                        (dataBinding as ActivityWebviewBinding).webView.url?.let {
                            proxyConfig = BridgeConfig.instance.country.getAssetLoader(Uri.parse(it).host)
                            webViewClient.assetLoader = proxyConfig
                            (dataBinding as ActivityWebviewBinding).webView.loadUrl(it)
                        }
                        (dataBinding as ActivityWebviewBinding).webView.visible()
                        findViewById<NestedScrollView>(R.id.errorView).gone()
                        (dataBinding as ActivityWebviewBinding).flLoading.gone()
                    }
                }, 200L)
                reportOfflineUpdated(webOfflineName, now - startMillis, status)
            } else if (status == "working") {
                (dataBinding as ActivityWebviewBinding).flLoading.visible()
                KeyboardUtils.hideSoftInput(this)
                startMillis = System.currentTimeMillis()
            } else {
                (dataBinding as ActivityWebviewBinding).flLoading.gone()
                reportOfflineUpdated(webOfflineName, System.currentTimeMillis() - startMillis, status)
            }
        }
    }

    /**
     * Shows the progress bar for every value below 100 and hides it at exactly 100.
     */
    private fun updateProgress(newProgress: Int) {
        with(dataBinding as ActivityWebviewBinding) {
            progressBar.progress = newProgress
            if (newProgress != 100) {
                progressBar.setGone(false)
            } else {
                progressBar.setGone(true)
            }
        }
    }

    /**
     * A pending PaymentMethodAsset callback wins: it is returned with RESULT_OK together with the
     * completion data, an empty bundle when data is null. Without it, data gives RESULT_OK and
     * null gives RESULT_CANCELED; the screen finishes in every case.
     */
    override fun restoreState(data: Bundle?) {
        val paymentMethod = PaymentServiceRouter.getPaymentManagementCenter().takePendingCallback("PaymentMethodAsset")
        if (paymentMethod is Serializable) {
            val result = Intent().apply {
                putExtra("PaymentMethodAsset", paymentMethod)
                putExtra("complete", data ?: bundleOf())
            }
            finishWithResult(Activity.RESULT_OK, result)
        } else {
            if (data != null) {
                val result = Intent().apply {
                    putExtra("complete", data)
                }
                setResult(Activity.RESULT_OK, result)
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
        }
        finish()
    }

    private fun handleCardButtonClicked(
        type: WebViewBottomBarPaymentOption,
        merchantInfo: OnlineMerchantInfo
    ) {
        when (type) {
            // Deep links are handled on the IO dispatcher; this option uses a fixed entry link,
            // while the VA and BMI apply options use the deeplink from the merchant's guidance
            // info.
            WebViewBottomBarPaymentOption.MHP_APPLY_FOR_ATOME_CARD -> lifecycleScope.launch(
                Dispatchers.IO
            ) {
                deepLinkHandler.handleUrl(
                    "https://app.shop.example/entry?q=eyJ0eXBlIjoiRklOQU5DSUFMX0NBUkQiLCJzdGF0dXMiOiJFTkFCTEVEIiwicXVlcnkiOnt9LCJjb3VudHJ5Q29kZSI6IlNHIn0%3D"
                )
            }

            WebViewBottomBarPaymentOption.MHP_PAY_WITH_ATOME_CARD -> {
                // With cards enabled for the country the user's CARD details open; otherwise a
                // sheet to link a card is shown.
                if (BridgeConfig.instance.country.isCardEnabled()) {
                    showCardInfo("CARD")
                } else {
                    LinkAtomeCardBottomSheet.showSheet(supportFragmentManager)
                }
            }

            WebViewBottomBarPaymentOption.MHP_PAY_WITH_ATOME_VA_PAYLATER,
            WebViewBottomBarPaymentOption.MHP_APPLY_FOR_ATOME_VA_PAYLATER -> lifecycleScope.launch(
                Dispatchers.IO
            ) {
                deepLinkHandler.handleUrl(merchantInfo.guidanceInfo?.deeplink)
            }

            WebViewBottomBarPaymentOption.MHP_PAY_WITH_BMI_CARD -> showCardInfo("BMI_CARD")

            WebViewBottomBarPaymentOption.MHP_APPLY_FOR_BMI_CARD -> lifecycleScope.launch(
                Dispatchers.IO
            ) {
                deepLinkHandler.handleUrl(merchantInfo.guidanceInfo?.deeplink)
            }

            // No action: this option is handled by the dedicated button revealed in
            // initPaymentButton.
            WebViewBottomBarPaymentOption.MHP_PAY_WITH_ATOME -> {
            }
        }
    }

    /**
     * Uses the first card of the user whose productLine matches; nothing opens when there is none.
     */
    private fun showCardInfo(productLine: String) {
        val cardInfo = userRepo.getUserInfo()?.cardInfoList?.firstOrNull {
            it.productLine == productLine
        }
        if (cardInfo != null) {
            AtomeCardInfoBottomSheet.show(supportFragmentManager, cardInfo)
        }
    }

    /**
     * A fetched address replaces all cached autofill data. Without one, profile data is used only
     * when name, mobile number and email are all non-blank; otherwise nothing is filled and no
     * popup opens.
     */
    private fun handleAddressResult(address: Address? = null, showDeliveryView: Boolean = false) {
        if (address == null) {
            // Fall back to the personal info of the user profile
            val fullName = userRepo.getUserInfo()?.personalInfo?.fullName
            val mobileNumber = userRepo.getUserInfo()?.personalInfo?.mobileNumber
            val email = userRepo.getUserInfo()?.personalInfo?.email
            if (!fullName.isNullOrBlank() && !mobileNumber.isNullOrBlank() && !email.isNullOrBlank()) {
                // Example: "Ana Maria Lee" gives familyName "Ana Maria" and givenName "Lee"; a
                // single word such as "Ana" fills both givenName and fullName with "Ana".
                if (fullName.contains(" ")) {
                    autoFillDataMap["familyName"] = fullName.substringBeforeLast(" ")
                    autoFillDataMap["givenName"] = fullName.substringAfterLast(" ")
                } else {
                    autoFillDataMap["givenName"] = fullName
                    autoFillDataMap["fullName"] = fullName
                }
                autoFillDataMap["tel"] = mobileNumber
                autoFillDataMap["email"] = email
                showDeliveryPopupView(showDeliveryView)
            }
        } else {
            autoFillDataMap.clear()
            autoFillDataMap.putAll(address.convertToMap())
            showDeliveryPopupView(showDeliveryView)
        }
    }

    /**
     * Returns the URLs one entry before and after the current history position. Example: three
     * entries with currentIndex 1 give back from index 0 and forward from index 2; an empty
     * history returns an empty map.
     */
    private fun getHistoryUrls(): MutableMap<String, String?> {
        val map: MutableMap<String, String?> = mutableMapOf()
        val historyList: WebBackForwardList = (dataBinding as ActivityWebviewBinding)
            .webView.copyBackForwardList()
        if (historyList.size != 0) {
            val currentIndex = historyList.currentIndex
            val backItem: WebHistoryItem? = historyList.getItemAtIndex(currentIndex - 1)
            val forwardItem: WebHistoryItem? = historyList.getItemAtIndex(currentIndex + 1)
            map["back"] = backItem?.url
            map["forward"] = forwardItem?.url
        }
        return map
    }

    /**
     * Applies showConstraints, which ties the divider, web content wrapper and progress bar to the
     * parent top, so the content moves up over the toolbar area; skipped in full-screen mode.
     */
    private fun collapseToolbar() {
        if (!ScreenUtils.isFullScreen(this)) {
            TransitionManager.beginDelayedTransition((dataBinding as ActivityWebviewBinding).rootLayout)
            showConstraints.applyTo((dataBinding as ActivityWebviewBinding).rootLayout)
        }
    }

    /**
     * Applies hideConstraints, which puts the divider and progress bar below the toolbar and the
     * content below the divider, giving the toolbar its space back; skipped in full-screen mode.
     */
    private fun expandToolbar() {
        if (!ScreenUtils.isFullScreen(this)) {
            TransitionManager.beginDelayedTransition((dataBinding as ActivityWebviewBinding).rootLayout)
            hideConstraints.applyTo((dataBinding as ActivityWebviewBinding).rootLayout)
        }
    }

    /**
     * Secure mode is turned on before the open-popup check, while the popup shows personal data;
     * only cancel turns it off again. Confirm sends the data to the page and re-enables the
     * autofill bar; cancel clears autoFillShowing, re-enables the bar and tracks the cancel.
     */
    private fun showDeliveryPopupView(showDeliveryView: Boolean = false) {
        setSecureEnabled(true)
        if (autoFillShowing) {
            return
        }
        autoFillShowing = true
        webMerchantViewModel.allowShowAutoFill.postValue(false)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                DeliveryAddressPopup(this, showDeliveryView, autoFillDataMap, {
                    autoFill()
                    webMerchantViewModel.allowShowAutoFill.postValue(true)
                }, {
                    autoFillShowing = false
                    webMerchantViewModel.allowShowAutoFill.postValue(true)
                    AnalyticsTracker.trackEvent(ActionOuterClass.Action.AutofillInfoCancel)
                    setSecureEnabled(false)
                })
            ).show()
    }

    /**
     * Records an open of an offline-backed page in analytics and OfflineReporter with the current
     * cached version.
     */
    private fun reportOfflineOpen(webOfflineName: String) {
        val version = CommonCache.getInstance().getOfflineVersion(webOfflineName)

        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "type" to "open_offline_webview",
                "offlineType" to webOfflineName,
                "version" to version
            )
        )
        OfflineReporter.reportEvent(
            webOfflineName, mapOf(
                "code" to "SUCCESS",
                "scene" to "openWeb",
                "action" to "open",
                "url" to (dataBinding as ActivityWebviewBinding).webView.url.toString(),
                "version" to version
            )
        )
    }

    /**
     * Sends the whole autoFillDataMap as one argument to the page's autoFill handler.
     */
    private fun autoFill() {
        AnalyticsTracker.trackEvent(ActionOuterClass.Action.AutofillInfoConfirm)
        (dataBinding as ActivityWebviewBinding).webView.callHandler(
            "autoFill",
            arrayOf<Any>(autoFillDataMap)
        )
    }

    /**
     * Uses the cached config when present; otherwise waits for the main view model's response and
     * caches it for later screens.
     */
    private fun loadJsConfig() {
        cachedConfig = CommonCache.getInstance().getJsConfig()
        if (cachedConfig.isBlank()) {
            mainViewModel.mainLiveData.observe(this) {
                // A response body can only be read once
                val config = it.string()
                cachedConfig = config
                CommonCache.getInstance().saveJsConfig(config)
            }
        }
    }

    /**
     * Evaluates whatever config is cached, an empty string when nothing has loaded yet.
     */
    fun executeJsConfig() {
        jsEvaluator.evaluateJs(cachedConfig)
    }

    fun updateReferenceId(referenceId: String) {
        this.referenceId = referenceId
    }

    /**
     * The back icon shows only when canGoBack is exactly true; null counts as false.
     */
    fun updateCanGoBack(canGoBack: Boolean?, canGoForward: Boolean?) {
        webViewModel.backIconVisible.postValue(canGoBack == true)
    }

    /**
     * In BROWSER_STYLE each loaded page rebuilds the scroll constraints and sets the save icon
     * from whether the URL is a saved favourite page.
     */
    open fun onPageLoaded() {
        if ("BROWSER_STYLE" == navArguments?.uiTheme) {
            initScrollBehavior()
            val page = webMerchantViewModel.findFavoritePageByUrl((dataBinding as ActivityWebviewBinding).webView.url)
            (dataBinding as ActivityWebviewBinding).layoutBottomBar.setSaveState(page != null)
        }
    }

    /**
     * Expands the toolbar and swaps the WebView for the error view. Retry repeats the offline
     * check, reloads the current URL and shows the WebView again.
     */
    fun showErrorView2() {
        expandToolbar()
        val errorView = findViewById<NestedScrollView>(R.id.errorView)
        (dataBinding as ActivityWebviewBinding).webView.invisible()
        errorView.visible()
        findViewById<Button>(R.id.bt_retry).setOnClickListener {
            checkOfflinePackage()
            (dataBinding as ActivityWebviewBinding).webView.loadUrl((dataBinding as ActivityWebviewBinding).webView.url.toString())
            (dataBinding as ActivityWebviewBinding).webView.visible()
            errorView.gone()
        }
    }

    fun hideProgressBar() {
        (dataBinding as ActivityWebviewBinding).progressBar.gone()
    }

    fun showProgressBar() {
        (dataBinding as ActivityWebviewBinding).progressBar.visible()
    }

    /**
     * While a transparent sheet is shown, states are dropped instead of queued.
     */
    protected fun addState(state: State) {
        if (!paused) {
            pendingStates.add(state)
        }
    }

    // States are delivered to the page only after it has finished loading
    protected fun dispatchPendingStates() {
        // Example: a PAUSE and a RESUME queued before loading finishes are held, and
        // onPageLoadCompleted later sends onPause then onResume in that order. RESUME also drains
        // every referenceIds entry, removing its MessageRouter message and routing the data to
        // onSubFlowResult for IVS or the KYC callback for KYC.
        if (hasLoadCompleted) {
            for (state in pendingStates) {
                when (state) {
                    State.RESUME -> {
                        notifyResume(referenceId?.let { MessageRouter.getInstance().consumeMessage(it) })
                        val iterator = referenceIds.entries.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next()
                            val data: String? = MessageRouter.getInstance().removeMessage(entry.key)
                            when (entry.value) {
                                MessageType.MESSAGE_TYPE_IVS -> notifySubFlowResult(data)
                                MessageType.MESSAGE_TYPE_KYC -> callbackKYCResultIfNeeded(data)
                            }
                            iterator.remove()
                        }
                    }

                    State.PAUSE -> {
                        notifyPause()
                    }
                }
            }
            // The queue is cleared only after a flush; until loading completes states keep
            // building up.
            pendingStates.clear()
        }
    }

    /**
     * Restarts the timeout on every call. Example: a config value of 5 gives 5000 ms, so five
     * seconds without a new URL event end collection as a timeout.
     */
    private fun startUrlCollectionTimeout() {
        cancelJobIfActive(urlTimeoutJob)
        val timeoutMillis: Long = iRemoteConfigService.cashbackCollectUrlsTimeout() * 1000L
        urlTimeoutJob =
            lifecycleScope.launch(Dispatchers.Main) {
                delay(timeoutMillis)
                finishUrlCollection(true)
            }
    }

    /**
     * Each URL event restarts the timeout and adds the URL once; a FINISHED event cancels the
     * timer and ends collection as a success. Events after collection has ended are ignored.
     */
    protected open fun onUrlLoadEvent(event: UrlLoadEvent) {
        if (!urlCollecting) {
            return
        }
        startUrlCollectionTimeout()
        if (urlChain.add(event.url)) {
            Timber.tag("robin").d("URL collected: ${event.stage}:${event.url}, total=${urlChain.size}")
        }
        if (event.stage == UrlLoadEvent.Stage.FINISHED) {
            cancelJobIfActive(urlTimeoutJob)
            finishUrlCollection(false)
        }
    }

    /**
     * Reports the chain and clears it; later timeouts or events return early.
     */
    private fun finishUrlCollection(isTimeout: Boolean) {
        if (!urlCollecting) {
            return
        }
        // Cleared before reporting so the chain is reported only once
        urlCollecting = false

        reportUrlChain(isTimeout)
        urlChain.clear()
    }

    /**
     * The merchant chain is sent only with a non-empty merchantBrandId and at least one URL; the
     * debug event is tracked in every case, with success as the opposite of timeout and the
     * timeout in milliseconds.
     */
    private fun reportUrlChain(isTimeout: Boolean) {
        val merchantBrandId = navArguments?.merchantBrandId
        val url = navArguments?.url ?: ""
        Timber.tag("robin").d("URL chain report: urls=${urlChain.joinToString(", ")}, isTimeout=$isTimeout")
        if (!merchantBrandId.isNullOrEmpty() && urlChain.isNotEmpty()) {
            webViewModel.afMerchantUrlLoadChain(
                merchantBrandId,
                url,
                urlChain.toMutableList()
            )
        }
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "type" to "cashback_url_chain_collection",
                "trackingUrl" to url,
                "isSuccess" to (!isTimeout).toString(),
                "isTimeout" to isTimeout.toString(),
                "timeoutConfig" to (iRemoteConfigService.cashbackCollectUrlsTimeout() * 1000).toString()
            )
        )
    }

    /**
     * Both sets start from the current layout; hideConstraints pins the views under the toolbar
     * and showConstraints pins them to the parent top. The scroll listener is attached only after
     * both exist, since it applies them.
     */
    private fun initScrollBehavior() {
        hideConstraints.clone((dataBinding as ActivityWebviewBinding).rootLayout)
        showConstraints.clone((dataBinding as ActivityWebviewBinding).rootLayout)
        with(hideConstraints) {
            connect(R.id.topDivider, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.BOTTOM)
            connect(R.id.webview_wrapper, ConstraintSet.TOP, R.id.topDivider, ConstraintSet.BOTTOM)
            connect(R.id.progress_bar, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.BOTTOM)
        }
        with(showConstraints) {
            connect(R.id.topDivider, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.webview_wrapper, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.progress_bar, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        }
        (dataBinding as ActivityWebviewBinding).webView.scrollListener = scrollListener
    }
}
