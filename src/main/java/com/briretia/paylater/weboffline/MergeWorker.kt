/*
 * Builds the latest offline zip by applying a binary patch to the previously stored zip, as one
 * background worker step. doWork hands off to merge, which reads the old zip, patch, target and
 * temp paths from the worker data. If the target already exists it returns success without
 * patching; otherwise it patches and reports the elapsed time. A missing input file, or any thrown
 * error, ends in FailureResult after the temp path is deleted, and a thrown error is also
 * reported.
 */
package com.briretia.paylater.weboffline

import com.briretia.bsdiff.PatchUtils
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.exception.OfflineException
import com.briretia.paylater.work.Worker
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import dagger.hilt.android.EntryPointAccessors
import settings.MobileServiceEntryPoint
import java.io.File
import proto.ActionOuterClass
import timber.log.Timber
import app.worker.FailureResult
import app.worker.SuccessResult
import app.worker.WorkerProvider

class MergeWorker(builder: MergeWorkerBuilder) : Worker(builder) {
    /**
     * Reports a SUCCESS merge event. An absent key_is_patch counts as a full upgrade, and a
     * missing offline_type becomes the text "null" through toString.
     */
    private fun reportMergeDuration(duration: Long) {
        val patch = data.getBoolean("key_is_patch", false)
        val type = data.get("offline_type").toString()
        OfflineReporter.reportEvent(
            type, mapOf(
                "scene" to if (patch) "patch_upgrade" else "full_upgrade",
                "action" to "merge",
                "code" to "SUCCESS",
                "duration" to duration.toString()
            )
        )
    }

    private fun merge(): WorkerProvider {
        var newZipFilePathTemp = ""
        try {
            val localZipFile = data.get("key_last_zip_file_path") as String
            val diffFilePath = data.get("key_patch_file_path") as String
            val newZipFilePath = data.get("key_latest_zip_file_path") as String
            newZipFilePathTemp = data.get("key_file_path_temp") as String
            val newFile = File(newZipFilePath)
            // An existing target file ends the merge as a success, so no patch is applied over it.
            if (newFile.exists()) {
                return SuccessResult()
            }
            val localFile = File(localZipFile)
            val patchFile = File(diffFilePath)
            if (!localFile.exists() || !patchFile.exists()) {
                //本地压缩包或 patch 不存在时，删除临时文件
                FileUtils.delete(newZipFilePathTemp)
                return FailureResult()
            }
            val time = System.currentTimeMillis()
            // Arguments are ordered old file, new file, patch file. The reported duration covers
            // only this call.
            PatchUtils().patch(localZipFile, newZipFilePath, diffFilePath)
            reportMergeDuration(System.currentTimeMillis() - time)
        } catch (e: Throwable) {
            e.printStackTrace()
            FileUtils.delete(newZipFilePathTemp)
            reportMergeError(e.message ?: "merge error")
            Timber.e(e)
            return FailureResult()
        }
        return SuccessResult()
    }

    /**
     * Sends one failure to three places: the analytics debug event, the offline log line with code
     * ERROR, and the exception recorder reached through the application's entry point. The
     * recorded exception always carries scene patch, while the log line says patch_upgrade or
     * full_upgrade.
     */
    private fun reportMergeError(message: String) {
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf(
                "type" to ("offline_${data.get("offline_type")}_event_update_error"),
                "errorType" to "merge",
                "errorMsg" to message,
            )
        )
        val type = data.get("offline_type").toString()
        val patch = data.getBoolean("key_is_patch", false)
        OfflineReporter.reportEvent(
            type, mapOf(
                "scene" to if (patch) "patch_upgrade" else "full_upgrade",
                "action" to "merge",
                "code" to "ERROR",
                "message" to message
            )
        )
        EntryPointAccessors.fromApplication(
            Utils.getApp().applicationContext, MobileServiceEntryPoint::class.java
        )
            .settings.recordException(
                OfflineException(
                    message,
                    null,
                    mapOf("scene" to "patch", "action" to "merge", "message" to message)
                )
            )
    }

    override suspend fun doWork(): WorkerProvider {
        Timber.tag("Atome WorkerManager: ").d("key = ${tags.first()}, merge")
        return merge()
    }

    /**
     * Lets the worker framework construct a MergeWorker from the builder's settings.
     */
    class MergeWorkerBuilder : Worker.Builder() {
        override fun build(): Worker = MergeWorker(this)
    }
}
