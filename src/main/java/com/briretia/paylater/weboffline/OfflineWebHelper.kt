/*
 * Base for helpers that open offline web pages. It reports open and updated-open events to
 * analytics and to OfflineReporter, times the open from markStartTime, and runs work on the main
 * thread. Subclasses deliver page events through dispatchEvent. create reads the host config flag
 * and picks which subclass to build.
 */
package com.briretia.paylater.weboffline

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.core.analytics.AnalyticsTracker
import dagger.hilt.android.EntryPointAccessors
import config.ConfigAppComponent
import java.util.Date
import proto.ActionOuterClass

abstract class OfflineWebHelper(protected val lifecycleOwner: LifecycleOwner?) {
    /**
     * Duration is measured from the last markStartTime call, so that call must come first. The
     * version entry passed here is replaced inside OfflineReporter.reportEvent by its own cached
     * version.
     */
    protected fun reportWebOpenedUpdated(url: String, offlineType: String, workerState: String) {
        val duration = System.currentTimeMillis() - startTime
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            eventParams =
            mapOf(
                "type" to "h5_event_loading",
                "offlineType" to offlineType,
                "duration" to duration.toString(),
            ),
        )
        OfflineReporter.reportEvent(
            offlineType, mapOf(
                "code" to "SUCCESS",
                "scene" to "openWeb",
                "action" to "updated",
                "url" to url,
                "workerState" to workerState,
                "duration" to duration.toString(),
                "version" to CommonCache.getInstance().getResourceVersionByType(offlineType)
            )
        )
    }

    /**
     * The analytics event carries the CommonCache version for this type. The OfflineReporter line
     * carries the reporter's cached version instead, because its own version key wins.
     */
    protected fun reportWebOpened(offlineType: String, url: String) {
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            eventParams =
            mapOf(
                "type" to "open_offline_webview",
                "offlineType" to offlineType,
                "version" to CommonCache.getInstance().getResourceVersionByType(offlineType)
            ),
        )
        OfflineReporter.reportEvent(
            offlineType, mapOf(
                "code" to "SUCCESS",
                "scene" to "openWeb",
                "action" to "open",
                "url" to url,
                "version" to CommonCache.getInstance().getResourceVersionByType(offlineType)
            )
        )
    }

    /**
     * An immediate request from an Activity owner uses runOnUiThread, which runs at once if
     * already on the UI thread. Every other case posts to the shared main-looper handler with the
     * given delay.
     */
    protected fun runDelayedOnUi(delay: Long, runnable: Runnable) {
        if (lifecycleOwner is Activity && delay <= 0) {
            lifecycleOwner.runOnUiThread(runnable)
        } else {
            mainHandler.postDelayed(runnable, delay)
        }
    }

    /**
     * Any exception from parsing turns into null, so callers must check for null.
     */
    protected fun parseUri(baseURL: String): Uri? {
        return try {
            Uri.parse(baseURL)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Stays zero until markStartTime sets it in epoch milliseconds, the same clock as
     * System.currentTimeMillis.
     */
    private var startTime = 0L

    /**
     * Subclasses decide how a URL and ChallengeState pair is delivered.
     */
    abstract fun dispatchEvent(url: String, state: ChallengeState)

    protected fun markStartTime() {
        startTime = Date().time
    }

    companion object {
        /**
         * The variable isFaceCaptureEnable holds the host config's isNewOfflineSdk value. When
         * true, create returns BiometricsEvent; otherwise it returns CommonBaseActivity. A context
         * that is not a LifecycleOwner gives a null owner.
         */
        fun create(context: Context): OfflineWebHelper {
            val isFaceCaptureEnable =
                EntryPointAccessors.fromApplication(context.applicationContext, ConfigAppComponent::class.java)
                    .hostConfig().isNewOfflineSdk()
            val lifecycleOwner = context as? LifecycleOwner
            return if (isFaceCaptureEnable) {
                BiometricsEvent(
                    lifecycleOwner
                )
            } else {
                CommonBaseActivity(
                    context,
                    lifecycleOwner
                )
            }
        }

        /**
         * One main-looper handler is shared by all helper instances.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
