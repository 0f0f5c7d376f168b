package mobileservice

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * The mobile service (analytics, crash reports, push, review) the app reports to; MobileServiceImpl
 * is the Google one.
 */
interface AppSettings {
    fun getScreenViewEventName(): String

    fun getScreenClassKey(): String

    fun getScreenNameKey(): String

    fun registerPushToken(context: Context, token: String)

    fun recordException(e: Throwable)

    fun requestReview(activity: Activity)

    fun setUserProperty(name: String, value: String)

    fun setUserId(userId: String)

    fun logEvent(name: String, bundle: Bundle)

    fun initAdvertisingId()

    fun checkPlayServicesStatus(): Int

    fun queryPlayServicesStatus(): Int

    fun fetchPushToken(callback: (String?) -> Unit)

    fun fetchAppInstanceId(callback: (String?) -> Unit)

    fun getServiceName(): String
}
