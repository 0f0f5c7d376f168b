/*
 * Implements AppSettings on top of Google Play services and Firebase. Analytics keys and events go
 * to FirebaseAnalytics, exceptions to Crashlytics, and push tokens to PushTokenHelper. In-app
 * review, the advertising ID and Play services status come from their Google clients. The
 * FirebaseAnalytics instance is created on first use and shared by the user-property, user-ID,
 * event and app-instance-ID calls. Asynchronous results reach callers through Task listeners,
 * which the companion helpers turn into plain String? callbacks.
 */
package com.briretia

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.replaceNonPrintable
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mobileservice.AppSettings
import push.PushTokenHelper
import app.storage3.MmkvManager
import timber.log.Timber

class MobileServiceImpl(val application: Application) : AppSettings {
    /**
     * The screen-view event and parameter names come from Firebase's own constants, so screen
     * views are logged under the names Firebase expects.
     */
    override fun getScreenViewEventName(): String {
        return FirebaseAnalytics.Event.SCREEN_VIEW
    }

    override fun getScreenClassKey(): String {
        return FirebaseAnalytics.Param.SCREEN_CLASS
    }

    override fun getScreenNameKey(): String {
        return FirebaseAnalytics.Param.SCREEN_NAME
    }

    /**
     * Created on the first analytics call and reused after that.
     */
    private val firebaseAnalytics by lazy {
        createFirebaseAnalytics()
    }

    private fun createFirebaseAnalytics(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(application)
    }

    override fun registerPushToken(context: Context, token: String) {
        PushTokenHelper.getInstance()
            .passPushToken(context, token)
    }

    override fun recordException(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    override fun requestReview(activity: Activity) {
        // This one string names both the MMKV store and the key inside it.
        val lastReviewTimestamp = "lastReviewTimestamp"
        val mmkv = MmkvManager.getInstance().openMmkv(lastReviewTimestamp)
        // Debug builds use the fake manager, which completes the flow without showing the real
        // Play review dialog.
        val manager = if (AppConfig.isDebug) {
            FakeReviewManager(activity)
        } else {
            ReviewManagerFactory.create(activity)
        }
        val reviewInfo = manager.requestReviewFlow()
        // If requesting the review info fails, nothing is launched and no timestamp is stored.
        reviewInfo.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val flow = manager.launchReviewFlow(activity, task.result)
                // This listener fires whether or not the dialog was actually shown, so the stored
                // timestamp marks an attempt rather than a completed review.
                flow.addOnCompleteListener { complete ->
                    if (AppConfig.isDebug) {
                        Toast.makeText(activity, "toast google review flow", Toast.LENGTH_SHORT).show()
                    }
                    // Stored as milliseconds since the epoch.
                    mmkv.putLong(lastReviewTimestamp, Date().time)
                }
            }
        }
    }

    override fun setUserProperty(name: String, value: String) {
        firebaseAnalytics.setUserProperty(name, value)
    }

    override fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun logEvent(name: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun initAdvertisingId() {
        // getAdvertisingIdInfo blocks and must not be called on the main thread, so it runs on the
        // IO dispatcher. As a result, this method returns before the ID is known.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val adid = AdvertisingIdClient.getAdvertisingIdInfo(application).id
                // Non-printable characters are stripped before the ID is stored. A null result
                // leaves DeviceInfo2 unchanged.
                val fixAdid = replaceNonPrintable(adid)
                Timber.i("adid = $fixAdid")
                if (fixAdid != null) {
                    DeviceInfo2.setAdid(fixAdid)
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Returns a ConnectionResult code, where 0 means SUCCESS.
     */
    override fun checkPlayServicesStatus(): Int {
        return GoogleApiAvailabilityLight.getInstance()
            .isGooglePlayServicesAvailable(application)
    }

    override fun queryPlayServicesStatus(): Int {
        // Returns -1 when the version cannot be read, because any exception is caught and only
        // logged.
        return try {
            GoogleApiAvailabilityLight.getInstance()
                .getApkVersion(application)
        } catch (e: Throwable) {
            Timber.e(e)
            -1
        }
    }

    override fun fetchPushToken(callback: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                notifyFcmToken(callback, task)
            }
    }

    override fun fetchAppInstanceId(callback: (String?) -> Unit) {
        firebaseAnalytics.appInstanceId.addOnCompleteListener { task ->
            notifyAppInstanceId(callback, task)
        }
    }

    override fun getServiceName(): String {
        return "GMS"
    }

    companion object {
        /**
         * The callback is never called on failure or when the token is null, so a caller may not
         * hear back at all.
         */
        private fun notifyFcmToken(callback: (String?) -> Unit, task: Task<String>) {
            if (task.isSuccessful) {
                task.result?.let { token ->
                    callback(token)
                }
            }
        }

        /**
         * Unlike notifyFcmToken, this always calls back: with the ID on success, or with null
         * after logging on failure.
         */
        private fun notifyAppInstanceId(callback: (String?) -> Unit, task: Task<String?>) {
            if (task.isSuccessful) {
                callback(task.result)
            } else {
                Timber.e(task.exception, "getAppInstanceId failed")
                callback(null)
            }
        }
    }
}
