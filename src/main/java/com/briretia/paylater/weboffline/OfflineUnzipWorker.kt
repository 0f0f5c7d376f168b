/*
 * Finishes installing a downloaded offline resource archive, choosing what to do by the
 * "offline_type" value in the worker's input data. unzip reads the archive path, temp folder and
 * version from that data, unpacks into the temp folder and moves it over the final folder. It then
 * records the version and path in CommonCache for each known type and returns a success result
 * carrying the entry page. Any error is reported to analytics, OfflineReporter and exception
 * recording, and produces a failure result flagged UNZIP_FAILED. doWork times the whole run and
 * sends the unzip-success report only after a SuccessResult.
 */
package com.briretia.paylater.weboffline

import com.briretia.commonbiz.cache.CommonCache
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.exception.OfflineException
import com.briretia.paylater.work.FailureResults
import com.briretia.paylater.work.WorkData
import com.briretia.paylater.work.Worker
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.FileUtils
import dagger.hilt.android.EntryPointAccessors
import settings.MobileServiceEntryPoint
import proto.ActionOuterClass
import timber.log.Timber
import app.worker.FailureResult
import app.worker.SuccessResult
import app.worker.WorkerProvider
import java.io.File

class OfflineUnzipWorker constructor(builder: Builder) : Worker(builder) {

    class Builder : Worker.Builder() {
        override fun build(): Worker {
            return OfflineUnzipWorker(this)
        }
    }

    /**
     * The "as String" cast runs before the try block, so a missing "offline_type" throws out of
     * the worker instead of producing a failure result.
     */
    private fun unzip(): WorkerProvider {
        Timber.tag("Atome WorkerManager: ").d("unzip")
        val type = data.getString("offline_type") as String
        // Declared outside the try so the catch block can report the version and delete the temp
        // folder.
        var unzipPath = ""
        var version = ""
        try {
            val zipFilePath = data.getString("key_latest_zip_file_path") ?: ""
            unzipPath = data.getString("key_file_unzip_path") ?: ""
            version = data.getString("key_latest_version") ?: ""
            // The archive is unpacked into the temporary folder, then moved to the path without "_temp"
            val targetPath = unzipPath.replace("_temp", "")
            val list = ZipUtils.unzipFile(zipFilePath, unzipPath)
            // A null or empty unzip result fails early, before the existing target folder is
            // touched, so the previously installed resources stay in place.
            if (list.isNullOrEmpty()) {
                val errorMessage = "The unzipped folder is empty"
                reportUnzipError(errorMessage, version)
                return failureResult(errorMessage)
            }
            val destFile = File(targetPath)
            // The old installed folder is emptied and removed first so the renamed temp folder can
            // take its place.
            if (destFile.exists()) {
                FileUtils.deleteAllInDir(destFile)
                destFile.delete()
            }
            val srcFile = File(unzipPath)
            srcFile.renameTo(destFile)

            // For "h5" and "contract" the entry page is the "dist" subfolder. For "config" it is
            // the first unzipped entry's name under the target, e.g. "/data/config" plus
            // "lang.json" gives "/data/config/lang.json". Any other type, including "common",
            // gives an empty string.
            val entryPage = when (type) {
                "h5" -> "$targetPath/dist"
                "contract" -> "$targetPath/dist"
                "config" -> targetPath + File.separator + list[0].name
                else -> ""
            }
            Timber.tag("Atome WorkerManager: ").d("key = ${tags.first()} unzipPath = $entryPage")
            val cache = CommonCache.getInstance()
            // "config" and "common" store the folder itself rather than an entry page. An unlisted
            // type saves nothing here but still goes on to the success reports.
            when (type) {
                "h5" -> {
                    cache.saveWebResourceVersion(version)
                    cache.saveWebResourcePath("$targetPath/dist")
                }
                "contract" -> {
                    cache.saveContractResourceVersion(version)
                    cache.saveContractResourcePath("$targetPath/dist")
                }
                "config" -> {
                    cache.saveLanResourceVersion(version)
                    cache.saveLanResourcePath(targetPath)
                }
                "common" -> {
                    cache.saveCommonResourceVersion(version)
                    cache.saveCommonResourcePath(targetPath)
                }
            }
            OfflineReporter.updateVersion(type, local = version)
            reportUpdateSuccess()
            Timber.tag("Atome WorkerManager: ").d("key = ${tags.first()} result")
            val outputData = WorkData.Builder()
            // The flag is stored under the key named by the input's "complete" value, so the
            // caller picks the output key. A missing value gives an empty key.
            outputData.put(data.getString("complete") ?: "", true)
            // The output reuses the input key name, but here it holds the entry page, not the temp
            // folder.
            outputData.put("key_file_unzip_path", entryPage)
            return SuccessResult(outputData.build())
        } catch (e: Throwable) {
            // Any Throwable reports whether the temp folder still exists, deletes it so a partial
            // unpack is not left behind, and reports the exception message as a second error.
            Timber.tag("Atome WorkerManager: ").d("unZipWork--error2: ${e.message}")
            e.printStackTrace()
            val errorMessage = "file exists: ${File(unzipPath).exists()}, targetPath = $unzipPath"
            reportUnzipError(errorMessage, version)
            FileUtils.delete(unzipPath)
            reportUnzipError(e.message ?: "unzip error", version)
            Timber.e(e)
            return failureResult(e.message ?: "unzip error")
        }
    }

    /**
     * Adds the UNZIP_FAILED flag on top of the generic failure data, so consumers can tell an
     * unzip failure from other failures.
     */
    private fun failureResult(message: String): FailureResult {
        val builder = WorkData.Builder()
        builder.putAll(FailureResults.failure(message))
        builder.putBoolean("UNZIP_FAILED", true)
        return FailureResult(builder.build())
    }

    private fun reportUnzipSuccess(duration: Long) {
        // The event type is built from the offline type, e.g. "offline_h5_event_unzip_success".
        // The scene is "patch_upgrade" when "key_is_patch" is true and "full_upgrade" otherwise.
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "type" to "offline_" + data.getString("offline_type") + "_event_unzip_success",
                "duration" to duration.toString()
            )
        )
        val scene = if (data.getBoolean("key_is_patch", false)) "patch_upgrade" else "full_upgrade"
        OfflineReporter.reportEvent(data.getString("offline_type").toString(), mapOf("scene" to scene,
            "action" to "unzip",
            "code" to "SUCCESS",
            "duration" to duration.toString()))
    }

    private fun reportUnzipError(errorMessage: String, version: String?) {
        // Sends each error to three places: an analytics debug event, OfflineReporter with code
        // "ERROR", and an OfflineException recorded through the Hilt entry point obtained from the
        // application context. A null version is recorded as "".
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "type" to "offline_" + data.getString("offline_type") + "_event_update_error",
                "errorType" to "unzip",
                "errorMsg" to errorMessage
            )
        )
        val scene = if (data.getBoolean("key_is_patch", false)) "patch_upgrade" else "full_upgrade"
        OfflineReporter.reportEvent(data.getString("offline_type").toString(), mapOf("scene" to scene,
            "action" to "unzip",
            "code" to "ERROR",
            "message" to errorMessage))
        EntryPointAccessors.fromApplication(Utils.getApp().applicationContext, MobileServiceEntryPoint::class.java)
            .settings.recordException(OfflineException(errorMessage,
            null,
            mapOf(
                "action" to "unzip",
                "message" to errorMessage,
                "version" to (version ?: "")
            )))
    }

    private fun reportUpdateSuccess() {
        // Only an analytics event is sent here. The OfflineReporter version update happens in
        // unzip itself.
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf("type" to "offline_" + data.getString("offline_type") + "_event_update_success")
        )
    }

    override suspend fun doWork(): WorkerProvider {
        // The measured duration is wall-clock time for the whole unzip step, including folder
        // moves, cache writes and reports.
        val startTime = System.currentTimeMillis()
        val result = unzip()
        if (result is SuccessResult) reportUnzipSuccess(System.currentTimeMillis() - startTime)
        return result
    }

}
