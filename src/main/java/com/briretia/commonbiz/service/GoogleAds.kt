/*
 * Reports conversion events tied to a gclid through ApiService.postConversion. firstOpen stores
 * the gclid and, in a background coroutine, sends session_start and then first_open; sessionStart
 * sends session_start only. reportSessionStart needs a stored gclid and skips the event within ten
 * minutes of the last successful post, whose time network saves in the "google_ads" MMKV store.
 */
package com.briretia.commonbiz.service

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.briretia.commonbiz.network.ApiService
import com.blankj.utilcode.util.NetworkUtils
import com.briretia.core.utils.DeviceInfo2
import com.tencent.mmkv.MMKV
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.network2.ApiFactory
import app.network2.ComponentHolder
import app.storage3.MmkvManager
import timber.log.Timber

private const val PASSING_TIME = "passing_time"

class GoogleAds(
    application: Application,
    chuckInterceptorSingleton: ComponentHolder
) {
    private val prefs: MMKV =
        MmkvManager.getInstance().openMmkv("google_ads")
    /**
     * Must be assigned before any event is sent; otherwise the access in network throws, and its
     * catch only logs the error.
     */
    lateinit var apiFactory: ApiFactory

    /**
     * Holds the fields shared by every event; callers add gclid and app_event_type to the returned
     * mutable map.
     */
    private fun buildParams(context: Context): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("dev_token", "YOUR_DEV_TOKEN")
            put("link_id", "YOUR_LINK_ID")
            put("rdid", DeviceInfo2.getAdid())
            put("id_type", "advertisingid")
            put("lat", "0")
            put("app_version", DeviceInfo2.getVersionName(context))
            put("os_version", Build.VERSION.RELEASE)
            put("sdk_version", DeviceInfo2.getVersionName(context))
            put("timestamp", currentTimestamp())
        }
    }

    private fun buildUserAgent(context: Context): String {
        return "${context.packageName}/7.1.0 (Android ${Build.VERSION.RELEASE}; ${Locale.getDefault()}; ${Build.MODEL}; Build/${Build.ID})"
    }

    // Epoch time in microseconds, formatted as "seconds.micros"
    private fun currentTimestamp(): String {
        val currentTimeMillis = System.currentTimeMillis()
        val nanoTime = System.nanoTime()
        val micros = currentTimeMillis * 1000 + (nanoTime % 1000000) / 1000
        val builder = StringBuilder(micros.toString())
        // Assumes the seconds part has 10 digits, as current epoch values do, so the dot splits
        // the seconds from the six microsecond digits.
        builder.insert(10, ".")
        return builder.toString()
    }

    private suspend fun network(context: Context, map: Map<String, String>) {
        try {
            val apiService = apiFactory.getService(ApiService::class.java)
            apiService.postConversion(
                map,
                buildUserAgent(context),
                NetworkUtils.getIPAddress(true)
            )
            // The throttle time is recorded only after postConversion returns without throwing, so
            // a failed post does not delay the next session_start.
            prefs.encode(PASSING_TIME, System.currentTimeMillis())
        } catch (e: Exception) {
            Timber.e("googleads-error: ${e.message}")
        }
    }

    private suspend fun reportSessionStart(context: Context) {
        val gclid = prefs.decodeString("gcl_id", "") ?: ""
        if (TextUtils.isEmpty(gclid)) {
            return
        }
        val passingTimeMs = prefs.getLong(PASSING_TIME, 0L)
        // 10 * 60 * 1000 ms is ten minutes; with no stored time the default 0 makes the gap huge,
        // so a first call sends.
        if (System.currentTimeMillis() - passingTimeMs > 10 * 60 * 1000) {
            buildParams(context).apply {
                put("app_event_type", "session_start")
                put("gclid", gclid)
            }.let {
                network(context, it)
            }
        }
    }

    fun firstOpen(context: Context, gclid: String) {
        try {
            prefs.encode("gcl_id", gclid)
            val map: MutableMap<String, String> = buildParams(context).apply {
                put("gclid", gclid)
                put("app_event_type", "first_open")
            }

            // session_start runs before first_open in the same coroutine; on a fresh store it
            // posts and records the time, then first_open is posted. The surrounding catch covers
            // only the synchronous steps.
            GlobalScope.launch {
                reportSessionStart(context)
                network(context, map)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun sessionStart(context: Context) {
        GlobalScope.launch {
            reportSessionStart(context)
        }
    }
}
