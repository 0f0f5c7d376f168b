/*
 * Uploads stored crash records as log records, with one handler per SDK instance. getInstance
 * caches each handler by the instance's config id. scheduleSyncTask wraps syncPendingCrashLogs in
 * a Job for the instance's task scheduler. The sync first checks that the remote crash config is
 * enabled. It then loops: it fetches a batch with fetchCrashes(30), turns each crash into a
 * LogRecord with a JSON meta attribute, sends the batch, and then deletes those crashes and marks
 * them synced. The loop stops when a fetch comes back empty or a send fails.
 */
package app.crash

import android.content.Context
import app.core.util.AppUtils
import app.core.util.DateTimeUtils
import app.core.util.DeviceInfoUtils
import app.logs.LogAttribute
import app.logs.LogDetails
import app.logs.LogRecord
import app.provider.SdkInstanceProvider
import app.state.SdkInstance
import app.task.Job
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor is private; instances are obtained through getInstance.
 */
class CrashSyncHandler private constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {
    private val logTag = "Core_CrashSyncHandler"

    /**
     * Produces a single attribute named "meta" whose value is a JSON object string holding the
     * crash id, crash time, device manufacturer, model and app state.
     */
    fun buildCrashMeta(crashId: String, crashTime: String): List<LogAttribute> {
        val meta = buildJsonObject {
            put("crashId", crashId)
            put("crashTime", crashTime)
            put("manufacturer", DeviceInfoUtils.getManufacturer())
            put("model", DeviceInfoUtils.getModel())
            put("appState", AppUtils.getAppState())
        }.toString()
        return listOf(LogAttribute("meta", meta))
    }

    fun syncPendingCrashLogs() {
        try {
            sdkInstance.logger.log { "$logTag syncPendingCrashLogs(): " }
            @Suppress("DEPRECATION")
            synchronized(this) {
                if (!sdkInstance.getRemoteConfig().getCrashConfig().isEnabled()) {
                    sdkInstance.logger.log { "$logTag syncPendingCrashLogs(): Crash tracker not enabled" }
                    return
                }

                val storageProvider = SdkInstanceProvider.getStorageHelper(context, sdkInstance)
                while (true) {
                    val identifiedCrashes = storageProvider.fetchCrashes(30)

                    if (identifiedCrashes.isEmpty()) {
                        sdkInstance.logger.log { "$logTag syncPendingCrashLogs(): no remaining crashes to sync" }
                        break
                    }

                    // The record timestamp is the upload time; the crash's own time goes only into
                    // the meta JSON.
                    val crashLogs = identifiedCrashes.map {
                        LogRecord(
                            "crash",
                            DateTimeUtils.currentMillis().toString(),
                            LogDetails("", buildCrashMeta(it.getCrashId(), it.getTime().toString()), it.getTrace())
                        )
                    }

                    // After a failed send the batch is neither deleted nor marked, so it stays
                    // stored for a later run.
                    if (!storageProvider.sendLogs(crashLogs)) {
                        sdkInstance.logger.log { "$logTag syncPendingCrashLogs(): failed to sync log" }
                        break
                    }

                    storageProvider.deleteCrashes(identifiedCrashes)

                    storageProvider.markCrashesSynced(identifiedCrashes)
                }
            }
        } catch (throwable: Throwable) {
            // Any throwable, including one from reading the remote config, is logged at level 1
            // and not rethrown.
            sdkInstance.logger.log(1, throwable) { "$logTag syncPendingCrashLogs(): " }
        }
    }

    fun scheduleSyncTask() {
        try {
            sdkInstance.logger.log { "$logTag syncPendingCrashLogsAsync(): " }
            @Suppress("DEPRECATION")
            val job = Job("TAG_SYNC_CRASH_LOG", true) {
                syncPendingCrashLogs()
            }
            sdkInstance.getTaskScheduler().schedule(job)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag syncPendingCrashLogsAsync(): " }
        }
    }

    companion object {
        /**
         * Keyed by SDK config id, so each distinct id gets its own handler and its own lock.
         */
        private val instances = ConcurrentHashMap<String, CrashSyncHandler>()

        /**
         * Double-checked lookup: a lock-free read serves the common case, and a recheck under the
         * lock keeps two threads from creating two handlers for one id. The first caller's context
         * is the one kept.
         */
        fun getInstance(context: Context, sdkInstance: SdkInstance): CrashSyncHandler {
            val instance = instances[sdkInstance.getConfig().getId()]
            if (instance != null) {
                return instance
            }
            synchronized(instances) {
                return instances[sdkInstance.getConfig().getId()] ?: CrashSyncHandler(context, sdkInstance).also {
                    instances[sdkInstance.getConfig().getId()] = it
                }
            }
        }
    }
}
