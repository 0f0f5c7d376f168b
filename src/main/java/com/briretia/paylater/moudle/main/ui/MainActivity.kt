/*
 * Hosts the main bottom-tab screen. initData reads the tab list from globalConfigUtil, builds one
 * fragment per tab into the fragments map (keyed by menu item id), fills the bottom navigation
 * menu and shows the first tab; later selections swap fragments with hide/show transactions.
 * Launch extras are copied onto the activity's own intent in onNewIntent, acted on once in
 * onResume, then removed so a later resume does not repeat them. MainViewModel LiveData feeds user
 * info, reminders and scroll state into the tab badges, credit popups and home analytics. Flutter
 * reaches the screen through onMethodCall and registered events, which drive native search, tab
 * icons, theme queries and the guide steps queued in homePopupHelper at priority 10.
 */
package com.briretia.paylater.moudle.main.ui

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.network2.ApiFactory
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler
import com.briretia.commonbiz.flutter.FlutterEvents
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.flutter.event.MethodEvent
import com.briretia.commonbiz.network.GlobalConfig
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.commonbiz.router.MessageType
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.AnalyticsSessionProvider
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventTracker
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.GuideStepConfig
import com.briretia.core.events.LogoutEvent
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import kotlinx.coroutines.flow.onCompletion
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.awaitLayout
import com.briretia.core.utils.gone
import com.briretia.core.utils.getResString
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.toJson
import com.briretia.core.utils.visible
import com.briretia.core.view.ConfirmPopup
import com.briretia.log_sdk.LogPrinterHolder
import com.briretia.offlinepackage.work.OfflineWorkManager
import com.briretia.paylater.challenge.task.FlutterTaskFactory
import com.briretia.paylater.deeplink.DeepLinkAlert
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.helper.popup.HomePopupHelper
import com.briretia.paylater.moudle.login.utils.LoginTimerUtils
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel
import com.briretia.paylater.moudle.search.SearchActivity
import com.briretia.paylater.moudle.search.SearchArgs
import com.briretia.paylater.utils.AppUpdateUtils
import com.briretia.paylater.utils.applyTheme
import com.briretia.paylater.utils.createTabLottieDrawable
import com.briretia.paylater.utils.disableItemLongClick
import com.briretia.paylater.utils.getCurrentTheme
import com.briretia.paylater.utils.getItemView
import com.briretia.paylater.utils.refreshItemsForSelection
import com.briretia.paylater.utils.setBadgeVisible
import com.briretia.paylater.utils.setCurrentTheme
import com.briretia.paylater.utils.setItemSlidingOver
import com.briretia.paylater.utils.log.LogFlags
import com.briretia.paylater.weboffline.OfflineAnalyticsListener
import com.briretia.offlinepackage.OfflineCallbackAdapter
import com.briretia.paylater.weboffline.WebOfflineViewModel
import com.briretia.paylater.widget.guide.GuideDialogFragment
import com.briretia.paylater.widget.guide.GuideStep
import com.briretia.paylater.widget.guide.GuideStepsData
import com.briretia.paylater.work.WorkerManager
import workresult.WorkStatus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.briretia.commonbiz.network.GuideArea
import com.google.android.material.navigation.NavigationBarView
import app.databinding.MainTabBaseBinding
import app.boost.ActivityBridgeListener
import flutterbridge.FlutterBridge
import app.bridge.DeepLinkRequest
import flutterchannel.EventPlugin
import app.bridge.PaylaterChannel
import imageloader.loadImage
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AnalyticsSession
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import proto.Page
import review.ReviewUtils
import mobileservice.AppSettings
import services.ContractPageData
import timber.log.Timber
import app.injection.ScrollableTabFragment

/**
 * ARouter registers this activity under this path, so building a navigation with the same path
 * string opens it.
 */
@Route(
    path = "/path/main"
)
/**
 * Acts as the handler for the channel passed to attachBridge and as the analytics session provider
 * handed to EventTracker in bindMoEngage; those interfaces are how other components call back into
 * this screen.
 */
class MainActivity : HiltMainActivityBase(), RefreshListener, TextProvider, ActivityBridgeListener, MethodChannel.MethodCallHandler, AnalyticsSessionProvider {

    /**
     * Every injected field is lateinit, so reading one before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler
    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper
    @Inject
    lateinit var homePopupHelper: HomePopupHelper
    /**
     * Used here only to take a pending deep link when the launch intent has none, and to log the
     * scan click.
     */
    @Inject
    lateinit var appsFlyer: AttributionManager
    @Inject
    lateinit var apiFactory: ApiFactory
    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil
    @Inject
    lateinit var userRepo: UserRepo
    /**
     * Used only on the path where remoteConfigService.isNewOfflineSdk() is false.
     */
    @Inject
    lateinit var webOfflineViewModel: WebOfflineViewModel
    @Inject
    lateinit var atomeMethodCallHandler: AtomeMethodCallHandler
    /**
     * Decides which offline package path initData takes and supplies the log strategy applied in
     * onCreate.
     */
    @Inject
    lateinit var remoteConfigService: ContractPageData
    @Inject
    lateinit var flutterTaskFactory: FlutterTaskFactory
    @Inject
    lateinit var deviceInfoService: DeviceInfoService
    /**
     * Returned by getSession, driven through the lifecycle in bindMoEngage, and told about logout
     * in onLogout.
     */
    @Inject
    lateinit var moengageManager: AnalyticsSession
    @Inject
    lateinit var mobileService: AppSettings

    /**
     * Scoped to this activity through the androidx viewModels delegate, so it survives
     * configuration changes while the activity's fields do not.
     */
    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * Set by updatePaymentBadge and OR-ed into the Me tab badge by updateMeTabBadge.
     */
    private var showPaymentBadge = false
    /**
     * Last value sent to the home item, so setItemSlidingOver runs only when the value actually
     * changes.
     */
    private var homeBadge = false

    /**
     * Read in handleUserInfoResource: while false, every successful user info load shows the
     * credit popups; once true, they show only when the intent carries ShowCreditPop.
     */
    internal var showCreditPopup = false // 是否已经显示提额弹窗，防止重复显示
    /**
     * Assigned first in initData and replaced in refreshTabs; setupTabs, setupQrTab and
     * setupBottomNavigation read it, so they must run after it is set.
     */
    private lateinit var tabs: List<String>
    /**
     * Holds the menu item id of the visible tab, not a list index; it is 0 until setupTabs sets
     * the first tab.
     */
    internal var currentTab: Int = 0
    /**
     * Filled by onNewIntent or from the "tab" extra and cleared at the end of handleTabIntent;
     * trackTabClick skips tracking while it is non-null, so a tab chosen by intent is not counted
     * as a user click.
     */
    private var pendingTab: String? = null
    private var pendingSubTab: String? = null  // Sub-Tab通信：路由参数
    private var needReloadTab: Boolean? = false
    /**
     * The Flutter result waiting for SearchActivity to return; only one is held, so a second
     * search call replaces the first before it is answered.
     */
    private var pendingResult: MethodChannel.Result? = null
    /**
     * Registered in onCreate, since the Activity Result API requires registration before the
     * activity reaches STARTED.
     */
    private lateinit var searchLauncher: ActivityResultLauncher<Intent>
    /**
     * Last user info from a successful load; cleared in onLogout.
     */
    internal var userInfo: UserInfo? = null
    /**
     * Set when a fetch starts and cleared when any resource arrives in handleUserInfoResource.
     */
    private var userInfoRefreshing = false  // 防止重复请求
    /**
     * Fragments keyed by the tab's menu item id, so the bottom navigation's item id can look up
     * its fragment directly.
     */
    private val fragments = HashMap<Int, Fragment>()
    /**
     * Read once when the activity is constructed; later config changes are not seen by this field.
     */
    private val isShopTabEnabled = BridgeConfig.getInstance().commonConfig.isShopTabEnabled()
    /**
     * Handles returned by registerFlutterGuideCallback, removed in onDestroy so the Flutter events
     * stop calling into a dead activity.
     */
    private var newUserGuideListener: EventPlugin.ListenerRemover? = null
    private var newFeatureGuideListener: EventPlugin.ListenerRemover? = null
    /**
     * Set when an in-app review is requested together with a deep link; the review then waits for
     * a later onResume.
     */
    private var reviewPending = false

    /**
     * Calls made while a fetch is in flight are dropped rather than queued; the answer arrives
     * through userInfoLiveData, which initData observes.
     */
    private fun refreshUserInfo() {
        if (!userInfoRefreshing) {
            userInfoRefreshing = true
            mainViewModel.fetchUserInfo()
        }
    }

    /** The base holds the binding untyped; this screen's layout binds MainTabBaseBinding. */
    internal val mainBinding get() = dataBinding as MainTabBaseBinding

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * Lets content draw behind a transparent status bar with dark status icons; the two flags are
     * combined with a bitwise or so both apply.
     */
    override fun beforeInflate(bundle: Bundle?): Boolean {
        var flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        flag = flag or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flag
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        return false
    }

    /**
     * Binds the view model into the layout, sets up the loading helper on the root view for the
     * loading, error and content states, and lets scrollOver drive the home item's icon.
     */
    override fun initViewBinding(binding: ViewDataBinding) {
        (binding as MainTabBaseBinding).apply {
            setViewModel(mainViewModel)
            initLoadingHelper(root)
            mainViewModel.scrollOver.observe(this@MainActivity) { updateHomeBadge(it) }
        }

        // showScanPage posts navigation to the UI thread, so starting it from an IO coroutine is
        // allowed; the analytics event is sent at once without waiting for navigation.
        mainBinding.lavQrTab.setThrottledClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                showScanPage()
            }
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.BottomTabClick,
                params = mapOf("tabName" to "Scan")
            )
        }
    }

    override fun initData() {
        // setupTabs calls tabs.first(), so this list must not be empty or NoSuchElementException
        // is thrown.
        tabs = globalConfigUtil.getBottomBarTabs()
        setCurrentTheme(CommonCache.instance.cachedTheme)

        // Order matters: fragments and the default tab must exist before the menu is built, and
        // the menu before deep links or badges refer to its items.
        setupTabs()
        updateTabsState(tabs)
        setupQrTab()
        setupBottomNavigation()
        handleDeepLink()
        observeCachedConfig()
        updateShopBadge()
        homePopupHelper.start()
        setupHomeGuidePopups()

        if (remoteConfigService.isNewOfflineSdk()) {
            // The "main" cache is read twice, once with an empty adapter and once with the
            // analytics listener, before check is asked to run for the same key.
            OfflineWorkManager.fetchFromCache("main", object : OfflineCallbackAdapter() {})
            OfflineWorkManager.fetchFromCache("main", OfflineAnalyticsListener)
            OfflineWorkManager.check("main", true)
        } else {
            webOfflineViewModel.check()
            // Each emission of worker statuses is passed to the offline view model as errors to
            // merge.
            WorkerManager.getInstance().statusLiveData.observe(this@MainActivity) { syncWebOfflineMap(it) }
        }

        // Receives the result of every refreshUserInfo call, including the one made in each
        // onResume.
        mainViewModel.userInfoLiveData.observe(this) {
            handleUserInfoResource(it)
        }

        // The value is the string "true" or "false" from the notification permission state.
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.PushAccess,
            params = mapOf("value" to NotificationManagerCompat.from(this).areNotificationsEnabled().toString())
        )

        // Sent only when this activity is the root of its task; the tag is normalised, for example
        // "en-US" becomes "EN_US" and "zh-Hant-TW" becomes "ZH_HANT_TW".
        if (isTaskRoot) {
            val locale = BridgeConfig.getInstance().localeConfig.getCurrentLocale(this)
            val languageStr = locale.toLanguageTag().replace("-", "_").uppercase()
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.LanguageSettingRequestResult,
                params = mapOf("languageType" to languageStr),
                urgent = true
            )
        }

        // Runs ten seconds after setup; lifecycleScope cancels it if the activity is destroyed
        // first.
        lifecycleScope.launch {
            delay(10000L)
            mainViewModel.runDelayedTasks()
        }

        mainViewModel.reminderVisibleLiveData.observe(this) { updateMeTabBadge(it) }

        // The result is ignored; collect only makes the flow run so the user is fetched.
        lifecycleScope.launch(Dispatchers.IO) {
            userRepo.fetchUser()
                .asFlowResource()
                .onSuccess { }
                .collect()
        }
        mainViewModel.initialize()
        deviceInfoService.uploadDeviceInfo()
        mainViewModel.preload()
    }

    /**
     * The Me badge shows when any source wants it, for example b false but showPaymentBadge true
     * still shows it.
     */
    private fun updateMeTabBadge(b: Boolean) {
        val show = b || showPaymentBadge || userInfo?.emailDot() == true
        setBadgeVisible(mainBinding.newBottomNavigation, R.id.tab_me_id, show)
    }

    private fun handleDeepLink() {
        // The extra is removed right after reading so later reads of it, including in onResume, do
        // not handle the same link again.
        var deepLink = intent.getStringExtra("deepLink")
        intent.removeExtra("deepLink")
        if (deepLink == null) {
            // Only when the intent has no link is a pending attribution link taken.
            deepLink = appsFlyer.consumePendingDeepLink()
        }

        if (deepLink != null) {
            var entryPage: Page.PageName? = null
            try {
                // valueOf throws for an unknown name; the error is logged and PageNull is used. A
                // missing extra maps to "PageNull" directly.
                entryPage = Page.PageName.valueOf(intent.getStringExtra("EntrySourcePageName") ?: "PageNull")
            } catch (e: Throwable) {
                Timber.e(e)
            }
            Timber.d("deep_link = $deepLink")
            // The handler runs on the IO dispatcher with the entry page and this screen's
            // pageSessionId as its location.
            lifecycleScope.launch(Dispatchers.IO) {
                deepLinkHandler.handleUrl(
                    deepLink,
                    null,
                    ETLocation(
                        entryPage ?: Page.PageName.PageNull,
                        mapOf("pageSessionId" to pageSessionId)
                    )
                )
            }
        }
    }

    /**
     * pendingTab from onNewIntent wins over the launch intent's "tab" extra, which is removed once
     * read.
     */
    private fun handleTabIntent() {
        if (pendingTab == null) {
            pendingTab = intent.getStringExtra("tab")
            intent.removeExtra("tab")
        }

        pendingTab?.let { tab ->
            val tabName = tab.uppercase().let { if (it == "FINANCE") "BILLS" else tab.uppercase() }
            val tabId = MainTabRegistry.getTabId(tabName.uppercase())
            // Setting selectedItemId runs the item listener, so fragment switching happens there;
            // pendingTab is still set at this point, which keeps trackTabClick from recording it.
            mainBinding.newBottomNavigation.selectedItemId = tabId

            // Only the exact lowercase "bills" forwards a sub-tab; "finance" or "BILLS" select the
            // bills tab but skip this block.
            if (tab == "bills") {
                if (pendingSubTab == null) {
                    pendingSubTab = intent.getStringExtra("subTab")
                    intent.removeExtra("subTab")
                }
                pendingSubTab?.let {
                    val bundle = bundleOf().apply {
                        putString("subTab", it)
                    }
                    // Delivered to whatever fragment listens for the "showSubTab" result key with
                    // the sub-tab name in "subTab".
                    supportFragmentManager.setFragmentResult("showSubTab", bundle)
                }
                pendingSubTab = null
            }
        }
        // Cleared whether or not a tab was applied, so the next resume reads fresh input.
        pendingTab = null
    }

    /**
     * Passes the worker status map to the offline view model as errors to merge.
     */
    private fun syncWebOfflineMap(map: Map<String, WorkStatus>) {
        webOfflineViewModel.onMergeErrors(map)
    }

    /**
     * Any resource, loading included, clears the guard so another refresh may start.
     */
    private fun handleUserInfoResource(resource: Resource<UserInfo>) {
        userInfoRefreshing = false // 请求完成，允许下次刷新

        if (resource.status == Status.SUCCESS) {
            resource.data?.let {
                userInfo = it
                updatePaymentBadge()
                fetchReminders()
                // ShowCreditPop is read and removed so a forced popup applies to one load only.
                val fromCreditDetail = intent.getBooleanExtra("ShowCreditPop", false)
                intent.removeExtra("ShowCreditPop")
                // Popups show while showCreditPopup is false, or when forced from credit detail
                // even if it is true.
                if (!showCreditPopup || fromCreditDetail) {
                    lifecycleScope.launch {
                        showCreditPopups()
                        // Runs after showCreditPopups returns; onResume reads isPopupShowing to
                        // skip the CREDIT_SUCCESS navigation and then resets it to false.
                        mainViewModel.setPopupShowing(true)
                    }
                }
            }

            // 当showMerchants为false的时候再上报
            val globalConfig: GlobalConfig? = globalConfigUtil.getCachedConfig()
            // Home entry is reported only when there is no cached config or it turns merchants
            // off.
            if (globalConfig == null || !globalConfig.showMerchants) {
                val creditStatus = userInfo?.creditInfoNewFlow?.status
                val hasUsablePayment = userInfo?.paymentConfig?.hasUsablePaymentMethod(true) ?: false
                // 根据creditInfoNewFlow和paymentConfig判断客户是否已填写个人基础信息
                if (creditStatus != null) {
                    // UN_APPLIED without usable payment sends "null", NORMAL without it sends
                    // "personalInfo", UN_APPLIED with it sends "cardInfo"; NORMAL with usable
                    // payment or any other status sends nothing.
                    when {
                        // creditStatus为UN_APPLIED 且 无可用支付方式
                        creditStatus == "UN_APPLIED" && !hasUsablePayment ->
                            AnalyticsTracker.trackEvent(
                                ActionOuterClass.Action.EnterHome,
                                ETLocation(Page.PageName.Home, mapOf("pageSessionId" to pageSessionId)),
                                params = mapOf("info" to "null")
                            )
                        // creditStatus为NORMAL 且 无可用支付方式
                        creditStatus == "NORMAL" && !hasUsablePayment ->
                            AnalyticsTracker.trackEvent(
                                ActionOuterClass.Action.EnterHome,
                                ETLocation(Page.PageName.Home, mapOf("pageSessionId" to pageSessionId)),
                                params = mapOf("info" to "personalInfo")
                            )
                        // creditStatus为UN_APPLIED 且 有可用支付方式
                        creditStatus == "UN_APPLIED" && hasUsablePayment ->
                            AnalyticsTracker.trackEvent(
                                ActionOuterClass.Action.EnterHome,
                                ETLocation(Page.PageName.Home, mapOf("pageSessionId" to pageSessionId)),
                                params = mapOf("info" to "cardInfo")
                            )
                    }
                }
            }
        } else if (resource.status == Status.FAILED) {
            // A failed load replaces the content with the error view; onReload is the path back.
            lifecycleScope.launch {
                showErrorView()
            }
        }
    }

    /**
     * Every tab gets its fragment here, but only the first is committed; the rest are added on
     * first selection in switchFragment.
     */
    private fun setupTabs() {
        val globalConfig: GlobalConfig? = globalConfigUtil.getCachedConfig()
        val showMerchants: Boolean = globalConfig?.showMerchants ?: false

        // 检查A/B测试分支（动态获取）
        val country = BridgeConfig.getInstance().country.getCountryName()
        // With no country name the A/B branch counts as not matched.
        val abTestBranch = country?.let {
            globalConfigUtil.isAbTestBranch(it, "Branch A", false)
        } ?: false

        // 清空旧 fragments
        fragments.clear()

        // 集中创建所有fragments
        tabs.forEach { tab ->
            fragments[MainTabRegistry.getTabId(tab)] = MainTabFragmentFactory.createFragment(tab, showMerchants, abTestBranch)
        }

        // 获取第一个tab作为默认显示
        val defaultTabId = MainTabRegistry.getTabId(tabs.first())
        // Setting currentTab to the default tab makes a later switchFragment to the same id a
        // no-op.
        currentTab = defaultTabId

        fragments[defaultTabId]?.let { fragment ->
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment)
            // Uses commit, which throws if state was already saved, so this must run before
            // onSaveInstanceState.
            transaction.commit()
        }
    }

    /**
     * The QR overlay shows only when QR_SCAN is in the list and the tab count is accepted;
     * otherwise both overlay views are hidden.
     */
    private fun setupQrTab() {
        if (tabs.contains("QR_SCAN") && MainTabRegistry.hasValidTabCount(tabs)) {
            mainBinding.ivQrTabBackground.visible()
            val background = getCurrentTheme()?.tabBar?.qr?.background
            // A theme background is a file path; with none the bundled drawable is used, and it is
            // also the fallback image.
            if (!background.isNullOrEmpty()) {
                mainBinding.ivQrTabBackground.loadImage(File(background), R.drawable.ic_home_qr_tab_bg)
            } else {
                mainBinding.ivQrTabBackground.loadImage(R.drawable.ic_home_qr_tab_bg, R.drawable.ic_home_qr_tab_bg)
            }

            mainBinding.lavQrTab.apply {
                visible()
                val drawable = createTabLottieDrawable(
                    context,
                    getCurrentTheme()?.tabBar?.qr?.icon,
                    R.raw.anim_home_qr
                )
                drawable.repeatCount = LottieDrawable.INFINITE
                // The activity's scope is named explicitly because inside apply this is the view;
                // the animation is started again each time the activity reaches RESUMED.
                this@MainActivity.lifecycleScope.launch {
                    this@MainActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        drawable.start()
                    }
                }
                setImageDrawable(drawable)
            }
        } else {
            mainBinding.lavQrTab.gone()
            mainBinding.ivQrTabBackground.gone()
        }
    }

    /**
     * In a test environment takeIf gives null, and null == false is false, so no badge; outside
     * it, the badge shows only when a payment config exists and has no usable method.
     */
    private fun updatePaymentBadge() {
        showPaymentBadge = userInfo?.paymentConfig
            ?.takeIf {
                !BridgeConfig.getInstance().commonConfig.isTestEnvironment()
            }
            ?.hasUsablePaymentMethod(true) == false
        // The result is also pushed to otherLiveData for observers of the view model.
        mainViewModel.otherLiveData.value = showPaymentBadge
    }

    private fun updateTabBadge(tabId: Int, show: Boolean) {
        setBadgeVisible(mainBinding.newBottomNavigation, tabId, show)
    }

    private fun updateHomeBadge(b: Boolean) {
        if (homeBadge != b) {
            homeBadge = b
            // Switches the home item between its normal and sliding-over state; handleTabReselect
            // later reads that state from the item's tag.
            setItemSlidingOver(this, mainBinding.newBottomNavigation, R.id.tab_home_id, homeBadge)
        }
    }

    /**
     * Tracking, attribution logging and navigation all start from an IO coroutine; showScanPage
     * moves navigation to the UI thread.
     */
    override fun onScanClick() {
        lifecycleScope.launch(Dispatchers.IO) {
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.ScanCodeClick,
                ETLocation(
                    Page.PageName.Home,
                    mapOf("pageSessionId" to pageSessionId)
                )
            )
            appsFlyer.logEvent(
                this@MainActivity,
                "Scan_Click"
            )
            showScanPage()
        }
    }

    /**
     * 显示扫码页
     */
    fun showScanPage() {
        // Needed because callers such as onScanClick run on the IO dispatcher.
        runOnUiThread {
            navigateToScan()
        }
    }

    private fun navigateToScan() {
        Timber.d("navigationTo /path/newScan")
        ARouter.getInstance().build("/path/newScan").navigation(null)
    }

    /**
     * 全局搜索回调
     */
    private fun onSearchResult(result: ActivityResult) {
        // On RESULT_OK the "resultMap" extra is sent to Flutter, which is null when the activity
        // returned no data.
        if (result.resultCode == RESULT_OK) {
            val intent: Intent? = result.data
            pendingResult?.success(intent?.getSerializableExtra("resultMap"))
        } else {
            pendingResult?.success(null)
        }
        // Cleared so each Flutter call is answered at most once.
        pendingResult = null
    }

    /**
     * Unknown ids give an empty string.
     */
    override fun getText(): String = MainTabRegistry.getTabNameById(currentTab) ?: ""

    /**
     * A null channel still binds the handler to this activity but attaches nothing.
     */
    override fun attachBridge(channel: PaylaterChannel?) {
        atomeMethodCallHandler.bindActivity(this)
        channel?.setHandler(this)
    }

    override fun getSession(): AnalyticsSession = moengageManager

    /**
     * Known methods are handled here; every other method goes to atomeMethodCallHandler with the
     * same result.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "callNativeSearchService" -> {
                // The Flutter result is answered in onSearchResult, with null when SearchActivity
                // does not return RESULT_OK.
                pendingResult = result

                val scenes = call.argument<Int>("scenes") ?: return
                // Missing "data" becomes "", and JSONObject("") throws, so searchArgs is null and
                // the intent carries only search_source; flags absent from the JSON read as false.
                val searchArgs = kotlin.runCatching {
                    val data = call.argument<String>("data") ?: ""
                    println("search Args $data")
                    val json = JSONObject(data)
                    val showTitle = json.optBoolean("showTitle")
                    val showHotWords = json.optBoolean("showHotWords")
                    val enableHistory = json.optBoolean("enableHistory")
                    val showFollow = json.optBoolean("showFollow")
                    val showLinkWords = json.optBoolean("showLinkWords")
                    val searchResultAction = json.optString("searchResultAction")
                    SearchArgs(scenes, showHotWords, enableHistory, showFollow, showTitle, showLinkWords, searchResultAction)
                }.getOrNull()

                val bundle = Bundle().apply {
                    putInt("search_source", scenes)
                    searchArgs?.let { putSerializable("search_args", it) }
                }
                val intent = Intent(this, SearchActivity::class.java).apply {
                    putExtras(bundle)
                }
                searchLauncher.launch(intent)
            }
            "triggerIVS" -> {
                // The id from pre-handling is recorded as an IVS message; onReceivedMessage later
                // forwards messages to Flutter.
                val id = handlePreHandle(call, result, flutterTaskFactory)
                referenceIds[id] = MessageType.MESSAGE_TYPE_IVS
            }
            "switchTabIconToRocket" -> {
                try {
                    // web -> native
                    val tabName = call.argument<String>("tabName") ?: return result.success(null)
                    val show = call.argument<Boolean>("show") ?: return result.success(null)
                    // Only the visible tab changes its icon; a name for any other tab is answered
                    // with null and ignored.
                    if (tabName == MainTabRegistry.getTabNameById(currentTab)) {
                        setItemSlidingOver(this, mainBinding.newBottomNavigation, currentTab, show)
                    }
                    result.success(null)
                } catch (e: Exception) {
                    Timber.e(e)
                    result.error("switchTabIconToRocket", e.message, null)
                }
            }
            "refreshUserInfo" -> {
                refreshUserInfo()
                result.success(null)
            }
            "getTheme" -> {
                try {
                    val tabName = (call.arguments as Map<*, *>)["tabName"] as? String
                    // Only HOME gets a theme map with style, logo and background; every other tab
                    // name gets null.
                    if (tabName == "HOME") {
                        val channelResult = mapOf(
                            "style" to getCurrentTheme()?.page?.home?.style,
                            "logo" to getCurrentTheme()?.page?.home?.newLogo,
                            "background" to getCurrentTheme()?.page?.home?.background
                        )
                        result.success(channelResult)
                    } else {
                        result.success(null)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            else -> atomeMethodCallHandler.onMethodCall(call, result)
        }
    }

    /**
     * The badge shows until the Shop tab is opened on the current day. Example: last saved value
     * is yesterday's midnight, which is less than today's, so the badge shows.
     */
    private fun updateShopBadge() {
        if (isShopTabEnabled) {
            val lastClickTime = CommonCache.instance.shopTabNotificationTime
            // 获取今天0点时间（00:00）的秒数
            val todayStartTime = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
            // 如果最后点击时间在今天0点之前，则需要显示小红点
            val shouldShowBadge = lastClickTime < todayStartTime
            setBadgeVisible(
                mainBinding.newBottomNavigation,
                R.id.tab_shop_id,
                shouldShowBadge
            )
        }
    }

    /**
     * Saves the start of today rather than the click time, so updateShopBadge hides the badge
     * until the next midnight passes.
     */
    private fun clearShopBadge(id: Int) {
        if (isShopTabEnabled && id == MainTabRegistry.getTabId("SHOP")) {
            // 记录今天0点时间
            val clickTime = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
            CommonCache.instance.saveShopTabNotificationTime(clickTime)

            // 隐藏tab徽章
            setBadgeVisible(
                mainBinding.newBottomNavigation,
                R.id.tab_shop_id,
                false
            )
        }
    }

    private fun fetchReminders() {
        // collect only makes the reminder flow run; the values it produces are not used here.
        lifecycleScope.launch { mainViewModel.fetchReminders().collect() }
    }

    /**
     * A list with QR_SCAN but a tab count the registry rejects shows the error view; every other
     * list shows content.
     */
    private fun updateTabsState(currentTabs: List<String>) {
        if (currentTabs.contains("QR_SCAN")) {
            if (!MainTabRegistry.hasValidTabCount(currentTabs)) {
                showErrorView()
            } else {
                showContentView()
            }
        } else
            showContentView()
    }

    /**
     * The menu is rebuilt from tabs each time; order 0 for every item keeps insertion order, so
     * menu order follows tabs.
     */
    private fun setupBottomNavigation() {
        mainBinding.newBottomNavigation.run {
            menu.clear()
            tabs.forEachIndexed { _, tab ->
                menu.add(
                    Menu.NONE,
                    MainTabRegistry.getTabId(tab),
                    0,
                    MainTabRegistry.getTabLabel(tab)
                ).isCheckable = true
            }
            labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            isItemHorizontalTranslationEnabled = false
            disableItemLongClick()
            applyTheme(
                this@MainActivity,
                this,
                mainBinding.ivBnvBackground
            )
            setOnItemSelectedListener { item ->
                if (item.itemId == MainTabRegistry.getTabId("QR_SCAN")) {
                    return@setOnItemSelectedListener true
                }
                // Reselect handling must run before switchFragment, which changes currentTab and
                // would hide the same-tab case.
                trackTabClick(item.itemId)
                handleTabReselect(item.itemId)
                switchFragment(item.itemId)
                clearShopBadge(item.itemId)

                // Any tab other than BILLS asks the transparent web view to close.
                if (item.itemId != MainTabRegistry.getTabId("BILLS")) {
                    dismissTransparentWebView()
                }
                return@setOnItemSelectedListener true
            }
        }
    }

    private fun dismissTransparentWebView() {
        supportFragmentManager.setFragmentResult(
            "DismissTransparentWebView",
            bundleOf()
        )
    }

    /**
     * Scrolls to top only when the visible tab is tapped again and its item tag says it is in the
     * sliding-over state; otherwise the items are refreshed for the new selection.
     */
    private fun handleTabReselect(id: Int) {
        val navView = getItemView(mainBinding.newBottomNavigation, currentTab)
        val done = navView?.getTag(R.id.tag_tab_sliding_over) as? Boolean ?: false
        if (currentTab == id && done) {
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.BackTopClick,
                ETLocation(
                    Page.PageName.Home,
                    mapOf("pageSessionId" to pageSessionId)
                )
            )
            setItemSlidingOver(this, mainBinding.newBottomNavigation, id, false)
            // 当前页面滚动到顶部
            when (val fr = fragments[currentTab]) {
                is NewHomeFragment -> fr.scrollToTop()
                is ScrollableTabFragment -> fr.scrollToTop()
                else -> MethodEvent.scrollToTop(MainTabRegistry.getTabNameById(id))
            }
        } else refreshItemsForSelection(this, mainBinding.newBottomNavigation, id)
    }

    /**
     * Skipped while an intent-driven tab is pending; ids not listed send a null tab name.
     */
    private fun trackTabClick(itemId: Int) {
        if (pendingTab != null) return
        val tabName = when (itemId) {
            R.id.tab_home_id -> "Home"
            R.id.tab_shop_id -> "Shop"
            R.id.tab_bills_id -> "Bills"
            R.id.tab_me_id -> "Me"
            else -> null
        }
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.BottomTabClick,
            params = mapOf("tabName" to tabName)
        )
    }

    /**
     * A missing fragment or the same tab leaves state unchanged; the old tab is hidden, not
     * removed, so its state is kept.
     */
    private fun switchFragment(tabId: Int) {
        if (currentTab == tabId) return
        val fragment = fragments[tabId] ?: return
        val transaction = supportFragmentManager.beginTransaction()
        fragments[currentTab]?.let { current ->
            transaction.hide(current)
        }
        if (!fragment.isAdded) {
            transaction.add(R.id.container, fragment)
        } else {
            transaction.show(fragment)
        }
        // commitAllowingStateLoss lets a switch run after onSaveInstanceState without throwing.
        transaction.commitAllowingStateLoss()
        currentTab = tabId
    }

    /**
     * getIntent still returns the first intent, so the new extras are copied onto it for onResume
     * to read and remove.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pendingTab = intent.getStringExtra("tab")
        pendingSubTab = intent.getStringExtra("subTab")
        needReloadTab = intent.getBooleanExtra("tab_need_reload", false)

        // 把新intent的参数存回当前intent，供onResume消费
        this.intent.putExtra("ShowCreditPop", intent.getBooleanExtra("ShowCreditPop", false))
        this.intent.putExtra("From", intent.getStringExtra("From"))
        this.intent.putExtra("deepLinkAlert", intent.getParcelableExtra<DeepLinkAlert>("deepLinkAlert"))
        this.intent.putExtra("deepLinkUnSupported", intent.getBooleanExtra("deepLinkUnSupported", false))
        this.intent.putExtra("SCAN", intent.getBooleanExtra("SCAN", false))
        this.intent.putExtra("deepLink", intent.getStringExtra("deepLink"))
        this.intent.putExtra("SHOW_IN_APP_REVIEW", intent.getBooleanExtra("SHOW_IN_APP_REVIEW", false))
        this.intent.putExtra("destination", intent.getStringExtra("destination"))
        this.intent.putExtra("user_info_for_bury_point", intent.getSerializableExtra("user_info_for_bury_point"))
    }

    /**
     * Every message is forwarded to Flutter as its map, whatever the type or success flag.
     */
    override fun onReceivedMessage(messageType: MessageType, success: Boolean, messageMap: Map<String, Any?>) {
        MethodEvent.sendMessage(messageMap)
    }

    /**
     * Shows loading, refetches global config on IO and returns to the main thread to rebuild tabs
     * or show the error view.
     */
    override fun onReload() {
        showLoadingView()
        lifecycleScope.launch(Dispatchers.IO) {
            globalConfigUtil.fetchGlobalConfigFlow()
                .onSuccess {
                    withContext(Dispatchers.Main) {
                        refreshTabs()
                    }
                }
                .onError { _, _, _ ->
                    withContext(Dispatchers.Main) {
                        showErrorView()
                    }
                }
                .onCompletion {
                }
                .collect()
        }
    }

    /**
     * Each extra below is read and removed in the same resume, so it is acted on once.
     */
    override fun onResume() {
        super.onResume()
        handleTabIntent()

        val from = intent.getStringExtra("From")
        val destination = intent.getStringExtra("destination")
        intent.removeExtra("From")
        intent.removeExtra("destination")

        // After a credit success the next screen depends on a pending payment deep link and on
        // which home fragment is in use; a popup shown in this resume skips it.
        if (from == "CREDIT_SUCCESS" && !mainViewModel.isPopupShowing()) {
            if (paymentIntentHelper.hasDeepLink()) {
                paymentIntentHelper.applyDeepLink(true)
            } else if (fragments[MainTabRegistry.getTabId("HOME")] is FlutterHomePageFragment) {
                if (destination == "/path/payment/code") {
                    Timber.d("navigator /path/payment/code")
                    ARouter.getInstance()
                        .build("/path/payment/code")
                        .withString("From", "CREDIT_SUCCESS_TO_PAYMENT_CODE")
                        .navigation()
                } else if (destination == "/path/payment/confirm_page") {
                    val router = FlutterRouter()
                    val point = intent.getSerializableExtra("user_info_for_bury_point") as? UserInfoForBuryPoint
                    val paramter = DeepLinkRequest.DeepLinkRequestBuilder()
                        .setPath("/path/payment/confirm_page")
                        .putArgument("data", point.toJson() ?: "")
                        .build()
                    router.openRoute(paramter, ActivityUtils.getTopActivity())
                } else {
                    showScanPage()
                }
            } else {
                if (fragments[MainTabRegistry.getTabId("HOME")] is NoMerchantHomeFragment) {
                    Timber.d("navigationTo /payment/congratulations")
                    ARouter.getInstance()
                        .build("/payment/congratulations")
                        .navigation(null)
                }
            }
        }

        // Reset here so the flag set by credit popups affects only this resume.
        mainViewModel.setPopupShowing(false)

        // Fetches user info on every resume unless a fetch is already running.
        refreshUserInfo()

        // Asks the user to update the app; confirm opens the store from the top activity, cancel
        // only closes.
        if (intent?.getBooleanExtra("deepLinkUnSupported", false) == true) {
            intent?.removeExtra("deepLinkUnSupported")
            ConfirmPopup.Builder(this)
                .setTitle(getResString(R.string.app_update_needed))
                .setContent(getResString(R.string.app_update_needed_content))
                .setConfirmText(getResString(R.string.update))
                .setCancelText(getResString(R.string.paylater_cancel))
                .setCancelable(false)
                .setOnConfirm {
                    val topActivity = ActivityUtils.getTopActivity()
                    AppUpdateUtils.openStore(topActivity)
                }
                .setOnCancel { }
                .show(this)
        }

        // The alert shows its title and button; confirm hands its link to the deep link handler.
        intent?.getParcelableExtra<DeepLinkAlert>("deepLinkAlert")?.also {
            intent?.removeExtra("deepLinkAlert")
            ConfirmPopup.Builder(this)
                .setTitle(it.title.orEmpty())
                .setConfirmText(it.buttonText.orEmpty())
                .setOnConfirm { lifecycleScope.launch { deepLinkHandler.handleUrl(it.link) } }
                .show(this)
        }

        if (intent?.getBooleanExtra("SCAN", false) == true) {
            intent?.removeExtra("SCAN")
            onScanClick()
        }

        // A review deferred by an earlier resume shows once the app is in the foreground.
        if (reviewPending && com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            reviewPending = false
            ReviewUtils.showInAppReview(ActivityUtils.getTopActivity())
        }

        if (intent?.getBooleanExtra("SHOW_IN_APP_REVIEW", false) == true) {
            intent?.removeExtra("SHOW_IN_APP_REVIEW")
            val deepLink = intent?.getStringExtra("deepLink")
            // With a deep link pending the review is deferred to a later resume so it does not
            // cover the link's page.
            if (!deepLink.isNullOrEmpty()) {
                reviewPending = true
            } else if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                ReviewUtils.showInAppReview(ActivityUtils.getTopActivity())
            }
        }

        // Logs the deep link with trackPoint "L5" before it is handled below.
        intent?.getStringExtra("deepLink")?.let {
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.ATOME_APP_DEBUG,
                params = mapOf(
                    "sourceUrl" to it,
                    "trackPoint" to "L5"
                )
            )
        }

        val deepLink = intent?.getStringExtra("deepLink")
        if (!deepLink.isNullOrEmpty()) {
            // The extra is removed on the main thread before the handler runs on the IO dispatcher.
            intent?.removeExtra("deepLink")
            lifecycleScope.launch(Dispatchers.IO) {
                deepLinkHandler.handleUrl(deepLink)
            }
        }

        // Outside BILLS the transparent web view is asked to close on every resume.
        if (currentTab != MainTabRegistry.getTabId("BILLS")) {
            dismissTransparentWebView()
        }
    }

    private fun observeCachedConfig() {
        mainViewModel.mainLiveData.observe(this) { cacheResponseBody(it) }
    }

    /**
     * The body is read once on IO; the string is saved as web plugin metadata, and a read failure
     * is logged.
     */
    private fun cacheResponseBody(body: ResponseBody) {
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching { body.string() }
                .onSuccess { CommonCache.instance.saveWebPluginMetadata(it) }
                .onFailure { Timber.e(it) }
        }
    }

    /**
     * Runs on the main dispatcher, so it may be called from any thread; only the visible tab is
     * changed.
     */
    fun switchTabIconToRocket(tabType: String, show: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (tabType == MainTabRegistry.getTabNameById(currentTab)) {
                setItemSlidingOver(this@MainActivity, mainBinding.newBottomNavigation, currentTab, show)
            }
        }
    }

    /**
     * "finance" uses the bills item; unknown names map to 0 and are ignored.
     */
    fun showTabBadge(tabName: String, show: Boolean) {
        val tabId = when (tabName) {
            "bills" -> R.id.tab_bills_id
            "home" -> R.id.tab_home_id
            "me" -> R.id.tab_me_id
            "finance" -> R.id.tab_bills_id
            else -> 0
        }
        if (tabId != 0) {
            runOnUiThread { updateTabBadge(tabId, show) }
        }
    }

    /**
     * The view state is updated even when tabs are unchanged; an identical list stops here.
     */
    fun refreshTabs() {
        val newTabs = globalConfigUtil.getBottomBarTabs()
        updateTabsState(newTabs)
        if (tabs == newTabs) return
        tabs = newTabs
        setupQrTab()
        setupBottomNavigation()

        val navView = mainBinding.newBottomNavigation
        navView.menu.clear()
        tabs.forEachIndexed { _, tab ->
            navView.menu.add(
                Menu.NONE,
                MainTabRegistry.getTabId(tab),
                0,
                MainTabRegistry.getTabLabel(tab)
            ).isCheckable = true
        }
        applyTheme(this, navView, mainBinding.ivBnvBackground)

        val showMerchants = globalConfigUtil.getCachedConfig()?.showMerchants ?: false
        val abTestBranch = BridgeConfig.getInstance().country.getCountryName()?.let {
            globalConfigUtil.isAbTestBranch(it, "Branch A", false)
        } ?: false
        // Existing fragments are kept and only new tabs get one, so fragments for removed tabs
        // stay in the map.
        for (tab in tabs) {
            val tabId = MainTabRegistry.getTabId(tab)
            if (!fragments.containsKey(tabId)) {
                fragments[tabId] = MainTabFragmentFactory.createFragment(tab, showMerchants, abTestBranch)
            }
        }
        // Switches to the first tab of the new list; switchFragment does nothing if it is already
        // visible.
        switchFragment(MainTabRegistry.getTabId(tabs.first()))
    }

    /**
     * Registers this activity as the analytics provider, then attaches the session's lifecycle
     * hooks at once if it is enabled, or after initialize calls back.
     */
    private fun bindMoEngage() {
        EventTracker.setProvider(this)

        fun setupLifecycleObservers() {
            lifecycleScope.launch {
                // Shows in-app messages each time the activity is resumed, and calls onStart each
                // time it is started.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    moengageManager.showInAppMessage(this@MainActivity)
                }
            }
            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    moengageManager.onStart(this@MainActivity)
                }
            }
        }

        if (moengageManager.isEnabled) {
            setupLifecycleObservers()
        } else {
            // Passes the stored user id, which is null with no user, and the function reference as
            // the callback.
            moengageManager.initialize(userRepo.getUserInfo()?.userId, mobileService, ::setupLifecycleObservers)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(bundle: Bundle?) {
        // 恢复重建时丢弃已处理过的 deepLink
        if (bundle != null) {
            intent.removeExtra("deepLink")
        }
        super.onCreate(bundle)

        bindMoEngage()
        FlutterBridge.getInstance().register(this)
        LoginTimerUtils.start()
        LogPrinterHolder.helper.applyConfig(LogFlags.withDebugFlag(remoteConfigService.logStrategy()))

        // Registered here, before STARTED, as the Activity Result API requires; results go to
        // onSearchResult.
        searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSearchResult(result)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listeners stops Flutter guide events from reaching a destroyed activity.
        newUserGuideListener?.remove()
        newFeatureGuideListener?.remove()
    }

    /**
     * Handled on the main thread; the user id sent is "" when no user info was loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent) {
        BridgeConfig.getInstance().userBridge
            .onUserLogout(userInfo?.userId ?: "")
        userInfo = null
        moengageManager.onLogout()
    }

    /**
     * New-user guides take precedence; new-feature guides are checked only when no new-user guide
     * is due, and with neither the popup queue is told to go on at priority 10.
     */
    private fun setupHomeGuidePopups() {
        /**
         * 将引导步骤加入 HomePopupHelper 队列
         *
         * @param steps 引导步骤列表
         * @param guideType 引导类型
         */
        suspend fun addGuideToPopupQueue(steps: List<GuideStep>, guideType: String) {
            val guideData = GuideStepsData(steps, guideType)
            // Enqueues at priority 10 and proceeds, so the guide waits its turn among home popups.
            homePopupHelper.enqueue(10, guideData)
            homePopupHelper.proceed(10)
        }

        val bridgeConfig = BridgeConfig.getInstance()
        // 1. 检查新用户引导
        val guideSteps = bridgeConfig.commonConfig.getGuideSteps()
        val hasShownNewUserGuide = CommonCache.instance.isQrTabGuideShown

        // The new-user guide runs only once, until onGuideResult marks it shown.
        if (guideSteps != null && guideSteps.isNotEmpty() && !hasShownNewUserGuide) {
            val hasFlutterSteps = guideSteps.any { it.fromFlutter }
            // If any step comes from Flutter, the whole list waits for the Flutter event that
            // supplies its area.
            if (hasFlutterSteps) {
                newUserGuideListener = registerFlutterGuideCallback(
                    guideSteps,
                    "atomeShowUserGuideView",
                    "new_user",
                    ::addGuideToPopupQueue
                )
            } else {
                // 全部 native：直接构建 GuideStep 入队
                Timber.d("Guide steps don't need Flutter callback, generate directly")
                lifecycleScope.launch(Dispatchers.Main) {
                    // Waits for the bottom navigation to be laid out so steps can be built from
                    // its measured views.
                    mainBinding.newBottomNavigation.awaitLayout()
                    val factory = GuideStepFactory(this@MainActivity)
                    val steps = guideSteps.mapNotNull { config ->
                        factory.createStep(config)
                    }
                    addGuideToPopupQueue(steps, "new_user")
                }
            }
            return  // 新用户引导优先，不检查新功能引导
        }

        // 2. 检查新功能引导
        val newFeatureSteps = bridgeConfig.commonConfig.getNewFeatureGuideSteps()?.filter {
            isGuideAbTestMatched(it)
        }?.filter {
            !CommonCache.instance.isFeatureGuideShown(it.componentType.name)
        }
        if (newFeatureSteps != null && newFeatureSteps.isNotEmpty()) {
            val hasFlutterSteps = newFeatureSteps.any { it.fromFlutter }
            if (hasFlutterSteps) {
                newFeatureGuideListener = registerFlutterGuideCallback(
                    newFeatureSteps,
                    "atomeShowNewFeatureGuideView",
                    "new_feature"
                ) { steps, guideType ->
                    // 过滤掉已读的步骤
                    val unreadSteps = steps.filter { step ->
                        !step.type.isNullOrEmpty() && !CommonCache.instance.isFeatureGuideShown(step.type)
                    }
                    if (unreadSteps.isNotEmpty()) {
                        addGuideToPopupQueue(unreadSteps, guideType)
                    } else {
                        homePopupHelper.proceed(10)
                    }
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    mainBinding.newBottomNavigation.awaitLayout()
                    val factory = GuideStepFactory(this@MainActivity)
                    val steps = newFeatureSteps.mapNotNull { config ->
                        factory.createStep(config)
                    }
                    addGuideToPopupQueue(steps, "new_feature")
                }
            }
            return
        }

        // 新功能引导无需展示时，通知队列已到末尾
        lifecycleScope.launch {
            homePopupHelper.proceed(10)
        }
    }

    /**
     * 注册 Flutter guide callback 并处理返回的步骤
     *
     * @param guideSteps 引导步骤配置列表
     * @param methodName MethodChannel 方法名
     * @param guideType guide 类型标识（用于结果回调）
     * @param onSameTabStepsReady 拿到步骤后的回调，由调用方决定如何入队/跳过
     * @return 注册成功时返回监听句柄，跳过时返回 null
     */
    private fun registerFlutterGuideCallback(
        guideSteps: List<GuideStepConfig>,
        methodName: String,
        guideType: String,
        onSameTabStepsReady: suspend (List<GuideStep>, String) -> Unit
    ): EventPlugin.ListenerRemover? {
        // The Flutter event is registered only when the home tab is a Flutter fragment; a native
        // home skips the guide and lets the queue proceed, returning null.
        val tabId = MainTabRegistry.getTabId("HOME")

        return when (fragments[tabId]) {
            is FlutterHomePageFragment -> {
                Timber.d("Guide ($guideType) needs Flutter, register $methodName")
                FlutterEvents.registerEventWithData<Map<String, Any?>>(methodName) { data ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        val factory = GuideStepFactory(this@MainActivity)
                        val steps = guideSteps.mapNotNull { config ->
                            factory.createStep(config, GsonUtils.fromJson(GsonUtils.toJson(data), GuideArea::class.java))
                        }
                        onSameTabStepsReady(steps, guideType)
                    }
                }
            }
            else -> {
                Timber.d("Guide ($guideType) needs Flutter but home is Native, skip")
                lifecycleScope.launch {
                    homePopupHelper.proceed(10)
                }
                null
            }
        }
    }

    /**
     * A step with no A/B test always matches; otherwise its named branch must match.
     */
    private fun isGuideAbTestMatched(config: GuideStepConfig): Boolean {
        val abtest = config.abtest ?: return true
        return globalConfigUtil.isAbTestBranch(abtest.abtestName, abtest.abtestBranch, false)
    }

    /**
     * Null data or no steps shows nothing; the old "guide_result" is cleared before listening so a
     * stale result does not fire.
     */
    fun showGuideView(guideData: GuideStepsData?) {
        guideData?.let {
            if (it.steps.isEmpty()) return
            val fragmentManager = supportFragmentManager
            GuideDialogFragment.show(fragmentManager, it)
            supportFragmentManager.clearFragmentResult("guide_result")
            supportFragmentManager.setFragmentResultListener("guide_result", this) { _, bundle ->
                onGuideResult(bundle)
            }
        }
    }

    private fun onGuideResult(bundle: Bundle) {
        val action = bundle.getString("action")
        val guideType = bundle.getString("guide_type")
        val featureType = bundle.getString("feature_type")

        // A finished new-user guide marks the QR tab guide shown and lets the queue go on; other
        // actions leave it unmarked.
        if (guideType == "new_user") {
            // 新用户引导
            if (action == "finished") {
                // 新用户引导完成，标记为已显示
                CommonCache.instance.isQrTabGuideShown = true
                lifecycleScope.launch { homePopupHelper.proceed(10) }
            }
        } else if (guideType == "new_feature") {
            // 新功能引导
            if (action == "finished") {
                // 新功能引导完成，标记为已显示
                featureType?.let {
                    CommonCache.instance.setFeatureGuideShown(it, true)
                }
                lifecycleScope.launch { homePopupHelper.proceed(10) }
            } else if (action == "next" && featureType != null) {
                // 继续下一步，当前功能标记为已显示
                CommonCache.instance.setFeatureGuideShown(featureType, true)
            }
        }
    }
}
