/*
 * Wires the AppsFlyer SDK into the app and turns its attribution callbacks into analytics updates
 * and a deferred deep link. initAppsFlyer registers a listener and then starts the SDK. When
 * conversion data arrives, the listener records the install time and resolves a referrer from
 * either the af_dp deep link or af_sub1. On first launch it also stores a link that
 * consumePendingDeepLink hands out once. The listener writes referrerInfo, conversionData and
 * pendingDeepLink, and googleAds must be assigned before a first-launch conversion arrives.
 */
package com.briretia.commonbiz.service

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Base64
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ReferrerInfo
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.GsonUtils
import com.blankj.utilcode.util.EncryptUtils
import org.json.JSONObject
import proto.ActionOuterClass.Action
import proto.Page.PageName
import timber.log.Timber
import java.nio.charset.Charset

class AttributionManager(val application: Application) {

    /**
     * Assigned only by the af_sub1 branch of the conversion callback. A referral found in the deep
     * link goes to AnalyticsTracker but is not stored here, and the first-launch gclid lookup
     * reads this field.
     */
    var referrerInfo: ReferrerInfo? = null

    /**
     * Raw map from the most recent onConversionDataSuccess call, which becomes null if the SDK
     * passes null.
     */
    var conversionData: Map<String, Any?>? = null

    /**
     * Must be set before a first-launch conversion reaches firstOpen. If it is not, the access
     * throws and the surrounding catch only prints the stack trace.
     */
    lateinit var googleAds: GoogleAds

    /**
     * Link chosen on first launch, either af_dp or a derived short link, held until
     * consumePendingDeepLink reads it.
     */
    private var pendingDeepLink: String? = null

    /**
     * Read-and-clear: the first call after the link is set returns it, and later calls return null
     * until the callback sets a new one.
     */
    fun consumePendingDeepLink(): String? {
        val deeplink = pendingDeepLink
        pendingDeepLink = null
        return deeplink
    }

    fun initAppsFlyer() {
        val listener = object : AppsFlyerConversionListener {
            // Logs each attribution pair, then reports the whole map as JSON with isFirstLaunch
            // fixed to "false". apiResult is null when the SDK passes no data.
            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
                attributionData?.forEach { (t, u) ->
                    Timber.tag(TAG).d("onAppOpen_attribute: $t = $u")
                }
                // Tracking failures are caught and logged so they do not propagate out of the SDK
                // callback.
                try {
                    AnalyticsTracker.trackEvent(
                        Action.AFonAppOpenAttribution,
                        ETLocation(PageName.OutOfValidPage),
                        params = mapOf("apiResult" to attributionData?.let { GsonUtils.toJson3(attributionData) }, "isFirstLaunch" to "false")
                    )
                } catch (t: Throwable) {
                    Timber.e(t)
                }
            }

            override fun onAttributionFailure(e: String?) {
                Timber.tag(TAG).e("error onAttributionFailure :  $e")
            }

            override fun onConversionDataFail(e: String?) {
                Timber.tag(TAG).e("error onAttributionFailure :  $e")
            }

            override fun onConversionDataSuccess(data: MutableMap<String, Any?>?) {
                conversionData = data
                data?.forEach { (t, u) ->
                    Timber.tag(TAG).i("conversion_attribute:  $t = $u")
                }
                if (data != null) {
                    (data["install_time"] as? String)?.let { installTime: String ->
                        AnalyticsTracker.updateInstallTime(installTime)
                    }
                    // Read once and used twice: for referral parsing and as the pending link on
                    // first launch.
                    val afDp = data["af_dp"]
                    var referrerFromDeepLink = false
                    (afDp as? String)?.takeIf { s -> s.isNotBlank() }?.let { deepLink ->
                        try {
                            val uri = Uri.parse(deepLink)
                            val path = uri.path
                            // Only links whose path contains /entry are searched for a q
                            // parameter, which is Base64-decoded and parsed as DeepLinkInfo JSON.
                            if (path?.contains("/entry") == true) {
                                uri.getQueryParameter("q")?.let { q ->
                                    val jsonStr = String(Base64.decode(q.replace(" ", "+"), Base64.NO_WRAP))
                                    val deepLinkInfo = GsonUtils.fromJson(jsonStr, DeepLinkInfo::class.java)
                                    deepLinkInfo?.let {
                                        Timber.d(GsonUtils.toJson3(deepLinkInfo))
                                    }
                                    (deepLinkInfo.query?.get("referral") as? String)?.let { referralJson ->
                                        GsonUtils.fromJson(referralJson, ReferrerInfo::class.java)?.let { referral ->
                                            AnalyticsTracker.updateReferrerInfo(referral)
                                            referrerFromDeepLink = true
                                        }
                                    }
                                }
                            }
                        } catch (t: Throwable) {
                            Timber.e(t)
                        }
                    }
                    // A referral carried by the deep link takes precedence over af_sub1
                    if (!referrerFromDeepLink) {
                        (data["af_sub1"] as? String)?.takeIf { s -> s.isNotBlank() }?.let { afSub1 ->
                            try {
                                // af_sub1 is URL-decoded, then Base64-decoded, then read in the
                                // platform default charset before being parsed as ReferrerInfo.
                                String(Base64.decode(GsonUtils.urlDecode(afSub1), Base64.DEFAULT), Charset.defaultCharset()).let { subData ->
                                    Timber.tag(TAG).i("conversion_attribute:  $subData")
                                    referrerInfo = GsonUtils.fromJson(subData, ReferrerInfo::class.java)
                                    referrerInfo?.let {
                                        AnalyticsTracker.updateReferrerInfo(it)
                                    }
                                }
                            } catch (t: Throwable) {
                                Timber.e(t)
                            }
                        }
                    }

                    // Strict equality with true means only a Boolean true passes. A String "true"
                    // or a missing key skips the whole first-launch block.
                    if (data["is_first_launch"] == true) {
                        try {
                            AnalyticsTracker.trackEvent(
                                Action.AFonAppOpenAttribution,
                                ETLocation(PageName.OutOfValidPage),
                                params = mapOf("apiResult" to GsonUtils.toJson3(data), "isFirstLaunch" to "true")
                            )
                        } catch (t: Throwable) {
                            Timber.e(t)
                        }
                        (afDp as? String)?.takeIf { s -> s.isNotBlank() }?.let { deepLink ->
                            pendingDeepLink = deepLink
                        }
                        try {
                            val mediaSource = data["media_source"] as? String
                            val campaign = data["campaign"] as? String
                            val adset = data["adset"] as? String
                            val afAdset = data["af_adset"] as? String
                            // Without a deep link, derive a short link from the campaign attribution
                            (adset ?: afAdset).takeIf {
                                afDp == null
                                        && !mediaSource.isNullOrBlank()
                                        && !campaign.isNullOrBlank()
                                        && !it.isNullOrBlank()
                            }?.let {
                                // Example: media_source "a", campaign "b", no adset and af_adset
                                // "c" hash the string "abc". The MD5 hex is cut to its first 20
                                // characters, and any trailing "/" on hostName is dropped before
                                // "/s/" and the hash are appended.
                                val hash = EncryptUtils.encryptMD5ToString("$mediaSource$campaign$it").substring(0, 20).lowercase()
                                pendingDeepLink = AppConfig.hostName.removeSuffix("/") + "/s/$hash"
                            }

                            // Reports the link that was chosen, or null, together with the raw
                            // campaign fields.
                            AnalyticsTracker.trackEvent(
                                Action.PerfDeferredDeeplink,
                                ETLocation(PageName.PageNull),
                                params = mapOf(
                                    "mediaSource" to mediaSource,
                                    "campaign" to campaign,
                                    "adset" to adset,
                                    "afAdset" to afAdset,
                                    "deeplink" to pendingDeepLink
                                )
                            )
                        } catch (t: Exception) {
                            Timber.e(t)
                        }
                        try {
                            // Expects referrerInfo.extra to be a JSON object string holding gclid.
                            // Any parse failure or missing key lands in the catch, and firstOpen
                            // is skipped.
                            val gclid = JSONObject(referrerInfo?.extra).getString("gclid")
                            if (gclid.isNotEmpty()) {
                                googleAds.firstOpen(application, gclid)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // The listener is registered by init before start, and the UID is read only after start
        // and passed to AnalyticsTracker.
        AppsFlyerLib.getInstance().init(appsFlyerDevKey, listener, application)
        AppsFlyerLib.getInstance().start(application)
        AnalyticsTracker.updateAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(application))
    }

    /**
     * Forwards to AppsFlyer with the caller's context. The map defaults to empty.
     */
    fun logEvent(context: Context, event: String, map: Map<String, Any> = emptyMap()) {
        AppsFlyerLib.getInstance().logEvent(context, event, map)
    }

    companion object {
        private const val TAG = "AppsFlyer"
        private const val appsFlyerDevKey = "YOUR_APPSFLYER_DEV_KEY"
        /**
         * Logs a successful login to AppsFlyer.
         */
        fun TRACK_SUCCESS_LOGIN() {
            // Uses the application returned by Utils.getApp(), so callers need no context.
            AppsFlyerLib.getInstance().logEvent(com.blankj.utilcode.util.Utils.getApp(), "Login_Success", emptyMap())
        }

        /**
         * A null id is passed straight to the SDK unchanged.
         */
        fun setCustomerUserId(customerUserId: String?) {
            AppsFlyerLib.getInstance().setCustomerUserId(customerUserId)
        }
    }
}
