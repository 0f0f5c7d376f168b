/*
 * Boots the application process and turns account-status events raised elsewhere in the app into
 * logouts, security challenges, a KYC flow or broadcast screens. attachBaseContext runs first: it
 * wraps the base context in the app's chosen locale and loads hotfix resources. onCreate then sets
 * up BridgeConfig and event storage before super.onCreate, and after that call runs a fixed series
 * of initializers, only in the main process. The @Inject fields are only read after super.onCreate
 * or from later callbacks. CommonCache is shared state across these paths: it holds the
 * calligraphy flag, the dynamic-capability flag and the dailyNotice counter.
 */
package com.briretia.paylater

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.AppBridgeConfig
import com.briretia.AppInfoProvider
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.db.PayerLaterDataBase
import app.crypto.EventDao
import com.briretia.commonbiz.flutter.AtomeFlutterBoostDelegate
import com.briretia.commonbiz.flutter.CommonCacheBridge
import com.briretia.commonbiz.network.Broadcast
import com.briretia.commonbiz.network.BroadcastButton
import com.briretia.commonbiz.network.BroadcastContent
import com.briretia.commonbiz.permission.PermissionInitializer
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.utils.flows.BackPointMKManager
import com.briretia.core.analytics.AnalyticsTrackerProvider
import com.briretia.core.analytics.EventTracker
import com.briretia.core.analytics.events.UserExceptionStatusEvent
import com.briretia.core.analytics.trackEvent
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.BridgeState
import com.briretia.core.bridge.ILocaleConfig
import com.briretia.core.env.AtomeEnvironment
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.resString
import com.briretia.core.utils.showToast
import com.briretia.dynamic_resource.HotfixResourceManager
import com.briretia.dynamic_resource.ResConfig
import com.briretia.log_sdk.LogPrinterHolder
import com.briretia.offlinepackage.Level
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineLogger as OfflineLogPrinter
import com.briretia.offlinepackage.exception.OfflinePatchDataException
import com.briretia.offlinepackage.work.OfflineWorkManager
import com.briretia.offlinepackage.work.RemoteConfigBuilder
import com.briretia.paylater.challenge.IVSManager
import com.briretia.paylater.challenge.captch.google.GoogleReCaptchaManager
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.helper.popup.handleConfiguredPopup
import com.briretia.paylater.moudle.kyc.KYCFlowManager
import com.briretia.paylater.moudle.kyc.task.ComposeFlowDataTask
import com.briretia.paylater.moudle.kyc.task.FetchEnumTypesTask
import com.briretia.paylater.moudle.kyc.task.KycRequest
import com.briretia.paylater.moudle.kyc.task.KycTaskHelper
import com.briretia.paylater.moudle.kyc.task.ModuleMatrixToPageListTask
import com.briretia.paylater.moudle.kyc.task.ModulePageBuilderImpl
import com.briretia.paylater.moudle.kyc.task.PageListResult
import com.briretia.paylater.moudle.kyc.task.ParseCreditApplicationFlowTask
import com.briretia.paylater.moudle.kyc.task.PeekTaskWrapper
import com.briretia.paylater.moudle.kyc.task.CampaignShowPolicy
import com.briretia.paylater.moudle.kyc.task.TaskChainBuilder
import com.briretia.paylater.moudle.kyc.task.TaskContext
import com.briretia.paylater.moudle.main.ui.MyLocaleConfig
import com.briretia.paylater.utils.requestLocation
import com.briretia.paylater.utils.log.DeviceInfoProvider
import com.briretia.paylater.utils.log.LogCacheStore
import com.briretia.paylater.utils.log.LogLongFormatter
import com.briretia.paylater.utils.log.LogsUploader
import com.briretia.paylater.weboffline.ModeConfig
import com.briretia.paylater.weboffline.OfflineAnalyticsListener
import com.briretia.paylater.weboffline.OfflineDataProvider
import com.briretia.paylater.weboffline.OfflineModeRegistry
import com.briretia.paylater.weboffline.OfflineRemoteHandler
import com.briretia.paylater.weboffline.OfflineReporter
import com.briretia.paylater.weboffline.OfflineStateListener
import com.briretia.paylater.work.WorkerManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.galbenia.vangogh.face.DVTokenClient
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import app.device.DeviceUtils
import events.copyWith
import app.boost.FlutterEngineManager
import app.phone.PhoneNumberValidator
import services.PayIntegrityApi
import io.flutter.Log
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.android.core.performance.AppStartMetrics
import java.io.File
import java.lang.reflect.Type
import java.security.Key
import java.security.SecureRandom
import javax.crypto.KeyGenerator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import app.storage3.MmkvManager
import session.AnalyticsSession
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import storage.KvStorageImpl
import timber.log.Timber
import toast.ToastProviderImpl

class PaylaterApp : PaylaterHiltApplication(), AnalyticsTrackerProvider {

    /**
     * Serves as the AnalyticsTrackerProvider: each call looks up the event DAO through
     * PayerLaterDataBase.getDatabase, and onCreate registers this object with EventTracker as its
     * provider.
     */
    override fun getTracker(): EventDao {
            return PayerLaterDataBase.getDatabase(this).getEventDao()
        }

    /**
     * Like every injected field below, this is only read after super.onCreate in onCreate, or from
     * callbacks that run later.
     */
    @Inject
    lateinit var moengageManager: AnalyticsSession

    @Inject
    lateinit var appsFlyer: AttributionManager

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var atomeFlutterBoostDelegate: AtomeFlutterBoostDelegate

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var payIntegrityService: PayIntegrityApi

    @Inject
    lateinit var enumTypesHelper: EnumTypesHelper

    @Inject
    lateinit var googleReCaptchaManager: GoogleReCaptchaManager

    @Inject
    lateinit var permissionBizPolicyInitializer: PermissionInitializer

    @SuppressLint("LogNotTimber")
    override fun onCreate() {
        // Start-up metrics bracket the whole method, since onApplicationPostCreate is the last
        // statement, so any work added in between counts toward app-start time.
        AppStartMetrics.onApplicationCreate(this)
        // Set first so that code run by any later initializer can reach the application through
        // PaylaterApp.instance.
        instance = this
        // Utils is initialized before ProcessUtils.isMainProcess and ActivityUtils are used,
        // because both come from the same utility library.
        Utils.init(this)
        AtomeEnvironment.init()
        // Every process runs this method. isMainProcess gates the UI-process work, while the
        // legacy SDK check, super.onCreate and initResConfigWork run in every process.
        val isMainProcess = ProcessUtils.isMainProcess()
        if (isMainProcess) {
            // BridgeConfig is set up before super.onCreate, and later steps read its country,
            // commonConfig and localeConfig through getInstance. These steps are calligraphy
            // fonts, router services and locale checks.
            BridgeConfig.init(
                AppConfig.isDebug,
                AppInfoProvider,
                KvStorageImpl(),
                PhoneNumberValidator(),
                AppBridgeConfig,
                BridgeState(),
                ToastProviderImpl(),
                MyLocaleConfig
            )
            // When isInVietnam holds, a WebView is created and dropped so the platform WebView
            // loads during start-up. Any Throwable is only written to logcat through the Sentry
            // adapter, and start-up continues.
            if (DeviceUtils.isInVietnam()) {
                try {
                    WebView(this)
                } catch (e: Throwable) {
                    SentryLogcatAdapter.d("", e.stackTraceToString())
                }
            }
            // Registers this object as the provider, so EventTracker obtains its DAO through
            // getTracker.
            EventTracker.setEventDaoProvider(this)
        }
        // Below Android P, hotfix resources are loaded here again with this application as the
        // context. This is in addition to the load in attachBaseContext, which falls back to
        // baseContext.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            initDynamicConfigLegacy(this)
        }

        super.onCreate()

        if (isMainProcess) {
            // The order in this block matters. checkLayoutInflaterCompat sets
            // CommonCache.isCalligraphyEnabled, and initCalligraphyFont reads that flag a few
            // steps later.
            initWebOffline()

            checkLayoutInflaterCompat()

            initDVToken()

            initEncryptionKeys()

            initCalligraphyFont()

            initToaster()

            initAppsFlyer()

            initAutoSize()

            initEmojiCompat()

            // initFlutterBoost uses the injected delegate, so it has to stay after super.onCreate.
            initFlutterBoost()

            // The location request runs on a GlobalScope coroutine, so onCreate does not wait for
            // it.
            requestSingleLocation()

            initRouterServices()

            initLogSdk()

            initOfflineSdk()

            // 初始化危险权限/隐私合规策略
            permissionBizPolicyInitializer.initAll()

            BackPointMKManager.init(deepLinkHandler)
            // The analytics session starts only for a logged-in user; a missing user info passes a
            // null userId.
            if (userRepo.isLoggedIn()) {
                moengageManager.initialize(userRepo.getUserInfo()?.userId, iMobileService, null)
                moengageManager.setEnabled(true)
            }
        }

        // Runs in every process, not only the main one.
        initResConfigWork()

        AppStartMetrics.onApplicationPostCreate(this)
    }

    override fun attachBaseContext(base: Context?) {
        // A null base skips locale wrapping and hotfix loading and is passed straight to the
        // superclass.
        if (base != null) {
            // The system locale of the incoming context is recorded as a preferred locale. Then
            // the app's own locale from MyLocaleConfig is applied through createLocaleContext.
            val locale = base.resources.configuration.locale
            ILocaleConfig.addPreferredLocale(locale)
            super.attachBaseContext(
                ILocaleConfig.createLocaleContext(
                    base,
                    MyLocaleConfig.getCurrentLocale(base),
                    MyLocaleConfig.isCustomLocaleEnabled()
                )
            )
        } else {
            super.attachBaseContext(base)
        }
        // Hotfix setup comes after super.attachBaseContext, because initDynamicConfigLegacy() with
        // no argument falls back to baseContext, which only exists once the superclass has stored
        // it.
        if (base != null) {
            HotfixResourceManager.init(this)
            initDynamicConfigLegacy()
        }
    }

    /**
     * Stores a ResConfig pointing at a downloaded resource package, through one of two paths
     * chosen by the remote flag useOfflineWorkManager. Both paths write the config only when
     * HotfixResourceManager reports isMeet true and a recorded osVersion equal to the running
     * SDK_INT, e.g. a record of 33 on an SDK 34 device stores nothing.
     */
    private fun initResConfigWork() {
        if (iRemoteConfigService.useOfflineWorkManager()) {
            // Two listeners are attached to the same "copyWrite" key: the first reports analytics,
            // and the second extracts the package path.
            OfflineWorkManager.fetchFromCache("copyWrite", OfflineAnalyticsListener)
            OfflineWorkManager.fetchFromCache("copyWrite", object : OfflineStateListener() {
                override fun onComplete(
                    offLineMode: OffLineMode,
                    version: String?,
                    path: String?
                ) {
                    super.onComplete(offLineMode, version, path)
                    // Only the CopyWrite mode with a non-blank path is handled, and that path must
                    // be an existing directory.
                    if (offLineMode == ModeConfig.CopyWrite && !path.isNullOrBlank()) {
                        val file = File(path)
                        if (file.exists() && file.isDirectory) {
                            // Picks the first entry whose name contains "apk", ignoring case, e.g.
                            // a directory holding "res.APK" and "meta.json" yields "res.APK". With
                            // no such entry or a null listing, the callback returns without
                            // storing anything.
                            val apkPath = file.list()?.firstOrNull { it.contains("apk", true) } ?: return
                            HotfixResourceManager.getInstance().withEnvironment { osVersion, isMeet ->
                                Timber.d("Atome WorkerManager: store ResConfig check env : osVersion = $osVersion#${Build.VERSION.SDK_INT} isMeet = $isMeet")
                                if (isMeet && osVersion == Build.VERSION.SDK_INT) {
                                    if (AppConfig.isDebug) {
                                        "plugin attaches to sdk".showToast(ToastType.SUC)
                                    }
                                    // 如果文件已经存在，补写下 Config
                                    ResConfig.storeConfig(
                                        this@PaylaterApp,
                                        ResConfig(
                                            "${file.path}${File.separator}$apkPath",
                                            osVersion,
                                            isMeet
                                        )
                                    )
                                }
                            }
                        }
                    }

                }
            })
            // The check for "copyWrite" is issued only after both listeners have been registered.
            OfflineWorkManager.check("copyWrite", true)
        } else {
            // Legacy path: the observer is tied to ProcessLifecycleOwner, so it stays for the life
            // of the process and receives values while the app is at least started.
            WorkerManager.getInstance()
                .statusLiveData.observe(ProcessLifecycleOwner.get()) { data ->
                    Timber.d("Atome WorkerManager: callback: $data")
                    // Only the "config" entry with status "success" is acted on; every other
                    // callback is just logged.
                    if (data["config"]?.status == "success") {
                        Timber.d("Atome WorkerManager:  SUCCESS")
                        data["config"]?.outputData?.apply {
                            // The unzip directory itself becomes the ResConfig path, unlike the
                            // copy-write path, which appends the apk file name.
                            val path = this.getString("key_file_unzip_path")
                            if (path != null) {
                                Timber.d("Atome WorkerManager: path: $path, configPath = ${CommonCache.getInstance().resConfigPath}")
                                Timber.d("Atome WorkerManager: ResConfig")
                                HotfixResourceManager.getInstance().withEnvironment { osVersion, isMeet ->
                                    Timber.d("Atome WorkerManager: store ResConfig check env : osVersion = $osVersion#${Build.VERSION.SDK_INT} isMeet = $isMeet")
                                    if (isMeet && osVersion == Build.VERSION.SDK_INT) {
                                        if (AppConfig.isDebug) {
                                            "plugin attaches to sdk".showToast(ToastType.SUC)
                                        }
                                        // 如果文件已经存在，补写下 Config
                                        ResConfig.storeConfig(
                                            this@PaylaterApp,
                                            ResConfig(
                                                path,
                                                osVersion,
                                                isMeet
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Reads the cached "weboffline" package with the analytics listener. Any exception is caught
     * and logged, so start-up goes on.
     */
    private fun initWebOffline() {
        runCatching {
            OfflineWorkManager.fetchFromCache("weboffline", OfflineAnalyticsListener)
        }.onFailure { throwable ->
            Timber.e(throwable)
        }
    }

    /**
     * Rebuilds the calligraphy ViewPump for the new language, the same way initCalligraphyFont
     * does at start-up, but only while calligraphy is enabled.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (CommonCache.getInstance().isCalligraphyEnabled) {
            val assetPaths = BridgeConfig.getInstance()
                .country
                .getQueryParams(newConfig.locale.language)
            ViewPump.init(
                ViewPump.builder()
                    .addInterceptor(
                        CalligraphyInterceptor(
                            CalligraphyConfig.Builder()
                                .setDefaultFontPath((assetPaths as Map<String?, String>)[null])
                                .setFontMapper { key: String? -> assetPaths[key] }
                                .setFontAttrId(R.attr.fontPath)
                                .build()
                        )
                    ).build()
            )
        }
        // Computed before super.onConfigurationChanged, from the incoming locale and the
        // custom-locale setting.
        val localeUpdated = ILocaleConfig.isLocaleChangeNeeded(
            newConfig.locale,
            BridgeConfig.getInstance().localeConfig.isCustomLocaleEnabled()
        )
        // 先调用父类方法，让系统处理标准的配置更新
        super.onConfigurationChanged(newConfig)
        // When forceLocale is off and the locale changed, hotfix resources switch to the new
        // locale if the environment matches. The app is then restarted in either case.
        if (!ILocaleConfig.forceLocale.get() && localeUpdated) {
            // 仅在需要时才重建 ResContext
            HotfixResourceManager.getInstance().withEnvironment { osVersion, isMeet ->
                if (osVersion == Build.VERSION.SDK_INT && isMeet) {
                    HotfixResourceManager.getInstance().updateConfiguration(this, newConfig.locale)
                }
            }
            DeviceUtils.restartApp(this, true)
        }
    }

    companion object {
        /**
         * Assigned as the first statement of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: PaylaterApp
    }

    private fun initFlutterBoost() {
        // The Flutter engine is set up with the injected delegate, and CommonCacheBridge is
        // installed as its callback.
        FlutterEngineManager.getInstance().setup(this, atomeFlutterBoostDelegate)
        FlutterEngineManager.getInstance().callback = CommonCacheBridge()
        // Flutter logging is set to VERBOSE in every build type.
        Log.setLogLevel(Log.VERBOSE)
    }

    //Google初始化
    private fun initEmojiCompat() {
        // Downloadable emoji font requested from the Play services font provider; the certificate
        // array lets the platform verify that provider.
        val config = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )

        // setReplaceAll(true) makes EmojiCompat draw all emoji with the downloaded font, not only
        // the ones the system lacks. The callback only logs the outcome.
        val emojiConfig = FontRequestEmojiCompatConfig(this, config)
            .setReplaceAll(true)
            .registerInitCallback(EmojiInitCallback())

        EmojiCompat.init(emojiConfig)
    }

    private fun initAutoSize() {
        // AutoSize adapts through the MM subunit only; dp and sp adaptation are switched off.
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(false)
            .setSupportSP(false)
            .setSupportSubunits(Subunits.MM)
    }

    /**
     * Creates an AES key and IV once and keeps them in the "keys" MMKV store. The "AES256" entry
     * is the only check, so when it exists neither value is regenerated.
     */
    private fun initEncryptionKeys() {
        val kv = MmkvManager.getInstance().openMmkv("keys")
        // AES / AES256 生成秘钥
        if (!kv.containsKey("AES256")) {
            val keygen = KeyGenerator.getInstance("AES")
            keygen.init(256)
            val skey: Key = keygen.generateKey()
            kv.encode("AES256", skey.encoded)
            // The IV gets 16 random bytes from SecureRandom, which equals the AES block size.
            val iv = ByteArray(16) //大小16
            SecureRandom().nextBytes(iv)
            kv.encode("AESIV", iv)
        }
    }

    private fun initAppsFlyer() {
        appsFlyer.initAppsFlyer()
    }

    /**
     * Any Throwable from device-token setup is caught and logged, so start-up continues without
     * it. The token callback only logs the token and its code.
     */
    private fun initDVToken() {
        try {
            val client = DVTokenClient.getInstance(applicationContext)
            // The domain, access key and secret are all read from string resources.
            client.setDVCustomDomain(getString(R.string.dedge_domain))
            client.initToken(
                getString(R.string.dedge_app_access_key),
                getString(R.string.dedge_app_access_secret),
                null
            ) { token, code ->
                Timber.d("initDVToken: $token $code")
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    private fun requestSingleLocation() {
        GlobalScope.launch {
            val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            requestLocation(manager, applicationContext)
        }
    }

    /**
     * Navigating to these two ARouter paths obtains the payment library init services. The
     * BridgeConfig commonConfig is then initialized with this application.
     */
    private fun initRouterServices() {
        ARouter.getInstance().build("/payment/PaymentLibraryInitService").navigation()
        ARouter.getInstance().build("/paymentV1/PaymentV1LibraryInitService").navigation()
        BridgeConfig.getInstance().commonConfig.init(this)
    }

    private fun initLogSdk() {
        // logStrategy is treated as a bit mask.
        val logFlags = iRemoteConfigService.logStrategy()
        // debug 包打开第 0 位，否则清除第 2 位
        val flags = if (AppConfig.isDebug) logFlags or 1 else logFlags and 4.inv()
        val batchCount = iRemoteConfigService.logUploadBatchCount()
        val uploadInterval = iRemoteConfigService.logUploadInterval()
        // Batch count and upload interval come from remote config; the cache size, upload size and
        // the 1000L value are fixed literals.
        LogPrinterHolder.init(
            LogCacheStore(1000),
            LogsUploader(AppConfig.getLogUploadUrl(), 524288),
            DeviceInfoProvider(),
            batchCount,
            uploadInterval,
            1000L,
            flags,
            LogLongFormatter()
        )
    }

    private fun initOfflineSdk() {
        OfflineLogger()
        // The builder collects the base URL, the remote handler, every mode in ModeConfig.modes
        // and the per-page groups from OfflineModeRegistry. It is then handed to
        // OfflineWorkManager.init.
        val builder = RemoteConfigBuilder(OfflineDataProvider.baseUrl)
        builder.setRemoteHandler(OfflineRemoteHandler())
        val modes = ModeConfig.modes.toTypedArray()
        builder.addModes(*modes)
        for ((key, value) in OfflineModeRegistry.INSTANCE.getModesByPage()) {
            // The unchecked casts mean a key that is not a String, or a value that is not a list,
            // throws during onCreate.
            @Suppress("UNCHECKED_CAST") builder.addModeGroup(key as String, value as List<OffLineMode>)
        }
        OfflineWorkManager.init(this, builder)
        // Version reporting runs off the main thread on a fresh scope with a SupervisorJob.
        // runCatching swallows any failure, so nothing propagates out of the coroutine.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            runCatching {
                val versions = OfflineWorkManager.getModeStatuses(ModeConfig.modes)
                for (mode in ModeConfig.modes) {
                    // Each mode reports its key, its first asset file and its status version. A
                    // mode missing from the statuses map is reported with an empty version.
                    OfflineReporter.updateVersion(
                        mode.key,
                        ModeConfig.findFirstAssetFile(this@PaylaterApp, mode),
                        versions[mode] ?: ""
                    )
                }
            }
        }
    }

    /**
     * Called from onActivityCreatedHook, so init runs on every activity creation.
     */
    private fun initPayIntegrity() {
        payIntegrityService.init(this)
    }

    /**
     * For each created activity, starts the reCAPTCHA client if it is not ready yet, then runs the
     * integrity service init.
     */
    override fun onActivityCreatedHook(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreatedHook(activity, savedInstanceState)
        if (!googleReCaptchaManager.isClientReady()) {
            // In Vietnam, dailyNotice works as a small state machine. 0 sets it to 1 and
            // initializes the client. At the next activity while the client is still not ready, 1
            // sets it to -1 without initializing. 2 initializes and leaves the value unchanged.
            // Any other value does nothing. Other regions always initialize while the client is
            // not ready.
            if (DeviceUtils.isInVietnam()) {
                when (CommonCache.getInstance().dailyNotice) {
                    0 -> {
                        CommonCache.getInstance().dailyNotice = 1
                        googleReCaptchaManager.initializeRecaptchaClient()
                    }

                    1 -> {
                        CommonCache.getInstance().dailyNotice = -1
                    }

                    2 -> {
                        googleReCaptchaManager.initializeRecaptchaClient()
                    }
                }
            } else {
                googleReCaptchaManager.initializeRecaptchaClient()
            }
        }
        initPayIntegrity()
    }

    /**
     * Decides whether calligraphy fonts can be used, then refreshes the recorded dynamic-resource
     * capability.
     */
    private fun checkLayoutInflaterCompat() {
        val success =
            runCatching {
                // At P and below, a missing LayoutInflater.mConstructorArgs field makes
                // runCatching fail and disables calligraphy. Above P the block does nothing and
                // counts as success.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    LayoutInflater::class.java.getDeclaredField("mConstructorArgs")
                }
            }.isSuccess
        CommonCache.getInstance().isCalligraphyEnabled = success
        HotfixResourceManager.getInstance().withEnvironment { osVersion, meet ->
            var isMeet = meet
            // 环境不一致或尚未校验时重新判断动态资源能力
            if (osVersion != Build.VERSION.SDK_INT || !CommonCache.getInstance().isDynamicCapability ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !isMeet
            ) {
                // A null result from isDynamicSupported counts as false.
                isMeet = ResConfig.isDynamicSupported(this@PaylaterApp) == true
                HotfixResourceManager.getInstance().updateEnv(isMeet)
                // Marking the check as done means a later start with a matching OS and a met
                // environment skips it.
                CommonCache.getInstance().isDynamicCapability = true
            }
            Timber.d("Dynamic Production Evn = $osVersion isMeet = $isMeet")
        }
    }

    /**
     * Loads hotfix resources only when the environment matches the running SDK; a null context
     * falls back to baseContext. Exceptions are kept inside runCatching, and the result is not
     * used by callers.
     */
    private fun initDynamicConfigLegacy(context: Context? = null) = runCatching {
        HotfixResourceManager.getInstance().withEnvironment { osVersion, isMeet ->
            if (osVersion == Build.VERSION.SDK_INT && isMeet) {
                HotfixResourceManager.getInstance().loadResource(context ?: baseContext)
            }
        }
    }

    /**
     * Installs the calligraphy interceptor for the current language only when
     * checkLayoutInflaterCompat enabled it; its font-path rules are the same as in
     * onConfigurationChanged.
     */
    private fun initCalligraphyFont() {
        if (CommonCache.getInstance().isCalligraphyEnabled) {
            val assetPaths = BridgeConfig.getInstance()
                .country
                .getQueryParams(resources.configuration.locale.language)
            ViewPump.init(
                ViewPump.builder()
                    .addInterceptor(
                        CalligraphyInterceptor(
                            CalligraphyConfig.Builder()
                                .setDefaultFontPath((assetPaths as Map<String?, String>)[null])
                                .setFontMapper { key: String? -> assetPaths[key] }
                                .setFontAttrId(R.attr.fontPath)
                                .build()
                        ),
                    )
                    .build()
            )
        }
    }

    private fun initToaster() {
        Toaster.init(this)
    }

    /**
     * EventBus delivers this on the main thread. Events with a null type are ignored, and every
     * other type, including unknown ones, is tracked as ATOME_APP_DEBUG before dispatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserExceptionEvent(event: UserExceptionStatusEvent) {
        if (event.type != null) {
            trackEvent(
                ActionOuterClass.Action.ATOME_APP_DEBUG,
                params =
                    mapOf(
                        "type" to event.type.toString(),
                        "url" to event.url.toString(),
                    ),
            )

            when (event.type) {
                "FORCE_UPGRADE",
                "STOP_SERVICE",
                -> {
                    handleForceUpgradeOrStopService(event)
                }
                "NEED_SET_SECURE_PASSCODE" -> {
                    // The type string is passed on to the guide screen as a route extra.
                    logoutAndNavigate(type = "NEED_SET_SECURE_PASSCODE")
                }
                "NEED_SECURITY_VERIFICATION" -> {
                    // The event's extra object is handed to IVSManager as is.
                    IVSManager.triggerFromObject(event.extra)
                }
                "UNAUTHORIZED" -> {
                    logoutAndNavigate(message = event.message)
                }
                "INACTIVE_USER" -> {
                    logoutAndNavigate(message = event.message)
                }
                "FORCED_LOGOUT" -> {
                    logoutAndNavigate(type = "FORCED_LOGOUT")
                }
                "KYC_ENTRANCE" -> {
                    // A FragmentActivity on top is required for its lifecycleScope; otherwise only
                    // a retry toast is shown.
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is FragmentActivity) {
                        // Tasks are added in this order: flow parsing, campaign policy, page list
                        // building, enum fetching, flow data composing. Each PeekTaskWrapper
                        // lambda maps the incoming value for its wrapped task, flattening the
                        // module matrix or taking the entry page modules.
                        val chain = TaskChainBuilder.create()
                            .withTask(ParseCreditApplicationFlowTask())
                            .withTask(
                                PeekTaskWrapper(CampaignShowPolicy(enumTypesHelper)) { moduleMatrix ->
                                    moduleMatrix.flatten()
                                }
                            )
                            .withTask(ModuleMatrixToPageListTask(ModulePageBuilderImpl(KycTaskHelper.translateKeys(null))))
                            .withTask(
                                PeekTaskWrapper(FetchEnumTypesTask(enumTypesHelper)) { result: PageListResult ->
                                    result.entryPageModules
                                }
                            )
                            .withTask(ComposeFlowDataTask())
                            .build(TaskContext(bundleOf()))
                        // The KYC process runs in the activity's lifecycleScope, so destroying
                        // that activity cancels it. The event extra is serialized to JSON as the
                        // request payload.
                        activity.lifecycleScope.launch {
                            val manager = KYCFlowManager(activity)
                            val request = KycRequest.CommonKycRequest(GsonUtils.toJson(event.extra))
                            manager.startKycProcess(request, chain)
                        }
                    } else {
                        R.string.something_wrong_try_again.resString().showToast()
                    }
                }
                "BANNED_USER" -> {
                    // This logout skips the payment reset, the IVS and KYC cache clearing, the
                    // navigation and the toast that logoutAndNavigate performs.
                    BridgeConfig.getInstance()
                        .commonConfig
                        .setUserAgent(userRepo.getUserInfo()?.userId.orEmpty())
                    apiFactory.clearCookies()
                    userRepo.logout()
                }
                "API_RATE_LIMITING" ->
                    handleForceUpgradeOrStopService(
                        event.copyWith(
                            broadcast =
                                event.extra ?: Broadcast(
                                    id = "API_RATE_LIMITING",
                                    locations = emptyList(),
                                    frequency = "EVERY_TIME",
                                    cta =
                                        BroadcastContent(
                                            type = "FULL_SCREEN",
                                            display = "",
                                            allowDismiss = false,
                                            content = R.string.high_traffic_content.resString(),
                                            title = R.string.high_traffic_title.resString(),
                                            iconUrl = null,
                                            buttons =
                                                listOf(
                                                    BroadcastButton(
                                                        "CLOSE_APP",
                                                        link = "",
                                                        display = R.string.got_it_and_retry_x.resString(),
                                                        title = null,
                                                        contractSignMethod = null,
                                                        contractCode = null,
                                                    ),
                                                ),
                                        ),
                                ),
                        ),
                    )
                else -> {}
            }
        }
    }

    /**
     * Clears the session and local flow state. Navigation and the toast happen only when the user
     * was logged in before the call.
     */
    private fun logoutAndNavigate(message: String? = null, type: String? = null) {
        // Read before logout, since logout would change the answer.
        val loggedIn = userRepo.isLoggedIn()
        BridgeConfig.getInstance()
            .commonConfig
            .setUserAgent(userRepo.getUserInfo()?.userId.orEmpty())
        apiFactory.clearCookies()
        userRepo.logout()
        paymentIntentHelper.reset()
        checkDebugBuild()
        // Clears the IVS and KYC process stores so a later login starts those flows afresh.
        MmkvManager.getInstance().openMmkv("name_ivs_process").clearAll()
        MmkvManager.getInstance().openMmkv("name_kyc_process").clearAll()
        if (loggedIn) {
            // NEW_TASK plus CLEAR_TASK starts the guide screen on a fresh task and drops every
            // existing activity. The type extra is null for message-only callers.
            ARouter.getInstance().build("/path/NewHomeGuideActivity")
                .withString("use_rexception_status_event_type", type)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
            if (message != null) {
                message.showToast(ToastType.FAIL)
            }
        }
    }

    private fun handleForceUpgradeOrStopService(event: UserExceptionStatusEvent) {
        // A Broadcast extra is used directly. Anything else is parsed from its toString as JSON,
        // and a failed parse leaves broadcast null.
        val broadcast = if (event.extra is Broadcast) {
            event.extra as Broadcast
        } else {
            val type: Type = object : TypeToken<Broadcast>() {}.type
            runCatching { GsonUtils.fromJson<Broadcast>(event.extra.toString(), type) }.getOrNull()
        }
        // MainScope runs the display on the main thread.
        MainScope().launch {
            // 根据 CTA 类型决定展示方式
            val ctaType = if (broadcast?.cta?.display.isNullOrEmpty()) {
                broadcast?.cta?.type
            } else {
                broadcast?.cta?.display
            }
            when (ctaType) {
                "ANNOUNCEMENT" -> {
                }
                "POP_UP" -> {
                    handleConfiguredPopup(
                        broadcast,
                        fireCheckNext = { },
                        onHandleUrl = { link ->
                            GlobalScope.launch(Dispatchers.Main) {
                                deepLinkHandler.handleUrl(link)
                            }
                        }
                    )
                }
                "FULL_SCREEN" -> {
                    // Rate-limit events get their own screen; other full-screen types pass the
                    // event type as "code".
                    if (event.type == "API_RATE_LIMITING") {
                        ARouter.getInstance().build("/path/code_429")
                            .withSerializable("broadcast", broadcast)
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/path/important_notice_activity")
                            .withString("code", event.type)
                            .withSerializable("broadcast", broadcast)
                            .navigation()
                    }
                }
                else -> {
                    // 未知场景按统一弹窗处理
                    handleConfiguredPopup(
                        broadcast,
                        fireCheckNext = { },
                        onHandleUrl = { link ->
                            GlobalScope.launch(Dispatchers.Main) {
                                deepLinkHandler.handleUrl(link)
                            }
                        }
                    )
                }
            }
        }
    }

    private fun checkDebugBuild() {
        AppConfig.getBuildType() == "debug"
    }

    /**
     * Only logs whether EmojiCompat initialization succeeded or failed.
     */
    class EmojiInitCallback : EmojiCompat.InitCallback() {

        override fun onFailed(throwable: Throwable?) {
            Timber.d("EmojiCompat initialization failed: $throwable ")
        }

        override fun onInitialized() {
            Timber.d("EmojiCompat initialized")
        }
    }

    /**
     * Routes offline SDK logs. Error-level OfflinePatchDataException is reported as a patch-merge
     * error and never printed. Every other message is printed only in debug builds.
     */
    class OfflineLogger : OfflineLogPrinter() {

        override fun log(level: Level, tag: String, msg: String, throwable: Throwable?) {
            when (level) {
                Level.E -> {
                    if (throwable is OfflinePatchDataException) {
                        // The report uses the failing mode's key and the inner exception message,
                        // which becomes "null" when absent.
                        OfflineReporter.reportEvent(
                            throwable.mode.key,
                            mapOf(
                                "scene" to "patch_upgrade",
                                "action" to "merge",
                                "code" to "ERROR",
                                "message" to throwable.exception.message.toString(),
                            )
                        )
                        return
                    } else {
                        if (AppConfig.isDebug) {
                            super.log(level, tag, msg, throwable)
                        }
                    }
                }

                else -> {
                    if (AppConfig.isDebug) {
                        super.log(level, tag, msg, throwable)
                    }
                }
            }
        }
    }
}
