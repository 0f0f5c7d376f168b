/*
 * Wraps the reCAPTCHA SDK client. It fetches the client in the background with limited retries,
 * hands action tokens or errors to a callback on the main thread, and logs every outcome as a
 * debug analytics event with device and platform-service details. initializeRecaptchaClient must
 * finish successfully before executeAction can return a token. Until then, executeAction reports
 * an error.
 */
package com.briretia.paylater.challenge.captch.google

import mobileservice.AppSettings
import android.app.Application
import android.os.SystemClock
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.AppConfig
import com.blankj.utilcode.util.DeviceUtils
import com.galbenia.vangogh.face.DVTokenClient
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import proto.ActionOuterClass
import proto.EventOuterClass

class GoogleReCaptchaManager(val application: Application, private val mobileService: AppSettings) {

    /**
     * Written on an IO coroutine inside the mutex but read without the lock by executeAction and
     * isClientReady. Volatile makes the write visible to those readers.
     */
    @Volatile
    private var recaptchaClient: RecaptchaClient? = null
    private val initMutex = Mutex()
    /**
     * Counts failed fetches only and is never reset. Across all calls there are at most three
     * failures, after which further initialization calls do nothing.
     */
    private var attemptCount = 0
    private val maxAttempts = 3
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later initialization
     * calls can still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Builds the parameter map and sends it as one debug event. bootTime is wall-clock time minus
     * time since boot. For example, 1,000,000 minus 300,000 gives 700,000, the epoch milliseconds
     * at boot.
     */
    private fun reportStatus(success: Boolean, message: String?, throwable: Throwable?, scenario: String?) {
        val status = if (success) {
            ETStatusMessage(EventOuterClass.StatusMessage.Status.Success)
        } else {
            ETStatusMessage(EventOuterClass.StatusMessage.Status.Failure)
        }
        val extraInfo = mapOf(
            "type" to "GoogleReCaptcha",
            "message" to (message ?: ""),
            "throwable" to (throwable?.message ?: ""),
            "stackTrace" to (throwable?.stackTraceToString() ?: ""),
            "dvTokenLength" to DVTokenClient.getInstance(application).getDVToken()?.length?.toString(),
            "rooted " to DeviceUtils.isDeviceRooted().toString(),
            "adbEnabled" to DeviceUtils.isAdbEnabled().toString(),
            "bootTime" to (System.currentTimeMillis() - SystemClock.elapsedRealtime()).toString(),
            "platform" to mobileService.getServiceName(),
            "platformServiceAvailable" to mobileService.checkPlayServicesStatus().toString(),
            "platformServicesVersion" to mobileService.queryPlayServicesStatus().toString(),
            "scenario" to (scenario ?: "")
        )
        EventHelper.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = extraInfo,
            status = status
        )
    }

    fun initializeRecaptchaClient() {
        scope.launch {
            // Serializes concurrent calls. A caller that waited on the lock finds the client
            // already set, or the attempts used up, and skips the loop.
            initMutex.withLock {
                while (attemptCount < maxAttempts && recaptchaClient == null) {
                    try {
                        recaptchaClient = Recaptcha.fetchClient(
                            application = application,
                            siteKey = AppConfig.recaptchaSiteKey
                        )
                        // attemptCount holds the prior failures here, so success on the first try
                        // reports attempt 0.
                        reportStatus(true, "initialized successfully (attempt $attemptCount)", null, null)
                    } catch (e: Throwable) {
                        attemptCount++
                        reportStatus(false, "initialization (attempt $attemptCount)", e, null)
                        // Waits one second between retries. After the third failure the loop ends
                        // and the client stays null.
                        delay(1000)
                    }
                }
            }
        }
    }

    suspend fun executeAction(action: String, callback: GoogleCaptchaCallback) {
        // Takes one snapshot so a concurrent initialization cannot change the client partway
        // through this call.
        val client = recaptchaClient
        if (client == null) {
            // The callback always runs on the main thread, and the event is reported only after it
            // returns.
            withContext(Dispatchers.Main) {
                callback.onError(null)
            }
            reportStatus(false, "initialization failed when execute", null, action)
            return
        }

        try {
            // execute yields a Result. The onSuccess and onFailure lambdas are inline, which
            // allows the suspending withContext calls inside them. The catch handles anything
            // thrown outside the Result.
            client.execute(RecaptchaAction.custom(action))
                .onSuccess { token ->
                    withContext(Dispatchers.Main) {
                        callback.onToken(token)
                    }
                    reportStatus(true, "executeAction successful", null, action)
                }
                .onFailure { exception ->
                    withContext(Dispatchers.Main) {
                        callback.onError(exception)
                    }
                    reportStatus(false, "executeAction failed", exception, action)
                }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                callback.onError(e)
            }
            reportStatus(false, "executeAction failed ", e, action)
        }
    }

    // Whether the reCAPTCHA client has been initialized
    fun isClientReady(): Boolean = recaptchaClient != null
}
