/*
 * Mirrors Firebase Remote Config values into an MMKV store named "global_config" and serves them
 * through ContractPageData getters. Construction sets a 900-second minimum fetch interval and
 * registers a realtime update listener. fetchConfig, activateConfig and that listener each run
 * applyConfig only after a successful activation, and applyConfig copies each remote key into the
 * store, into CommonCache, or into the maintenance LiveData. Getters read only the store and fall
 * back to defaults for keys never written, so until applyConfig runs they return whatever an
 * earlier run stored. Realtime listener errors are reported as analytics debug events.
 */
package com.briretia

import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.core.analytics.AnalyticsTracker
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import model.Resource
import proto.ActionOuterClass
import services.ContractPageData
import app.storage3.MmkvManager

class RemoteConfigManager : ContractPageData {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    private val configStore =
        MmkvManager.getInstance().openMmkv("global_config")

    /**
     * Holds the last maintenance message that was published, starting empty, so applyConfig can
     * skip publishing an unchanged message.
     */
    private var maintenanceMessage = Resource("")

    private val maintenanceState = MutableLiveData(maintenanceMessage)

    init {
        val config = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(900L).build()
        // The settings call is not awaited, so a fetch started right after construction may run
        // before the interval applies.
        remoteConfig.setConfigSettingsAsync(config)
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // A realtime update only fetches, and the new values become readable only after
                // activate.
                remoteConfig.activate().addOnCompleteListener {
                    if (it.isSuccessful) {
                        applyConfig()
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                AnalyticsTracker.trackEvent(
                    ActionOuterClass.Action.ATOME_APP_DEBUG,
                    params = mapOf(
                        "rd_action" to "firebaseRemoteConfigException",
                        "code" to error.code.name,
                        "message" to error.message
                    )
                )
            }
        })
    }

    override fun fetchConfig() {
        fetchToApply()
    }

    private fun fetchToApply() {
        // With the 900-second interval, a fetch within 15 minutes of the previous one can reuse
        // cached values and still activate them.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                applyConfig()
            }
        }
    }

    private fun applyConfig() {

        val hostName = remoteConfig.getString("host_name")
        // Remote Config returns "" for a key with no value, so the stored key is removed and
        // hostName() returns null instead of an empty string.
        if ("".equals(hostName)) {
            configStore.remove("HOST_NAME")
        } else {
            configStore.encode("HOST_NAME", hostName)
        }

        val eventHostName = remoteConfig.getString("event_host_name")
        if ("".equals(eventHostName)) {
            configStore.remove("EVENT_HOST_NAME")
        } else {
            configStore.encode("EVENT_HOST_NAME", eventHostName)
        }

        val sentryTrigger = remoteConfig.getString("sentry_trigger")
        val canSendEvent = sentryTrigger == "2" || sentryTrigger == "0"
        // Stored as received, even when empty; the "2" default in sentryTrigger() applies only
        // when the key was never written.
        configStore.encode("SENTRY_TRIGGER", sentryTrigger)

        val sentryTracesSampleRate =
            remoteConfig.getDouble("sentry_traces_sample_rate")
        configStore.encode("SENTRY_TRACES_SAMPLE_RATE", sentryTracesSampleRate)

        val enableDynamicCheck =
            remoteConfig.getBoolean("capabilities_dynamic_check_enable")
        configStore.encode(
            "CAPABILITIES_DYNAMIC_CHECK_ENABLE",
            enableDynamicCheck
        )

        val maintenanceStr = remoteConfig.getString("maintenance_msg")
        // Only a changed message reaches observers. For example, applying "down" twice publishes
        // it once, and a later "" publishes again to clear it.
        if (maintenanceMessage.message != maintenanceStr) {
            maintenanceMessage = Resource(maintenanceStr)
            maintenanceState.value = maintenanceMessage
        }

        val locationChannel = remoteConfig.getString("location_channel")
        configStore.encode("LOCATION_CHANNEL", locationChannel)

        // The Long values are narrowed to Int before storing, which matches the decodeInt calls in
        // the getters.
        val styleFullScreenWebviewDisplay = remoteConfig.getLong("styleFullScreenWebviewDisplay").toInt()
        configStore.encode("STYLE_WEBVIEW_DISPLAY",styleFullScreenWebviewDisplay)

        val isUseSdkOfflineMode = remoteConfig.getLong("offline_sdk_mode").toInt()
        configStore.encode("IS_USE_SDK_OFFLINE", isUseSdkOfflineMode)

        val logStrategy = remoteConfig.getLong("logStrategy").toInt()
        configStore.encode("LOG_STRATEGY", logStrategy)

        val logUploadBatchCount = remoteConfig.getLong("logUploadBatchCount").toInt()
        configStore.encode("LOG_UPLOAD_BATCH_COUNT", logUploadBatchCount)

        val logUploadInterval = remoteConfig.getLong("logUploadInterval")
        configStore.encode("LOG_UPLOAD_INTERVAL", logUploadInterval)

        val googleReCaptcha = remoteConfig.getLong("google_re_captcha_enable_for_main_page")
        configStore.encode("GOOGLE_RE_CAPTCHA_ENABLE", googleReCaptcha)

        val flutterLogImageUrls = remoteConfig.getString("flutter_log_image_urls")
        // These two values are stored in CommonCache, not in configStore.
        CommonCache.getInstance().saveFlutterLogImageUrls(flutterLogImageUrls)

        val flutterLogImageType = remoteConfig.getLong("flutter_log_image_type")
        CommonCache.getInstance().saveFlutterLogImageType(flutterLogImageType)

        val afCashbackMerchantCollectUrlsTimeout = remoteConfig.getLong("af_cashback_merchant_collect_urls_timeout_android")
        configStore.encode("AF_CASHBACK_MERCHANT_COLLECT_URLS_TIMEOUT", afCashbackMerchantCollectUrlsTimeout)
    }

    override fun eventHostName(): String? {
        // Returns null when the key was removed because host names were empty.
        return configStore.decodeString("EVENT_HOST_NAME", null)
    }

    override fun hostName(): String? {
        return configStore.decodeString("HOST_NAME", null)
    }

    override fun isCapabilitiesDynamicCheckEnabled(): Boolean {
        return true
    }

    override fun isChannelLocation(): Boolean {
        val locationChannel = configStore.decodeString("LOCATION_CHANNEL")
        // The comparison ignores case, so "Channel" also counts, and a missing value gives false.
        return "channel".equals(locationChannel, true)
    }

    override fun sentryTrigger(): String {
        val sentryTrigger = configStore.decodeString("SENTRY_TRIGGER", "2")
        // This also covers a null from decodeString, so callers always get a string.
        return sentryTrigger ?: "2"
    }

    override fun maintenanceNotice(): MutableLiveData<Resource> {
        return maintenanceState
    }

    override fun sentryTracesSampleRate(): Double {
        return configStore.decodeDouble("SENTRY_TRACES_SAMPLE_RATE", 0.1)
    }

    override fun useFullScreenWebviewStyle(): Boolean {
        // A missing key decodes as 0, so the full-screen style is used by default. A stored 2 or
        // more turns it off.
        return configStore.decodeInt("STYLE_WEBVIEW_DISPLAY") < 2
    }
    override fun logStrategy(): Int {
        return configStore.decodeInt("LOG_STRATEGY", 6)
    }

    override fun logUploadInterval(): Long {
        return configStore.decodeLong("LOG_UPLOAD_INTERVAL", 10000)
    }

    override fun logUploadBatchCount(): Int {
        return configStore.decodeInt("LOG_UPLOAD_BATCH_COUNT", 50)
    }

    override fun isReCaptchaEnabled(): Boolean {
        // Only a stored 2 turns reCAPTCHA on. Both 1 and the default 0 leave it off.
        return configStore.decodeLong("GOOGLE_RE_CAPTCHA_ENABLE", 0L) == 2L
    }

    override fun cashbackCollectUrlsTimeout(): Long {
        return configStore.decodeLong("AF_CASHBACK_MERCHANT_COLLECT_URLS_TIMEOUT", 10)
    }

    /**
     * The offline_sdk_mode switch stored by applyConfig: 1 runs web offline packages through
     * OfflineWorkManager (the new offline SDK), anything else through the older helper.
     */
    override fun useOfflineWorkManager(): Boolean {
        return configStore.decodeInt("IS_USE_SDK_OFFLINE", 0) == 1
    }

    override fun isNewOfflineSdk(): Boolean {
        // This shares the switch of useOfflineWorkManager, so the two always agree.
        return useOfflineWorkManager()
    }

    /**
     * Activates the values fetched last and stores them, as a realtime update does.
     */
    override fun activateConfig() {
        // Nothing is fetched here, so only values from an earlier fetch can become active.
        remoteConfig.activate().addOnCompleteListener {
            if (it.isSuccessful) {
                applyConfig()
            }
        }
    }
}
