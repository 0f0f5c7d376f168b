/*
 * Turns offline-package lifecycle callbacks into analytics events sent through OfflineReporter,
 * with every event keyed by mode.key. Three maps hold per-mode state: whether an unzip success is
 * still owed, the upgrade type that picks the "scene" label, and the time of the last event, which
 * is used for durations. Version requests, downloads, merges and unzips each report an event as
 * they arrive. onComplete reports the final unzip success only for merged or fully downloaded
 * modes. It then clears all three maps for that mode, and it is the only callback that does so.
 */
package com.briretia.paylater.weboffline

import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallbackAdapter
import com.briretia.offlinepackage.exception.OfflineDownloadDataException
import com.briretia.offlinepackage.exception.OfflineFetchRemoteDataException
import java.io.FileNotFoundException
import java.net.SocketException
import java.net.SocketTimeoutException

object OfflineAnalyticsListener : OfflineCallbackAdapter() {

    /**
     * Set to true after a merge (onData) or when a full download starts; onComplete reports unzip
     * success only when this is true for the key.
     */
    private val mergedModes = linkedMapOf<String, Boolean>()

    // 1 = build-in, 2 = full upgrade, 3 = patch upgrade
    private val upgradeTypes = linkedMapOf<String, Int>()

    /**
     * Epoch milliseconds of the last measured event per key; a missing key makes the next duration
     * count from 0.
     */
    private val lastEventTimes = linkedMapOf<String, Long>()

    /**
     * Drops all per-mode state, so the next run for the key starts with no upgrade type and no
     * previous event time.
     */
    private fun clearState(key: String) {
        mergedModes.remove(key)
        upgradeTypes.remove(key)
        lastEventTimes.remove(key)
    }

    /**
     * Maps the stored upgrade type to a scene label; no entry or any other value gives
     * "DoNothing", while a patch download (type 3) gives "patch_upgrade".
     */
    private fun getUpgradeScene(key: String): String = when (upgradeTypes[key]) {
        2 -> "full_upgrade"
        3 -> "patch_upgrade"
        1 -> "buildIn"
        else -> "DoNothing"
    }

    // Time since the previous event of this mode; also records the current time
    private fun measureDuration(key: String): Long {
        val currentEventTime = System.currentTimeMillis()
        // With no earlier event recorded the subtraction uses 0, so the result equals the current
        // epoch milliseconds rather than an interval.
        val duration: Long = currentEventTime - (lastEventTimes[key] ?: 0L)
        lastEventTimes[key] = currentEventTime
        return duration
    }

    override fun onData(mode: OffLineMode, data: String) {
        super.onData(mode, data)
        mergedModes[mode.key] = true
        // Elapsed time since the previous event for this mode, such as the download start.
        val duration: Long = measureDuration(mode.key)
        OfflineReporter.reportEvent(
            mode.key,
            mapOf(
                "scene" to "patch_upgrade",
                "action" to "merge",
                "code" to "SUCCESS",
                "duration" to duration.toString()
            )
        )
    }

    override fun onEnabledChanged(mode: OffLineMode, enabled: Boolean) {
        super.onEnabledChanged(mode, enabled)
        // Only records the current time so that later durations start from the version response;
        // the returned value is discarded.
        measureDuration(mode.key)
        val type = if (enabled) "Patch" else "Full"
        // Enabled selects patch type 3 and otherwise full type 2, matching the "Patch" or "Full"
        // value reported below.
        upgradeTypes[mode.key] = if (enabled) 3 else 2
        OfflineReporter.reportEvent(
            mode.key,
            mapOf(
                "scene" to "requestVersion",
                "code" to "SUCCESS",
                "updateType" to type
            )
        )
    }

    override fun onError(mode: OffLineMode, e: Throwable?) {
        super.onError(mode, e)
        // Branches are tried in order: download failures, then version-request and network
        // failures, then unzip failures; anything else, including a null e, is reported as
        // "unknown".
        when {
            e is OfflineDownloadDataException -> {
                OfflineReporter.reportEvent(
                    mode.key,
                    mapOf(
                        "scene" to getUpgradeScene(mode.key),
                        "action" to "download",
                        "code" to "ERROR",
                        "message" to e.message.toString()
                    )
                )
            }
            e is OfflineFetchRemoteDataException || e is FileNotFoundException || e is SocketException || e is SocketTimeoutException -> {
                OfflineReporter.reportEvent(
                    mode.key,
                    mapOf(
                        "scene" to "requestVersion",
                        "code" to "ERROR",
                        "message" to (e as Exception).message.toString()
                    )
                )
            }
            // Matches on the class simple name only, so a class with either name in any package
            // takes this branch; a "DoNothing" scene is reported as "buildIn".
            arrayOf("OfflineUnzipException", "OfflineDecompressException").contains(e?.javaClass?.simpleName) -> {
                val scene = getUpgradeScene(mode.key)
                OfflineReporter.reportEvent(
                    mode.key,
                    mapOf(
                        "scene" to if (scene == "DoNothing") "buildIn" else scene,
                        "action" to "unzip",
                        "code" to "ERROR",
                        "message" to e?.message.toString()
                    )
                )
            }
            else -> {
                // e may be null here, and then the message is the text "null".
                OfflineReporter.reportEvent(
                    mode.key,
                    mapOf(
                        "scene" to "unknown",
                        "code" to "ERROR",
                        "message" to e?.message.toString()
                    )
                )
            }
        }
    }

    override fun onReport(
        mode: OffLineMode,
        latestVersion: String?,
        localVersion: String?,
        localPath: String?
    ) {
        OfflineReporter.updateVersion(mode.key, local = localVersion, remote = latestVersion)
    }

    override fun onVersionUpdate(mode: OffLineMode, version: String) {
        super.onVersionUpdate(mode, version)
        measureDuration(mode.key)
        // Type 1 makes the scene below "buildIn"; the duration argument is measured from the call
        // just above.
        upgradeTypes[mode.key] = 1
        OfflineReporter.reportEvent(
            mode.key,
            mapOf(
                "scene" to getUpgradeScene(mode.key),
                "action" to "unzip",
                "code" to "SUCCESS",
                "version" to version,
                "duration" to measureDuration(mode.key).toString()
            )
        )
    }

    override fun onDownloadStart(mode: OffLineMode, downloadURL: String) {
        super.onDownloadStart(mode, downloadURL)
        // A URL containing "patch" in any case selects type 3, so a name like "app_PATCH_2.zip"
        // reports "patch_upgrade"; any other URL selects full type 2.
        upgradeTypes[mode.key] = if (downloadURL.contains("patch", true)) 3 else 2
        // Full downloads get no onData merge, so they are flagged here for onComplete to report
        // the unzip success.
        if (upgradeTypes[mode.key] == 2) {
            mergedModes[mode.key] = true
        }
        val duration = measureDuration(mode.key)
        OfflineReporter.reportEvent(
            mode.key,
            mapOf(
                "scene" to getUpgradeScene(mode.key),
                "action" to "download",
                "code" to "SUCCESS",
                "path" to downloadURL,
                "duration" to duration.toString()
            )
        )
    }

    override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
        super.onComplete(mode, version, path)
        val duration: Long = measureDuration(mode.key)
        // A patch download with no onData yet leaves this unset, so no unzip event is sent.
        if (mergedModes[mode.key] == true) {
            OfflineReporter.reportEvent(
                mode.key,
                mapOf(
                    "scene" to getUpgradeScene(mode.key),
                    "action" to "unzip",
                    "code" to "SUCCESS",
                    "duration" to duration.toString()
                )
            )
        }
        // Runs whether or not an event was sent, resetting type, merge flag and timer for the
        // mode's next update.
        clearState(mode.key)
    }

}
