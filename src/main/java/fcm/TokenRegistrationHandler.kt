/*
 * Fetches the Firebase Messaging token and hands it to the FCM controller of each SDK instance
 * that has registration enabled. registerForPush2 starts an asynchronous token request, and
 * processTokenResult either passes the token to processPushToken2 or, on a failed task or empty
 * token, calls scheduleRetry. Retries run on a single-thread scheduled executor held in
 * retryExecutor; onAppBackground2 shuts it down, cancelling pending retries, and scheduleRetry
 * builds a new one when needed.
 */
package fcm

import android.content.Context
import state.SdkInstance
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.internal.executor.ExecutorServiceType
import com.moengage.pushbase.internal.n2_2
import com.moengage.pushbase.model.PushService
import threading.ThreadFactories
import features.SdkFeatureFlags
import logging.Logger2
import core.SdkInstanceRegistry
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal object TokenRegistrationHandler {
    private const val tag = "FCM_8.1.0_TokenRegistrationHandler"
    private var retryExecutor: ScheduledExecutorService? = null

    fun onAppBackground2(context: Context) {
        try {
            Logger2.print {
                "$tag onAppBackground() : "
            }
            // shutdownNow drops scheduled retries that have not started; the next scheduleRetry
            // sees the shut-down executor and creates a fresh one.
            retryExecutor?.let { executor ->
                if (executor.isShutdown.not()) {
                    executor.shutdownNow()
                }
            }
        } catch (throwable: Throwable) {
            Logger2.print(
                logLevel = 1,
                throwable = throwable,
            ) {
                "$tag onAppBackground() : "
            }
        }
    }

    fun registerForPush2(context: Context) {
        try {
            Logger2.print {
                "$tag registerForPush() : Will try to register for push"
            }

            // No need to check token if push not enabled for any instance.
            if (!isPushEnabledForAnyInstance(SdkInstanceRegistry.getAllInstances())) {
                return
            }

            // The listener runs once the token task completes; an exception while handling its
            // result schedules a retry, while one thrown before the request is made is only
            // logged.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                try {
                    processTokenResult(task, context)
                } catch (throwable: Throwable) {
                    Logger2.print(
                        logLevel = 1,
                        throwable = throwable,
                    ) {
                        "$tag registerForPush() : "
                    }
                    scheduleRetry(context)
                }
            }
        } catch (throwable: Throwable) {
            Logger2.print(
                logLevel = 1,
                throwable = throwable,
            ) {
                "$tag registerForPush() : "
            }
        }
    }

    internal fun processPushToken2(context: Context, pushToken: String) {
        Logger2.print {
            "$tag processPushToken() : Token: $pushToken"
        }
        val token = removeIdPrefix(pushToken)
        n2_2.t0(
            token,
            PushService.FCM,
            CampaignShowPolicy.current(),
        )

        // Every instance with FCM registration enabled gets the same stripped token, attributed to
        // "MoE"; its controller saves it only if it differs from the stored token.
        for (sdkInstance in SdkInstanceRegistry.getAllInstances().values) {
            if (sdkInstance.initConfig.push.fcm.isRegistrationEnabled) {
                FcmControllerRegistry.getFcmController(sdkInstance).submitToken(
                    context,
                    token,
                    "MoE",
                )
            }
        }
    }

    private fun processTokenResult(task: Task<*>, context: Context) {
        if (task.isSuccessful.not()) {
            Logger2.print(
                logLevel = 1,
                throwable = task.exception,
            ) {
                "$tag processTokenRegistrationResult() : Task<InstanceIdResult> failed. "
            }
            scheduleRetry(context)
            return
        }

        // A null or blank result is treated like a failed task and retried.
        val pushToken = task.result as String?
        if (!pushToken.isNullOrBlank()) {
            processPushToken2(context, pushToken)
        } else {
            scheduleRetry(context)
        }
    }

    private fun scheduleRetry(context: Context) {
        // With the feature flag off, no retry is scheduled, so a failed registration is not
        // attempted again from here.
        if (SdkFeatureFlags.isEnabled().not()) {
            return
        }

        Logger2.print {
            "$tag scheduleTokenRegistrationRetry() : "
        }

        val currentExecutor = retryExecutor
        // The executor is rebuilt after onAppBackground2 has shut it down, so later failures can
        // schedule retries again.
        if (currentExecutor == null || currentExecutor.isShutdown) {
            // The type is fixed to SCHEDULED_POOL, so the when always builds a scheduled pool and
            // the cast below holds.
            val type = ExecutorServiceType.SCHEDULED_POOL
            val threadFactory = ThreadFactories.newThreadFactory("Firebase-Token-Reg")
            val executor: ExecutorService = when (type) {
                ExecutorServiceType.UNRESTRICTED_POOL_SIZE -> Executors.newCachedThreadPool(threadFactory)
                ExecutorServiceType.RESTRICTED_POOL_SIZE -> Executors.newFixedThreadPool(1, threadFactory)
                ExecutorServiceType.SCHEDULED_POOL -> Executors.newScheduledThreadPool(1, threadFactory)
            }
            retryExecutor = executor as ScheduledExecutorService
        }
        val runnable = Runnable {
            Logger2.print {
                "$tag run() : Will attempt to register for token"
            }
            // A retry reruns the full registration, which may schedule a further retry if it fails
            // again.
            registerForPush2(context)
        }

        // The delay is in seconds and is computed from all registered instances.
        retryExecutor?.schedule(
            runnable,
            n2_2.k0(SdkInstanceRegistry.getAllInstances()),
            TimeUnit.SECONDS,
        )
    }

    /**
     * Returns false for an empty map, so registerForPush2 then stops before requesting a token.
     */
    private fun isPushEnabledForAnyInstance(instances: Map<String, SdkInstance>): Boolean {
        return instances.values.any {
            it.initConfig.push.fcm.isRegistrationEnabled
        }
    }
}
