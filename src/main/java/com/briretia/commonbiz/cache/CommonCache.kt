package com.briretia.commonbiz.cache

import app.storage3.MmkvManager
import com.blankj.utilcode.util.AppUtils
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.theme.ResourceTheme
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app's small persistent flags and values, kept in the "common_cache" MMKV file: the offline
 * web packages' versions and paths, guides and popups already shown, the cached user id, login
 * contract, JS config and home theme, and a plain key/value store for the frequency rules.
 */
class CommonCache private constructor() {

    companion object {
        @get:JvmName("instanceOf")
        val instance: CommonCache by lazy { CommonCache() }

        @JvmStatic
        fun getInstance(): CommonCache = instance

        @JvmStatic
        fun instance(): CommonCache = instance
    }

    private val mmkv: MMKV by lazy { MmkvManager.getInstance().openMmkv("common_cache") }

    /**
     * One thread for cache and offline-package work, so writes happen in the order they are made.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

    val scope: CoroutineContext
        get() = dispatcher

    private val versionChanged: Boolean by lazy {
        val current = AppUtils.getAppVersionName()
        val last = mmkv.decodeString("app_version_name", null)
        mmkv.encode("app_version_name", current)
        last != null && last != current
    }

    /**
     * Whether this start runs a version other than the last start's; a first install is no change.
     */
    fun isVersionChanged(): Boolean = versionChanged

    fun isFirstLaunch(): Boolean = mmkv.decodeBool("first_launch", true)

    fun setFirstLaunch(firstLaunch: Boolean) {
        mmkv.encode("first_launch", firstLaunch)
    }

    // Plain values, for callers that keep their own keys.
    fun getValue(key: String, defaultValue: String): String = mmkv.decodeString(key, defaultValue) ?: defaultValue

    fun putValue(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun removeKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    // The signed-in user.
    fun getUserId(): String? = mmkv.decodeString("user_id", null)

    fun saveUserId(userId: String?) {
        mmkv.encode("user_id", userId)
    }

    // Offline web packages: one version and path per package type.
    private fun versionKey(type: String) = "resource_version_$type"

    private fun pathKey(type: String) = "resource_path_$type"

    fun getResourceVersionByType(type: String?): String? = type?.let { mmkv.decodeString(versionKey(it), null) }

    fun getOfflineVersion(offlineName: String?): String? = getResourceVersionByType(offlineName)

    val webResourceVersion: String?
        get() = getResourceVersionByType("web")

    fun saveWebResourceVersion(version: String?) {
        mmkv.encode(versionKey("web"), version)
    }

    fun getWebResourcePath(): String? = mmkv.decodeString(pathKey("web"), null)

    fun saveWebResourcePath(path: String?) {
        mmkv.encode(pathKey("web"), path)
    }

    fun getContractResourceVersion(): String? = getResourceVersionByType("contract")

    fun saveContractResourceVersion(version: String?) {
        mmkv.encode(versionKey("contract"), version)
    }

    fun saveContractResourcePath(path: String?) {
        mmkv.encode(pathKey("contract"), path)
    }

    fun getLanResourceVersion(): String? = getResourceVersionByType("copywrite")

    fun saveLanResourceVersion(version: String?) {
        mmkv.encode(versionKey("copywrite"), version)
    }

    fun saveLanResourcePath(path: String?) {
        mmkv.encode(pathKey("copywrite"), path)
    }

    /**
     * The copy-write package's folder, where the resource config is read from.
     */
    val resConfigPath: String?
        get() = mmkv.decodeString(pathKey("copywrite"), null)

    val commonResourceVersion: String?
        get() = getResourceVersionByType("comm")

    fun saveCommonResourceVersion(version: String?) {
        mmkv.encode(versionKey("comm"), version)
    }

    fun saveCommonResourcePath(path: String?) {
        mmkv.encode(pathKey("comm"), path)
    }

    fun getCommonResourcePath(): String? = mmkv.decodeString(pathKey("comm"), null)

    fun getContractResourcePath(): String? = mmkv.decodeString(pathKey("contract"), null)

    /**
     * The web package version that deep links report.
     */
    val versionName: String?
        get() = webResourceVersion

    fun isUseInnerWebResource(): Boolean = mmkv.decodeBool("use_inner_web_resource", false)

    fun setUseInnerWebResource(use: Boolean) {
        mmkv.encode("use_inner_web_resource", use)
    }

    fun getPluginPath(): String? = mmkv.decodeString("web_plugin_metadata", null)

    fun saveWebPluginMetadata(metadata: String?) {
        mmkv.encode("web_plugin_metadata", metadata)
    }

    /** When the app list was last collected for a user (0: not yet). */
    fun saveAppListCollectTime(userId: String, time: Long) {
        mmkv.encode("app_list_collect_time_$userId", time)
    }

    fun getJsConfig(): String = mmkv.decodeString("js_config", "") ?: ""

    fun saveJsConfig(config: String?) {
        mmkv.encode("js_config", config)
    }

    fun getLoginContract(): String? = mmkv.decodeString("login_contract", null)

    fun saveLoginContract(contract: String?) {
        mmkv.encode("login_contract", contract)
    }

    // Home theme, saved as the checklist JSON of the unzipped theme.
    fun getHomepageThemeString(): String? = mmkv.decodeString("homepage_theme", null)

    /** null clears the cached theme. */
    fun saveHomepageTheme(theme: ResourceTheme?) {
        if (theme == null) mmkv.removeValueForKey("homepage_theme")
        else mmkv.encode("homepage_theme", GsonUtils.toJson(theme))
    }

    val cachedTheme: ResourceTheme?
        get() = getHomepageThemeString()?.let { runCatching { GsonUtils.fromJson(it, ResourceTheme::class.java) }.getOrNull() }

    // Remote switches kept for the next start.
    var isCalligraphyEnabled: Boolean
        get() = mmkv.decodeBool("calligraphy_enabled", false)
        set(value) {
            mmkv.encode("calligraphy_enabled", value)
        }

    var isDynamicCapability: Boolean
        get() = mmkv.decodeBool("dynamic_capability", false)
        set(value) {
            mmkv.encode("dynamic_capability", value)
        }

    fun saveFlutterLogImageType(type: Long) {
        mmkv.encode("flutter_log_image_type", type)
    }

    fun saveFlutterLogImageUrls(urls: String?) {
        mmkv.encode("flutter_log_image_urls", urls)
    }

    /**
     * 0 when today's notice has not run, then 1 and -1 as the app start moves it on; 2 runs it on
     * every start.
     */
    var dailyNotice: Int
        get() = mmkv.getInt("daily_notice", 0)
        set(value) {
            mmkv.encode("daily_notice", value)
        }

    /**
     * How the splash screen last closed; 0 when it has not.
     */
    var splashExited: Int
        get() = mmkv.getInt("splash_exited", 0)
        set(value) {
            mmkv.encode("splash_exited", value)
        }

    // Data collection consent, by parameter name.
    val dataCollectParams: Map<String, String>
        get() = mmkv.decodeString("data_collect_params", null)
            ?.let { runCatching { GsonUtils.fromJson<Map<String, String>>(it, Map::class.java) }.getOrNull() }
            ?: emptyMap()

    fun saveDataCollectParam(key: String, value: String) {
        mmkv.encode("data_collect_params", GsonUtils.toJson(dataCollectParams + (key to value)))
    }

    // Guides, popups and notices already shown.
    var isQrTabGuideShown: Boolean
        get() = mmkv.decodeBool("qr_tab_guide_shown", false)
        set(value) {
            mmkv.encode("qr_tab_guide_shown", value)
        }

    var scanGuideShown: Boolean
        get() = mmkv.decodeBool("scan_guide_shown", false)
        set(value) {
            mmkv.encode("scan_guide_shown", value)
        }

    fun isCameraAllowed(): Boolean = mmkv.decodeBool("card_qr_guide_shown", false)

    fun setGuideShown(shown: Boolean) {
        mmkv.encode("card_qr_guide_shown", shown)
    }

    fun isFeatureGuideShown(featureType: String): Boolean = mmkv.decodeBool("feature_guide_$featureType", false)

    fun setFeatureGuideShown(featureType: String, shown: Boolean) {
        mmkv.encode("feature_guide_$featureType", shown)
    }

    val shopTabNotificationTime: Long
        get() = mmkv.decodeLong("shop_tab_notification_time", 0L)

    fun saveShopTabNotificationTime(time: Long) {
        mmkv.encode("shop_tab_notification_time", time)
    }

    fun setNewParcelTracking(isNew: Boolean) {
        mmkv.encode("new_parcel_tracking", isNew)
    }

    fun isPaymentCodeActive(): Boolean = mmkv.decodeBool("payment_code_active", false)

    fun setPaymentCodeActive(active: Boolean) {
        mmkv.encode("payment_code_active", active)
    }

    fun isRecaptchaTokenUploaded(): Boolean = mmkv.decodeBool("recaptcha_token_uploaded", false)

    fun markRecaptchaTokenUploaded() {
        mmkv.encode("recaptcha_token_uploaded", true)
    }

    /** The notification popup shows at most once in 24 hours for a key (the user's id), as other permission popups. */
    fun shouldShowNotificationPopup(popupKey: String?): Boolean =
        System.currentTimeMillis() - mmkv.decodeLong("notification_popup_$popupKey", 0L) >= TimeUnit.HOURS.toMillis(24)

    fun recordNotificationPopup(popupKey: String?) {
        mmkv.encode("notification_popup_$popupKey", System.currentTimeMillis())
    }

    // Announcements: shown once ever, or loaded once per location until the location is cleared.
    fun isBroadcastShown(id: String?, location: String?): Boolean = mmkv.decodeBool("broadcast_shown_${location}_$id", false)

    fun markBroadcastShown(id: String?, location: String?) {
        mmkv.encode("broadcast_shown_${location}_$id", true)
    }

    fun isLoaded(id: String?, location: String?): Boolean = mmkv.decodeBool("loaded_${location}_$id", false)

    fun markLoaded(id: String?, location: String?) {
        mmkv.encode("loaded_${location}_$id", true)
    }

    fun removeLoadedForLocation(location: String?) {
        mmkv.allKeys()?.filter { it.startsWith("loaded_${location}_") }?.forEach { mmkv.removeValueForKey(it) }
    }

    fun clearLoaded() {
        mmkv.allKeys()?.filter { it.startsWith("loaded_") }?.forEach { mmkv.removeValueForKey(it) }
    }
}
