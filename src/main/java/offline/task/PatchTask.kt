/*
 * Applies a downloaded binary patch to the tar of the locally installed version to build the tar
 * of the latest version. It then checks the result's MD5 against the server's full hash. On a
 * match the new tar is extracted, the patch file is deleted and the schedule is notified with the
 * download hash. On a mismatch or an error the patch's parent folder is removed. The task accepts
 * only the patch-package action, which reset registers.
 */
package offline.task

import com.briretia.bsdiff.PatchUtils
import com.briretia.offlinepackage.OfflineLogger
import com.briretia.offlinepackage.computeMd5
import com.briretia.offlinepackage.context.TaskAction
import com.briretia.offlinepackage.context.WorkFlowSchedule
import com.briretia.offlinepackage.exception.OfflineDownloadDataException
import com.briretia.offlinepackage.exception.OfflinePatchDataException
import com.briretia.offlinepackage.extractTarFile
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.NoSuchAlgorithmException

/**
 * 用途  ：对特定二进制的patch
 */
internal class PatchTask(schedule: WorkFlowSchedule) : OfflineTask(schedule) {

    /**
     * Used only in the error log; a missing file gives an empty hash instead of throwing.
     */
    private fun fileHash(file: File): String =
        if (file.exists()) SentryFileInputStream.Factory.create(FileInputStream(file), file).computeMd5() else ""

    @Throws(
        OfflineDownloadDataException::class,
        IOException::class,
        NoSuchAlgorithmException::class
    )
    override fun execute(taskAction: TaskAction): Boolean {
        val downloadData = taskAction.downloadData!!
        // A download that is not patch data counts as success, so the workflow moves on without
        // patching.
        if (downloadData.isPatchData.not()) return true

        // This throw happens outside the runCatching below, so it escapes execute and
        // OfflineTask.run records it as Failure; the same holds for the !! on downloadData and
        // serviceConfig.
        if (schedule.isOverSizeLimit.not()) throw OfflineDownloadDataException("[PatchTask]Storage is not enough, size=${schedule.getAvailableStorage()}")
        val serviceConfig = taskAction.serviceConfig!!
        // Both paths come from the same builder with a tar suffix and differ only in version: the
        // old one uses the local version, the new one the server's latest version.
        val oldSingleFilePath = schedule.buildVersionPath(taskAction.localVersion.orEmpty(), defaultSuffix = "tar")
        val newSingleFilePath = schedule.buildVersionPath(serviceConfig.latestVersion.orEmpty(), defaultSuffix = "tar")

        return runCatching {
            // If either input file is missing, no patch is tried and the result is false, which
            // leads to the cleanup branch.
            if (File(oldSingleFilePath).exists() && File(downloadData.downloadPath).exists()) {
                PatchUtils().patch(oldSingleFilePath, downloadData.downloadPath, newSingleFilePath)
                val newFile = File(newSingleFilePath)
                SentryFileInputStream.Factory.create(FileInputStream(newFile), newFile).computeMd5()
                    .equals(serviceConfig.fullHash, ignoreCase = true)
            } else false
        }.onFailure {
            OfflineLogger.error(
                msg = "Patch Error" +
                        "oldFile($oldSingleFilePath, hash=${fileHash(File(oldSingleFilePath))}, exist:${File(oldSingleFilePath).exists()}, canRead:${
                            File(oldSingleFilePath).canRead()
                        })" +
                        "newFile($newSingleFilePath, exist:${File(newSingleFilePath).exists()}, canWrite:${
                            File(newSingleFilePath).canWrite()
                        })" +
                        "PatchFile(${downloadData.downloadPath}, hash=${fileHash(File(downloadData.downloadPath))}, exist:${
                            File(downloadData.downloadPath).exists()
                        }, canRead:${
                            File(downloadData.downloadPath).canRead()
                        })",
                err = OfflinePatchDataException(
                    mode = taskAction.mode,
                    exception = it,
                    msg = it.message
                )
            )
        }.getOrDefault(false).also { success ->
            if (success) {
                File(newSingleFilePath).extractTarFile()
                File(downloadData.downloadPath).delete()
                schedule.notifyData(downloadData.downloadHash)
            } else {
                // Deleting the whole parent folder also removes any other files downloaded next to
                // the patch.
                File(downloadData.downloadPath).parentFile?.deleteRecursively()
            }
        }
    }

    override fun reset() {
        super.reset()
        // The action is added again on every reset; hasAction only checks presence, so repeats do
        // not change canRun.
        addAction(TaskAction.ACTION_PATCH_PACKAGE)
    }

    override fun isPatch(): Boolean = true
}
