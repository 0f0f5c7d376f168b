package com.briretia.log_sdk

import android.os.SystemClock
import com.briretia.log_sdk.utils.LogKeyHelper
import com.briretia.log_sdk.utils.LogTimeFormatter
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Logger.
 *
 * This logger prints log messages to several channels selected by the flags
 * (1 = logcat, 2 = file, 4 = remote), stores them in the given storage and
 * sends them to the remote server, throttled by [throttleInterval].
 *
 * @param throttleInterval minimum time between two uploads, in milliseconds
 */
class ATLogPrinter private constructor(
    private val storage: LogUploader?,
    private val uploader: LogSender,
    private val deviceInfoProvider: LogCache,
    private val throttleInterval: Long,
    private val batchSize: Int,
    startOffset:Long,
    private var logFlags: Int,
    private val timestampFormatter: TimeFormatter
) {

    /**
     * Uploads become due once more than startOffset ms have passed, but never sooner than
     * throttleInterval after the offset. With startOffset 0 and throttle 10000, the first upload
     * can run right away. With startOffset 20000 and throttle 10000, it waits more than 30000 ms.
     */
    private var lastUploadTime: Long =
        if (startOffset > throttleInterval) { SystemClock.elapsedRealtime() + startOffset } else {SystemClock.elapsedRealtime() + startOffset - throttleInterval }
    private val parentJob =
        SupervisorJob() // Use SupervisorJob to ensure that the parent job doesn't cancel its children if one of them fails

    // Single worker thread; up to 1000 queued tasks, the oldest is dropped when the queue is full
    private val dispatcher: CoroutineDispatcher by lazy {
        // One thread, so launched blocks start in the order they were launched, and storage
        // writes, fetches and deletes do not run side by side.
        ThreadPoolExecutor(
            1, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue(1000), Executors.defaultThreadFactory(),
            ThreadPoolExecutor.DiscardOldestPolicy()
        ).asCoroutineDispatcher()
    }

    private val scope by lazy { CoroutineScope(parentJob + dispatcher) }

    fun setLogFlags(logFlags: Int) {
        this.logFlags = logFlags
    }

    private fun hasFlag(logFlags: Int, flag: Int): Boolean {
        // Every bit of flag must be set. Flags combine by OR, so 3 means logcat plus file.
        return (logFlags and flag) == flag
    }

    private var uploadJob: Job? = null

    /**
     * Fetches up to [batchSize] logs from the storage and sends them to the remote server.
     *
     * A still active upload task is cancelled before a new one starts.
     * If no logs are found, the task ends.
     * The logs are grouped by their log key with '&' removed, and each group is sent
     * with the device info stored under that key.
     * The entries returned by the uploader are deleted from the storage.
     */
    private fun launchUploadTask() {
        // Cancel the existing upload task if it's still active
        if (uploadJob?.isActive == true) {
            uploadJob?.cancel()
        }

        uploadJob = scope.launch {
            val toBeUpload = storage?.fetch(batchSize) ?: return@launch
            if (toBeUpload.isEmpty()) {
                return@launch
            }
            // Group by log key without '&'
            val groupByDevice = toBeUpload.groupBy { LogKeyHelper.removeAmpersand(it.first) }
            val res: MutableList<String> = mutableListOf()
            for ((key, list) in groupByDevice) {
                val deviceInfo = deviceInfoProvider.get(key)
                // Only the entries that send returns are collected for deletion. Anything else
                // stays stored for a later batch.
                res += uploader.send(list, deviceInfo)
            }
            // The hash set drops duplicate entries. An empty result skips delete entirely.
            res.toHashSet().takeIf { it.isNotEmpty() }?.let {
                storage?.delete(it)
            }
        }
    }

    private fun logToLogcat(namespace: String, message: String) {
        android.util.Log.i(namespace, message)
    }

    private fun print2File(log: Log, deviceInfo: Map<String, String>) {
        scope.launch {
            val logKey = LogKeyHelper.createLogKey(deviceInfo)
            storage?.putLog(logKey, log)
            // Stored under the same '&'-free key that launchUploadTask groups by, so the upload
            // can find this device info.
            deviceInfoProvider.put(LogKeyHelper.removeAmpersand(logKey), deviceInfo)
        }
    }

    private fun printBatch2File(logs: List<Log>, deviceInfo: Map<String, String>) {
        scope.launch {
            logs.forEach { log ->
                val logKey = LogKeyHelper.createLogKey(deviceInfo)
                storage?.putLog(logKey, log)
            }
            deviceInfoProvider.put(LogKeyHelper.concatDeviceInfo(deviceInfo), deviceInfo)
        }
    }

    private fun routeLog(log: Log, deviceInfo: Map<String, String>?) {
        if (hasFlag(logFlags, 1)) {
            logToLogcat(log.namespace, log.msg)
        }

        if (hasFlag(logFlags, 2)) {
            // A null deviceInfo falls back to everything the provider holds.
            print2File(log, deviceInfo ?: deviceInfoProvider.getAll())
        }

        if (hasFlag(logFlags, 4)) {
            // The elvis branch runs only when storage is null or throttleInterval <= 0, because
            // let returns Unit otherwise. In that case the log is sent at once and never stored.
            storage?.takeIf { throttleInterval > 0 }?.let { uploadIfDue() }
                ?: uploadImmediately(listOf(log), deviceInfo ?: deviceInfoProvider.getAll())
        }
    }

    private fun uploadIfDue() {
        val currentTime: Long = SystemClock.elapsedRealtime()
        if (currentTime - lastUploadTime > throttleInterval) {
            // The window restarts before the fetch, even if the fetch finds nothing to send.
            lastUploadTime = currentTime
            launchUploadTask()
        }
    }

    /**
     * Batches skip logcat, so flag 1 has no effect here.
     */
    fun printBatch(logs: List<Log>, deviceInfo: Map<String, String>?) {
        if (hasFlag(logFlags, 2)) {
            printBatch2File(logs, deviceInfo ?: deviceInfoProvider.getAll())
        }

        if (hasFlag(logFlags, 4)) {
            storage?.takeIf { throttleInterval > 0 }?.let { uploadIfDue() }
                ?: uploadImmediately(logs, deviceInfo ?: deviceInfoProvider.getAll())
        }

    }

    private fun uploadImmediately(logs: List<Log>, deviceInfo: Map<String, String>) {
        scope.launch {
            // The send result is ignored. Nothing is stored, so a failed send is not retried.
            uploader.send(logs.map { Pair(it.timestamp, it) }, deviceInfo)
        }
    }

    /**
     * The default timestamp is formatted from the wall clock on each call.
     */
    fun print(
        level: String = "6",
        tag: String,
        message: String,
        timestamp: String = timestampFormatter.format(System.currentTimeMillis()),
        deviceInfo: Map<String, String>? = null
    ) {
        // The tag becomes the namespace, which is also the logcat tag.
        routeLog(Log(level, message, tag, timestamp), deviceInfo)
    }

    class Builder {
        private var storage: LogUploader? = null
        private var uploader: LogSender? = null
        private var deviceInfoProvider: LogCache? = null
        /**
         * Defaults to a 10-second throttle, batches of 50 and file-only output.
         */
        private var throttleInterval: Long = 10000L
        private var batchSize: Int = 50
        private var startOffset: Long = 0
        private var logFlags: Int = 2
        private var timestampFormatter: TimeFormatter? = null

        fun setStorage(storage: LogUploader?) = apply { this.storage = storage }

        fun setDeviceInfoProvider(deviceInfoProvider: LogCache) =
            apply { this.deviceInfoProvider = deviceInfoProvider }

        fun setThrottleInterval(throttleInterval: Long) =
            apply { this.throttleInterval = throttleInterval }

        fun setBatchSize(batchSize: Int) =
            apply { this.batchSize = batchSize }

        fun setStartOffset(startOffset: Long) =
            apply { this.startOffset = startOffset }

        fun setLogFlags(logFlags: Int) = apply { this.logFlags = logFlags }

        fun setTimestampFormatter(timestampFormatter: TimeFormatter?) =
            apply { this.timestampFormatter = timestampFormatter }

        fun setUploader(uploader: LogSender) = apply { this.uploader = uploader }

        fun build(): ATLogPrinter {
            // Throws IllegalArgumentException when no uploader or device info provider was set.
            require(uploader != null) { "uploader is not nullable" }
            require(deviceInfoProvider != null) { "deviceInfoProvider is not nullable" }

            return ATLogPrinter(
                storage,
                uploader!!,
                deviceInfoProvider!!,
                throttleInterval,
                batchSize,
                startOffset,
                logFlags,
                timestampFormatter ?: LogTimeFormatter()
            )
        }
    }

    companion object

}
