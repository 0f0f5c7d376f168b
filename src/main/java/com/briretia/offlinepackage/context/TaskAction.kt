/*
 * Serializable description of one unit of offline-package work: the mode, an action code, the
 * request URL and the server config. Asset and local versions and the download details are filled
 * in later through mutable fields. generateDownloadData builds the download details from the
 * server config, for either the full package or a patch.
 */
package com.briretia.offlinepackage.context

import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.request.OfflineData
import com.briretia.offlinepackage.request.PatchData
import java.io.Serializable

data class TaskAction(
    val mode: OffLineMode,
    var action: Int = ACTION_NONE,
    val requestUrl: String,
    var serviceConfig: OfflineData?,
    var assetVersion: String? = null,
    var localVersion: String? = null,
    var downloadData: DownloadData? = null,
) : Serializable {

    /**
     * Codes held in action, which starts at ACTION_NONE.
     */
    companion object {
        const val ACTION_NONE = 0
        const val ACTION_CHECK_ASSETS = 1
        const val ACTION_FETCH_DATA = 2
        const val ACTION_DOWNLOAD_PACKAGE = 3
        const val ACTION_PATCH_PACKAGE = 4
        const val ACTION_DIST_FOUND = 10
        const val ACTION_CLEAN = 11
        const val ACTION_DOWNLOAD_FILE = 12
    }

    /**
     * Replaces downloadData: without a patch it targets the full zip of the latest version, and
     * with one it targets the patch file named after diffVersion.
     */
    fun generateDownloadData(taskLine: WorkFlowSchedule, data: PatchData? = null) {
        val latestVersion = serviceConfig?.latestVersion ?: ""
        // For example, with latestVersion 2.1 and no patch, the path comes from
        // buildVersionPath(2.1, 2.1.zip).
        downloadData = if (data == null) {
            DownloadData(
                downloadPath = taskLine.buildVersionPath(
                    latestVersion,
                    latestVersion.plus(".zip")
                ),
                downloadUrl = serviceConfig?.fullUrl ?: "",
                downloadHash = serviceConfig?.fullHash ?: "",
                isPatchData = false
            )
        } else {
            // With a patch whose diffVersion is 2.0, the path comes from buildVersionPath(2.1,
            // 2.0.patch), and the patch's URL and hash are used.
            DownloadData(
                downloadPath = taskLine.buildVersionPath(
                    latestVersion,
                    data.diffVersion + ".patch"
                ),
                downloadUrl = data.URL ?: "",
                downloadHash = data.hash ?: "",
                isPatchData = true
            )
        }
    }

}
