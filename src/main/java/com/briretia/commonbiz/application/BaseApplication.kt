/*
 * Sets up process-wide services when the app starts and tracks whether the app is in the
 * foreground. WebView data separation runs in every process; crash handling, routing, logging,
 * advertising id, popup and loading styles, Sentry, activity callbacks and EventBus run only in
 * the main process. The activity callbacks compare counts of started and stopped activities to
 * find foreground and background transitions. On entering the foreground, onForeground runs; on
 * leaving it, reportBackgroundEvent runs. The lateinit services used here must be assigned before
 * onCreate reaches them, or access throws UninitializedPropertyAccessException.
 */
package com.briretia.commonbiz.application

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import app.network2.ApiFactory
import app.ui.list.EmptyStateAdapter
import app.ui.list.ErrorStateAdapter
import app.ui.list.LoadingStateAdapter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.AppEvent
import com.briretia.commonbiz.service.GoogleAds
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.AppConfig
import com.briretia.offlinepackage.work.OfflineWorkManager
import com.briretia.paylater.helper.popup.HomePopupHelper
import com.briretia.paylater.moudle.launcher.LaunchActivity
import com.briretia.paylater.weboffline.ModeConfig
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ProcessUtils
import com.dylanc.loadinghelper.LoadingHelper
import com.dylanc.loadinghelper.ViewType
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter
import mobileservice.AppSettings
import services.ContractPageData
import com.lxj.xpopup.XPopup

abstract class BaseApplication : Application() {

    /**
     * Incremented in onActivityStarted only for starts that are not configuration changes;
     * compared with stoppedCount to decide visibility.
     */
    private var startedCount: Int = 0
    /**
     * Incremented on every onActivityStopped, including stops caused by configuration changes.
     */
    private var stoppedCount: Int = 0
    private var isForeground: Boolean = false
    /**
     * Wall-clock time of the last foreground entry; reportBackgroundEvent subtracts it to get the
     * visible duration.
     */
    private var foregroundTimeMillis: Long = 0L

    lateinit var googleAds: GoogleAds

    lateinit var iRemoteConfigService: ContractPageData

    lateinit var iMobileService: AppSettings

    /**
     * The most recently started activity, or null once that same activity has stopped.
     */
    private var currentActivity: Activity? = null

    /**
     * Makes onActivityCreatedHook fire at most once per process, for the first created activity
     * that is not a LaunchActivity.
     */
    private var mainActivityCreated = false

    lateinit var apiFactory: ApiFactory
    lateinit var userRepo: UserRepo
    lateinit var homePopupHelper: HomePopupHelper
    lateinit var globalConfigUtil: GlobalConfigUtil

    override fun onCreate() {
        // This call and onApplicationPostCreate bracket the whole of onCreate, so Sentry's
        // app-start timing covers everything in between.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> com.briretia.core.view.CommonRefreshHeader(context) }
        // Runs before the main-process check, so secondary processes also get their own WebView
        // data directory.
        initWebViewDataSuffix()
        if (ProcessUtils.isMainProcess()) {
            // Requires a default handler to be installed already, because the !! throws otherwise;
            // the previous handler is passed into the new wrapper.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()!!
            Thread.setDefaultUncaughtExceptionHandler(CampaignShowPolicy(previousHandler))
            initLibraries()
            initLogging()
            // iMobileService must be assigned at this point, or Kotlin throws on the lateinit
            // access.
            iMobileService.initAdvertisingId()
            initUiStyle()
            setupLoadingHelper()
            // iRemoteConfigService is read inside initSentry, so it must be assigned before this
            // call.
            initSentry()
            registerActivityCallbacks()
            EventBus.getDefault().register(this)
        }
        AppStartMetrics.onApplicationPostCreate(this)
    }

    private fun initUiStyle() {
        XPopup.setShadowBgColor(
            ColorUtils.getColor(
                R.color.black_p30
            )
        )
    }

    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // A LaunchActivity created first is skipped, and the next activity triggers the
                // hook instead.
                if (!mainActivityCreated && activity !is LaunchActivity) {
                    mainActivityCreated = true
                    onActivityCreatedHook(activity, savedInstanceState)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // A restart caused by rotation or another configuration change neither counts as a
                // start nor changes visibility.
                if (!activity.isChangingConfigurations) {
                    startedCount++
                    currentActivity = activity
                    // Example: A starts (1 started, 0 stopped) and the app enters the foreground.
                    // A opens B: B starts (2, 0) and A stops (2, 1), so the app stays in the
                    // foreground. Home is pressed: B stops (2, 2), and onActivityStopped reports
                    // the background.
                    if (!isForeground && startedCount > stoppedCount) {
                        isForeground = true
                        onForeground()
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // Delegates every resume to homePopupHelper, which must be assigned before the
                // first activity resumes.
                homePopupHelper.onActivityResumed(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                stoppedCount++
                if (currentActivity == activity)
                    currentActivity = null
                // The app counts as background once the stops catch up with the starts, unless the
                // stopping activity is changing configuration.
                if (!activity.isChangingConfigurations && startedCount <= stoppedCount) {
                    isForeground = false
                    reportBackgroundEvent()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    private fun initWebViewDataSuffix() {
        // getProcessName is only available from API 28 (P), the same level that introduced
        // setDataDirectorySuffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (processName != null) {
                if (packageName != processName) {
                    // Only non-default processes get a suffix with its colons removed; for
                    // example, "pkg:web" becomes "pkgweb".
                    WebView.setDataDirectorySuffix(processName.replace(":", ""))
                }
            }
        }
    }

    private fun initSentry() {
        SentryAndroid.init(this) {
            with(it) {
                dsn = "https://PUBLIC_KEY_PLACEHOLDER@sentry.example/11"
                isDebug = AppConfig.isDebug
                environment = getSentryEnvironment()
                connectionTimeoutMillis = 3000
                // Debug builds leave sampleRate unset (null), while release builds keep every
                // error event at 1.0.
                sampleRate = if (AppConfig.isDebug) null else 1.0
                tracesSampleRate = iRemoteConfigService.sentryTracesSampleRate()
                // Returning null drops the event. FATAL events are always sent, and ERROR events
                // are sent only while the remote sentryTrigger value is "2"; all other levels are
                // discarded.
                beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                    if (event.level == SentryLevel.FATAL || (iRemoteConfigService.sentryTrigger() == "2" && event.level == SentryLevel.ERROR)) {
                        event
                    } else null
                }
            }
        }
    }

    private fun getSentryEnvironment(): String {
        return "release_myGoogle"
    }

    private fun initLogging() {
        val timberTree = Timber.Forest
        // Removes trees planted earlier; release builds then plant none, so Timber output is
        // discarded.
        if (timberTree.treeCount > 0) timberTree.uprootAll()
        if (AppConfig.isDebug)
            timberTree.plant(Timber.DebugTree())
    }

    private fun setupLoadingHelper() {
        // Registers the default views that LoadingHelper shows for its error, loading and empty
        // states.
        LoadingHelper.setDefaultAdapterPool {
            register(ViewType.ERROR, ErrorStateAdapter())
            register(ViewType.LOADING, LoadingStateAdapter())
            register(ViewType.EMPTY, EmptyStateAdapter())
        }
    }

    /**
     * Subclasses can override this to act once on the first real screen; see mainActivityCreated.
     */
    protected open fun onActivityCreatedHook(activity: Activity, savedInstanceState: Bundle?) {}

    private fun initLibraries() {
        if (AppConfig.isDebug) {
            // ARouter's log and debug switches must be set before init to take effect.
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
    }

    private fun onForeground() {
        // Only logged-in users post the OPEN_APP event. The launch is not tied to any lifecycle,
        // and collect() just runs the flow while ignoring its result.
        if (userRepo.isLoggedIn()) {
            GlobalScope.launch {
                flow {
                    val apiService: ApiService = apiFactory.getService(ApiService::class.java)
                    val request = AppEvent("OPEN_APP", "ANDROID")
                    emit(apiService.postAppEvent(request))
                }.asFlowResource()
                    .collect()
            }
        }

        googleAds.sessionStart(this)
        foregroundTimeMillis = System.currentTimeMillis()
        // fetch config data.
        globalConfigUtil.markNeedsRefresh()
        globalConfigUtil.fetchGlobalConfig()
        EventHelper.trackEvent(
            ActionOuterClass.Action.GroundExchange,
            params = mapOf("visible" to "1")
        )
    }

    private fun reportBackgroundEvent() {
        // Example: entering the foreground at 1,000,000 ms and leaving at 1,045,000 ms sends a
        // duration of "45000".
        EventHelper.trackEvent(
            ActionOuterClass.Action.GroundExchange,
            params = mapOf(
                "visible" to "0",
                "duration" to (System.currentTimeMillis() - foregroundTimeMillis).toString()
            )
        )
        // Passes the cached resource version for each offline mode ("" when none is cached).
        OfflineWorkManager.clean(
            mapOf(
                ModeConfig.Web to CommonCache.getInstance().webResourceVersion.orEmpty(),
                ModeConfig.Contract to CommonCache.getInstance().getContractResourceVersion().orEmpty(),
                ModeConfig.Comm to CommonCache.getInstance().commonResourceVersion.orEmpty(),
                ModeConfig.CopyWrite to CommonCache.getInstance().getLanResourceVersion().orEmpty(),
            )
        )
    }
}
