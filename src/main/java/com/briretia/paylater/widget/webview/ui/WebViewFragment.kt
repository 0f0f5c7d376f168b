/*
 * Hosts an H5 page in a WebView and connects it to native features: toolbar themes, a JS bridge,
 * offline resource refreshes, a file picker, and the IVS and KYC sub-flows. When the page asks to
 * start a sub-flow, openPage or startKycProcess registers the returned id in referenceIds and
 * answers the page at once with that id. The actual results are pulled from MessageRouter later,
 * when a RESUME entry is flushed. Lifecycle events are queued in pendingStates and only replayed
 * once reload() has marked the page loaded. hasLoadCompleted, referenceId and referenceIds are
 * saved and restored with the instance state so that pending callbacks survive recreation.
 */
package com.briretia.paylater.widget.webview.ui

import session.AnalyticsSession
import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewAssetLoader
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.router.MessageType
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.expandTouchArea
import com.briretia.core.utils.getDrawable
import com.briretia.core.utils.hide
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.show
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
import com.briretia.paylater.moudle.kyc.task.KycRequest
import com.briretia.paylater.moudle.kyc.task.KycTaskHelper
import com.briretia.paylater.moudle.kyc.task.ModuleMatrixToPageListTask
import com.briretia.paylater.moudle.kyc.task.ModulePageBuilderImpl
import com.briretia.paylater.moudle.kyc.task.CampaignShowPolicy
import com.briretia.paylater.moudle.kyc.task.PageListResult
import com.briretia.paylater.moudle.kyc.task.ParseCreditApplicationFlowTask
import com.briretia.paylater.moudle.kyc.task.PeekTaskWrapper
import com.briretia.paylater.moudle.kyc.task.TaskChain
import com.briretia.paylater.moudle.kyc.task.TaskChainBuilder
import com.briretia.paylater.moudle.kyc.task.TaskContext
import com.briretia.paylater.moudle.main.ui.parseJsonToMap
import com.briretia.paylater.utils.ChallengeStateValue
import com.briretia.paylater.weboffline.OfflineAnalyticsListener
import com.briretia.paylater.weboffline.OfflineStateListener
import com.briretia.paylater.weboffline.OfflineReporter
import com.briretia.paylater.weboffline.WebOfflineViewModel
import com.briretia.paylater.widget.webview.WebViewDialogMarker
import com.briretia.paylater.widget.webview.common.JsBridgeFacade
import com.briretia.paylater.work.WorkerManager
import app.databinding.WebKeyboardBinding
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import mobileservice.AppSettings
import services.ContractPageData
import timber.log.Timber
import app.webpage.WebPageListener
import wendu.dsbridge.CompletionHandler

/**
 * Abstract base for web screens. Subclasses can change setupToolbar, isLifecycleEnabled and
 * sendSubFlowResult, and the class itself serves as both the WebView client callbacks and the file
 * chooser listener.
 */
abstract class WebViewFragment: WebViewFragmentBase<WebKeyboardBinding>(),
    CustomWebViewClient.WebViewCallbacks,
    WebChromeClientWrapper.FileChooserListener {

    /**
     * Most of the injected services are only handed to JsBridgeFacade in createBridgeConfig.
     * webOfflineViewModel and iRemoteConfigService decide the offline refresh path in onViewReady.
     */
    @Inject lateinit var webOfflineViewModel: WebOfflineViewModel
    @Inject lateinit var globalConfigUtil: GlobalConfigUtil
    @Inject lateinit var appsFlyer: AttributionManager
    @Inject lateinit var deviceInfoService: DeviceInfoService
    @Inject lateinit var userRepo: UserRepo
    @Inject override lateinit var deepLinkHandler: DeepLinkHandler
    @Inject lateinit var iMobileService: AppSettings
    @Inject lateinit var paymentIntent: PaymentIntentHelper
    @Inject lateinit var enumTypesHelper: EnumTypesHelper
    @Inject lateinit var iRemoteConfigService: ContractPageData
    @Inject lateinit var moEngageManager: AnalyticsSession


    /**
     * Holds the back-icon visibility last applied in BROWSER_STYLE so the icon is only replaced on
     * a change. Because it starts false, a first false emission leaves the toolbar's icon
     * untouched.
     */
    private var lastBackIconVisible = false

    // 记录是否已经完成页面加载
    private var hasLoadCompleted = false
    /**
     * Set through onReferenceIdFound. On each flushed RESUME its message is taken with
     * consumeMessage and passed to the page's onResume handler. It is not cleared here.
     */
    private var referenceId: String? = null

    /**
     * Built lazily, so repeated createBridgeConfig calls share a single facade.
     */
    private var jsBridgeFacade: JsBridgeFacade? = null
    @Inject lateinit var webTask: WebTaskFactory

    // 存储待处理的回调 Map<referenceId, type>
    private var referenceIds = mutableMapOf<String, MessageType>()

    // 存储待处理的状态
    protected val pendingStates = mutableListOf<State>()

    /**
     * Queue entries for lifecycle events. They are replayed in the order they were added once the
     * page counts as loaded.
     */
    enum class State {
        RESUME, PAUSE
    }

    /**
     * requestInterceptor returns whatever this field holds when it is read. Replacing it before a
     * loadUrl call makes that load go through a freshly created loader, which is why initData,
     * retry and both offline-update paths recreate it first.
     */
    protected var assetLoader: WebViewAssetLoader = BridgeConfig.getInstance().country.createAssetLoader()

    override fun onPageFinished2(view: WebView?, url: String?) {
    }

    override fun initViewBinding(binding: WebKeyboardBinding) {}

    override fun getLayoutId(): Int = R.layout.fragment_webview

    override val requestInterceptor: WebViewAssetLoader
        get() = assetLoader

    /**
     * The loader is replaced before super.initData so that anything the base class reads through
     * requestInterceptor during that call sees the new instance. The toolbar and the open report
     * follow.
     */
    override fun initData() {
        assetLoader = BridgeConfig.getInstance().country.createAssetLoader()
        super.initData()
        setupToolbar()
        reportOpenOffline()
    }

    override val activity2: Activity
        get() = requireActivity()

    /**
     * The fragment's own title wins over the page's: if getTitleText returns "Help" while the page
     * title is "Home", "Help" is shown. Only a null from getTitleText lets the page title through.
     */
    override fun createPageListener(): WebPageListener {
        return object : WebPageListener() {
            override fun onTitleChanged(title: String?) {
                super.onTitleChanged(title)
                // 标题变化时更新，优先使用传入的标题
                val document = getTitleText()
                dataBinding.titleText.text = document ?: title
            }
        }
    }

    /**
     * The `!!` cannot fail because the field is assigned just above when it was null. The same
     * facade is returned on every call.
     */
    override fun createBridgeConfig(): WebViewDialogMarker {
        if (jsBridgeFacade == null) {
            jsBridgeFacade = JsBridgeFacade(
                this,
                deepLinkHandler,
                getWebView(),
                globalConfigUtil,
                appsFlyer,
                deviceInfoService,
                iMobileService,
                userRepo,
                requireActivity(),
                paymentIntent,
                enumTypesHelper,
                moEngageManager
            )
        }
        return jsBridgeFacade!!
    }

    // The page's close: the fragment ends its activity, as a back press with no history does.
    override fun finishPage() = finishActivity()

    override fun onReferenceIdFound(referenceId: String) {
        this.referenceId = referenceId
    }

    /**
     * Empty when there are no web arguments or no sourceUrl. currentUrl2 below follows the same
     * rule for url.
     */
    override val deepLinkUrl: String get() = getWebArguments()?.sourceUrl?:""

    override val currentUrl2: String get() = getWebArguments()?.url?:""

    /**
     * The fragment itself implements CustomWebViewClient.WebViewCallbacks, so the client reports
     * page events straight to these overrides.
     */
    override fun getWebViewClientConfig(): CustomWebViewClient.WebViewCallbacks {
        return this
    }

    override fun createPickerConfig(): WebChromeClientWrapper.FileChooserListener {
        return this
    }

    /**
     * The token is handed to the view model's handleWebPayment. Nothing is shown here.
     */
    override fun onTokenReceived(token: String) {
        getWebViewModel().handleWebPayment(token)
    }

    /**
     * Swaps the WebView for the error layout. The throttled retry listener is set again on every
     * main-frame error.
     */
    override fun onMainFrameError() {
        dataBinding.loadErrorLayout.root.show()
        getWebViewController()?.setErrorViewVisible(false)
        getWebView().hide()
        dataBinding.loadErrorLayout.btnRetry.setThrottledClickListener { onRetryClick(it) }
    }

    /**
     * Reruns onViewReady, which registers the offline listeners or the status observer again, and
     * replaces the loader before reloading the current URL. The WebView container is shown again
     * and the error layout hidden.
     */
    private fun onRetryClick(view: View) {
        onViewReady()
        assetLoader = BridgeConfig.getInstance().country.createAssetLoader()
        getWebView().loadUrl(getWebView().url.toString())
        getWebViewContainer().show()
        dataBinding.loadErrorLayout.root.hide()
    }

    /**
     * Sends two open events, a debug analytics event and an offline report, each carrying the
     * cached "h5" resource version.
     */
    private fun reportOpenOffline() {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "type" to "open_offline_webview",
                "offlineType" to "h5",
                "version" to CommonCache.getInstance().getResourceVersionByType("h5")
            ))
        OfflineReporter.reportEvent("h5", mapOf(
            "code" to "SUCCESS",
            "scene" to "openWeb",
            "action" to "open",
            "url" to getWebView().url.toString(),
            "version" to CommonCache.getInstance().getResourceVersionByType("h5")
        ))
    }

    /**
     * Chooses one of two refresh paths. The isInitialized check keeps the lateinit config service
     * from being read before injection; if it is uninitialised or its flag is off, the
     * WorkerManager path is used.
     */
    override fun onViewReady() {
        val offlineEnabled = ::iRemoteConfigService.isInitialized && iRemoteConfigService.useOfflineWorkManager()
        if (offlineEnabled) {
            registerOfflineListener()
        }else {
            webOfflineViewModel.check()
            // Captured once per onViewReady call, so the reported duration runs from this call
            // until the matching update arrives.
            val startTime = System.currentTimeMillis()
            var resourceLocalVersion = CommonCache.getInstance().webResourceVersion

            // The status observer is only attached when the current URL contains the offline host.
            // Other pages never reload on package updates.
            getWebView().url?.takeIf {
                it.contains(BridgeConfig.getInstance().country.getOfflineHost())
            }?.let {
                // Removing earlier observers first keeps repeated onViewReady calls, for example
                // from retry, from stacking duplicate reload handlers.
                WorkerManager.getInstance().statusLiveData.removeObservers(this)
                WorkerManager.getInstance().statusLiveData.observe(this) { result ->
                    val webViewMsg = result["h5"]
                    Timber.d("Atome WorkerManager: webView: ${webViewMsg?.status}, msg = ${webViewMsg?.message}")
                    // Reloads only on success with a version that differs from the snapshot, and
                    // then updates the snapshot. With snapshot "5", a success with cache "6"
                    // reloads and stores "6"; a later success still at "6" is ignored.
                    if (webViewMsg?.status == "success" && resourceLocalVersion != CommonCache.getInstance().webResourceVersion) {
                        resourceLocalVersion = CommonCache.getInstance().webResourceVersion
                        Timber.d("Atome WorkerManager: webViewSuccess")
                        // 离线包已更新
                        // useOffline 只能在相同的url生效, 重新加载需要更换assetLoader
                        assetLoader = BridgeConfig.getInstance().country.createAssetLoader()
                        getWebViewContainer().show()
                        getWebView().url?.let { url -> getWebView().loadUrl(url) }
                        dataBinding.loadErrorLayout.root.hide()
                        dataBinding.loadingFrame.hide()
                        val duration = System.currentTimeMillis() - startTime
                        reportOfflineLoad("h5", duration, webViewMsg?.status.toString())
                    }
                }
            }
        }
    }

    // 注册离线包监听并启动离线包更新
    private fun registerOfflineListener() {
        // Both listeners are registered for "web" before check starts the update, so they are in
        // place to receive its callbacks.
        OfflineWorkManager.fetchFromCache("web", OfflineAnalyticsListener)
        OfflineWorkManager.fetchFromCache("web", object : OfflineStateListener(this) {
            // Set when a download starts. onComplete measures the reported load duration from this
            // value.
            private var startTime = 0L

            override fun onDownloadStart(mode: OffLineMode, downloadURL: String) {
                super.onDownloadStart(mode, downloadURL)
                startTime = System.currentTimeMillis()
            }

            // Reload and reporting happen only when isUpdated is true. The container, error layout
            // and loading frame are restored on every completion, updated or not.
            override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
                super.onComplete(mode, version, path)
                if (isUpdated) {
                    assetLoader = BridgeConfig.getInstance().country.createAssetLoader()
                    getWebView().url?.let { url -> getWebView().loadUrl(url) }
                    reportOfflineLoad("h5", System.currentTimeMillis() - startTime, "success")
                }
                getWebViewContainer().show()
                dataBinding.loadErrorLayout.root.hide()
                dataBinding.loadingFrame.hide()
            }
        })
        OfflineWorkManager.check("web", true)
    }

    /**
     * Sends the same duration, as a string, to both the analytics event and the offline report,
     * together with the cached version for the given type.
     */
    private fun reportOfflineLoad(type: String, duration: Long, statusMsg: String) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "type" to "h5_event_loading",
                "offlineType" to type,
                "duration" to duration.toString(),
            ))
        OfflineReporter.reportEvent(type, mapOf(
            "code" to "SUCCESS",
            "scene" to "openWeb",
            "action" to "updated",
            "workState" to statusMsg,
            "duration" to duration.toString(),
            "version" to CommonCache.getInstance().getResourceVersionByType(type),
        ))
    }

    /**
     * Has no effect under the HIDE_NAVIGATION theme, and none while the activity is full screen.
     * Otherwise it shows or hides the toolbar and its divider together.
     */
    override fun setRefreshEnabled(enable: Boolean) {
        if (getWebArguments()?.uiTheme == "HIDE_NAVIGATION") {
            return
        }
        requireActivity().takeIf { !ScreenUtils.isFullScreen(it) }?.let {
            dataBinding.toolbar.visibility = if (enable) View.VISIBLE else View.GONE
            dataBinding.topDivider.visibility = if (enable) View.VISIBLE else View.GONE
        }
    }

    /**
     * Treated as the signal that the page has loaded: it marks the page loaded on the UI thread,
     * which releases queued states. It does nothing while the fragment has no activity.
     */
    override fun reload() {
        activity?.runOnUiThread {
            markPageLoaded()
        }
    }

    override fun getWebViewContainer(): ViewGroup {
        return dataBinding.webContainer
    }

    /**
     * The chooser's own launch result is returned to the chrome client as the handled flag.
     */
    override fun onFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<*>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return FileChooserCallback(filePathCallback, fileChooserParams).launchFileChooser()
    }

    /**
     * The theme chooses the toolbar. TRANSPARENT and HIDE_NAVIGATION hide it, with TRANSPARENT
     * also clearing the WebView background. BROWSER_STYLE shows the close button and leaves the
     * back icon to the view model. Every other value gets a fixed back icon and a hidden close
     * button.
     */
    open fun setupToolbar() {
        dataBinding.titleText.text = getTitleText()
        when (getWebArguments()?.uiTheme) {
            "TRANSPARENT" -> {
                dataBinding.toolbar.visibility = View.GONE
                dataBinding.topDivider.visibility = View.GONE
                getWebView().setBackgroundColor(Color.TRANSPARENT)
            }
            "HIDE_NAVIGATION" -> {
                dataBinding.toolbar.visibility = View.GONE
                dataBinding.topDivider.visibility = View.GONE
            }
            "BROWSER_STYLE" -> {
                dataBinding.closeButton.show()
                dataBinding.toolbar.setNavigationOnClickListener {
                    onBrowserBackClick(it)
                }
            }
            else -> {
                dataBinding.toolbar.navigationIcon = getDrawable(R.drawable.ic_back_black)
                dataBinding.closeButton.hide()
                dataBinding.toolbar.setNavigationOnClickListener {
                    onBackClick(it)
                }
            }
        }
        // Observed under every theme, but updateNavigationIcon returns early for anything other
        // than BROWSER_STYLE.
        getWebViewModel().backIconVisible.observe(this) { visible ->
            updateNavigationIcon(visible)
        }

        dataBinding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
        // Enlarges the close button's touch area by 48.
        dataBinding.closeButton.expandTouchArea(48)
    }

    private fun onBackClick(view: View) {
        handleBack()
    }

    /**
     * Back taps are ignored while the view model says the back icon is hidden; a null value counts
     * as hidden.
     */
    private fun onBrowserBackClick(view: View) {
        if (getWebViewModel().backIconVisible.value == true) {
            onBackClick(view)
        }
    }

    private fun updateNavigationIcon(visible: Boolean?) {
        if (getWebArguments()?.uiTheme != "BROWSER_STYLE") {
            return
        }

        // A null visible makes `visible!!` throw, and runCatching swallows it. In that case the
        // icon and the cached state stay as they were.
        runCatching {
            if (lastBackIconVisible == visible) return@runCatching

            val icon = if (visible!!) getDrawable(R.drawable.ic_back_black) else null

            dataBinding.toolbar.navigationIcon = icon
            // 保存当前可见性状态
            lastBackIconVisible = visible
        }
    }

    /**
     * Records the close tap before finishing, so the event is sent even though the page then ends.
     */
    private fun onCloseClick(view: View) {
        EventHelper.trackEvent(ActionOuterClass.Action.CloseInnerBrowserClick)
        finishPage()
    }


    /**
     * The state is queued and then flushed at once. Before the page has loaded the flush returns
     * early, so entries build up and are replayed later in their original order.
     */
    override fun onPause() {
        super.onPause()
        if (isLifecycleEnabled()) {
            pendingStates.add(State.PAUSE)
            flushPendingStates() // 立即尝试处理状态
        }
    }

    override fun onResume() {
        super.onResume()
        if (isLifecycleEnabled()) {
            pendingStates.add(State.RESUME)
            flushPendingStates() // 立即尝试处理状态
        }
    }


    /**
     * When a subclass returns false, onPause and onResume queue nothing and the page receives no
     * lifecycle handlers.
     */
    open fun isLifecycleEnabled(): Boolean = true


    /**
     * 保存 WebView 的状态
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // pendingStates is not saved. After recreation only the load flag and the pending
        // reference ids carry over.
        outState.putBoolean("hasLoadCompleted", hasLoadCompleted)
        outState.putString("referenceId", referenceId)
        outState.putSerializable("referenceIds", referenceIds as Serializable)
        super.onSaveInstanceState(outState)
    }

    /**
     * 恢复 WebView 的状态
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // A null bundle, as on first creation, resets the fields to false, null and an empty map.
        // A stored map that cannot be cast also falls back to empty.
        super.onViewStateRestored(savedInstanceState)
        hasLoadCompleted = savedInstanceState?.getBoolean("hasLoadCompleted") ?: false
        referenceId = savedInstanceState?.getString("referenceId", null)
        referenceIds = (savedInstanceState?.getSerializable("referenceIds")
            as? MutableMap<String, MessageType>) ?: mutableMapOf()
    }

    /**
     * The flag is set before flushing, so the flush below no longer returns early.
     */
    private fun markPageLoaded() {
        hasLoadCompleted = true
        // 处理所有待处理的状态
        flushPendingStates()
    }

    /**
     * Until the page has loaded, the queue is left intact. Afterwards each entry is handled in
     * order and the queue is cleared. For example, [PAUSE, RESUME] with ids {a: IVS, b: KYC} sends
     * onPause, then onResume, then onSubFlowResult with a's message, then b's KYC callback,
     * leaving both the queue and the map empty.
     */
    protected fun flushPendingStates() {
        if (!hasLoadCompleted) return

        pendingStates.forEach { state ->
            when (state) {
                State.PAUSE -> notifyPause()
                State.RESUME -> {
                    notifyResume(referenceId?.run { MessageRouter.getInstance().consumeMessage(this) })

                    // 处理所有待处理的回调
                    referenceIds.iterator().let {
                        while (it.hasNext()) {
                            val entry = it.next()
                            // Each id's message is removed from the router, dispatched by its
                            // type, and then the id is removed through the iterator, whatever the
                            // result was.
                            val result = MessageRouter.getInstance().removeMessage(entry.key)
                            when (entry.value) {
                                MessageType.MESSAGE_TYPE_IVS -> sendSubFlowResult(result)
                                MessageType.MESSAGE_TYPE_KYC -> dispatchKycResult(result)
                            }
                            it.remove()
                        }
                    }
                }
            }
        }
        pendingStates.clear()
    }

    private fun notifyPause() {
        getWebView().callHandler("onPause", null)
    }

    /**
     * The message must be JSON object text, because JSONObject rejects anything else. A null
     * message sends onResume with no arguments.
     */
    private fun notifyResume(message: String?) {
        getWebView().callHandler("onResume", message?.let { arrayOf(JSONObject(it)) })
    }


    /**
     * Starts verification with the task the factory builds for taskPath. The id is recorded as IVS
     * and the page gets {"referenceId": id} at once; the final result reaches it later through the
     * RESUME flush.
     */
    protected fun handleIvsMessage(
        message: String?,
        taskPath: String?,
        data: Bundle,
        handler: CompletionHandler<Any?>,
        verificationListener: IVSManager.VerificationListener?
    ) {
        val uniqueId = IVSManager.trigger(
            message,
            data,
            verificationListener,
            webTask.create(taskPath)
        )
        referenceIds[uniqueId] = MessageType.MESSAGE_TYPE_IVS
        handler.complete(
            JSONObject(
                mapOf(
                    "referenceId" to uniqueId,
                )
            )
        )
    }

    override fun openPage(extraJson: String?, taskPath: String?, bundle: Bundle, handler: CompletionHandler<Any?>) {
        handleIvsMessage(
            extraJson,
            taskPath,
            bundle,
            handler,
            object : IVSManager.VerificationListener {
                // Every result whose code is not PRE_HANDLE_SUCCESS is sent straight to the page
                // as a sub-flow result, without waiting for a resume.
                override fun onResult(result: Map<*, *>) {
                    val code = result["code"]
                    if (code != "PRE_HANDLE_SUCCESS") {
                        sendSubFlowResult(GsonUtils.toJson3(result))
                    }
                }
            }
        )
    }

    // 将子流程结果回传给 H5
    open fun sendSubFlowResult(result: String?) {
        // A null result calls onSubFlowResult with no arguments. Otherwise the result is wrapped
        // as a single JSON object argument.
        getWebView().callHandler("onSubFlowResult", result?.let { JSONObject(it) }?.let { arrayOf(it) })
    }


    /**
     * 启动 KYC 流程
     */
    override fun startKycProcess(kycFlowJsonString: String?, redirectUrl: String?, kycResultCallback: String?, handler: CompletionHandler<Any?>) {
        // Tasks run in the order listed. The kycResultCallback handler name is seeded into initialData as
        // KYC_RESULT_CALLBACK, and handleKycResult later reads that same key under "extra" to pick
        // which JS handler to call.
        val taskChain: TaskChain =
            TaskChainBuilder.create()
                // 1. 解析信用申请流程
                .withTask(ParseCreditApplicationFlowTask())
                // 2. 模块提交
                .withTask(
                    PeekTaskWrapper(CampaignShowPolicy(enumTypesHelper)) { result: List<Any?> -> copyModuleMatrix(result) }
                )
                // 3. 模块矩阵转换为页面列表
                .withTask(ModuleMatrixToPageListTask(ModulePageBuilderImpl(KycTaskHelper.translateKeys(null))))
                // 4. 获取枚举类型，取出进入的页面信息
                .withTask(PeekTaskWrapper(FetchEnumTypesTask(enumTypesHelper)) { result: PageListResult -> getEntryPageModules(result) })
                // 5. 组装流程数据
                .withTask(ComposeFlowDataTask())
                .build(TaskContext(bundleOf("KYC_RESULT_CALLBACK" to kycResultCallback)))
        // Running in lifecycleScope ties the flow start to the fragment's lifecycle. The handler
        // is only completed after startKycProcess returns.
        lifecycleScope.launch {
            // A null flow JSON is passed on as an empty string.
            val referenceId = KYCFlowManager(requireActivity()).startKycProcess(
                taskChainInput = KycRequest.CommonKycRequest(kycFlowJsonString?:""),
                taskChain = taskChain,
                flowTask = KycFinishedTask(),
                onPreHandleCallback = {
                    if (it["code"] != "PRE_HANDLE_SUCCESS") {
                        // Pre-handle outcomes other than PRE_HANDLE_SUCCESS reach the page right
                        // away through the same path as final KYC results.
                        dispatchKycResult(GsonUtils.toJson3(it))
                    }
                },
            )
            // A null id registers nothing, but the page is still answered with it.
            referenceId?.let { referenceIds[it] = MessageType.MESSAGE_TYPE_KYC }
            handler.complete(
                JSONObject(
                    mapOf("referenceId" to referenceId)
                )
            )
        }
    }

    /**
     * @param result 从 KYC 获取的结果
     */
    private fun dispatchKycResult(result: String?) {
        // Single entry point for KYC results, used both by the RESUME flush and by the pre-handle
        // callback.
        handleKycResult(result)
    }

    /**
     * 处理 KYC 结果
     * @param resultStr 从 KYC 获取的结果字符串
     */
    private fun handleKycResult(resultStr: String?) {
        // The handler name comes from the result itself. For example,
        // {"code":"X","extra":{"KYC_RESULT_CALLBACK":"onKycDone"}} calls onKycDone with that whole
        // object. If extra is missing or not a map, or it has no callback key, nothing is sent.
        val map = parseJsonToMap(resultStr)

        map?.get("extra")?.let { extra ->
            (extra as? Map<*, *>)?.let { extras ->
                val callback = extras["KYC_RESULT_CALLBACK"]
                // 调用JS方法处理回调
                callback?.let { getWebView().callHandler(it.toString(), resultStr?.let{ JSONObject(it) }?.let { result -> arrayOf(result) }) }
            }
        }
    }

    /**
     * Used as a peek on the campaign step. It returns a shallow copy, and the result does not
     * affect the chain's data.
     */
    private fun copyModuleMatrix(result: List<Any?>): List<Any?> = result.toList()

    /**
     * Peek on the enum step that exposes the entry page modules, which may be null.
     */
    private fun getEntryPageModules(result: PageListResult): List<Any?>? = result.entryPageModules

    /**
     * Hides the toolbar and divider and switches the status bar to light mode when an activity is
     * attached. It then calls ChallengeStateValue.attach on the root view with false.
     */
    override fun dismissDialog() {
        dataBinding.toolbar.visibility = View.GONE
        dataBinding.topDivider.visibility = View.GONE
        activity?.let {
            BarUtils.setStatusBarLightMode(it, true)
        }
        ChallengeStateValue.attach(dataBinding.root, false)
    }
}
