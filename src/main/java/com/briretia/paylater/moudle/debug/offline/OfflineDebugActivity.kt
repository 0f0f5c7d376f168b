package com.briretia.paylater.moudle.debug.offline

import android.util.Log
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.network.OfflineVersion
import com.briretia.core.utils.hidePopups
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.findMaxVersion
import com.briretia.paylater.weboffline.ModeConfig
import java.io.File

class OfflineDebugActivity {

    /**
     * Deletes every version directory that findMaxVersion ranks above lessVersion, so lessVersion
     * and older versions stay. If modePath is not a readable directory, list returns null and
     * nothing is deleted.
     */
    private fun clearBetterVersionFiles(modePath: File, lessVersion: String) {
        //清除比目标版本更新的版本目录
        modePath.list { dir, name ->
            name != lessVersion && findMaxVersion(listOf(lessVersion, name)) != lessVersion
        }?.forEach { cleanVersion ->
            Log.i("offline", "Clean $cleanVersion")
            // Removes the whole version directory, not just its files.
            File(modePath.path + "/$cleanVersion").deleteRecursively()
        }

    }

    private fun fetchVersionListPopups() {
        hidePopups()
    }



    class CommVersionCallback(
        private val activity: OfflineDebugActivity,
        private val comm: ModeConfig.Comm
    ) : OfflineVersionPickerFragment.OnVersionSelectedListener {

        override fun onSelected(position: Int, data: OfflineVersion) {
            // The common mode ignores newResPath. Only the web mode stores a resource path.
            activity.downloadVersionFor(comm, data) { isActive, state, newResPath ->
                onDownloadState(activity, state, isActive, data, comm)
            }
        }

        companion object {
            private fun onDownloadState(
                activity: OfflineDebugActivity,
                state: String,
                isActive: Boolean,
                data: OfflineVersion,
                comm: ModeConfig.Comm
            ) = activity.runOnUiThread {
                applyDownloadState(
                    activity,
                    state,
                    isActive,
                    data,
                    comm
                )
            }

            private fun applyDownloadState(
                activity: OfflineDebugActivity,
                statusText: String,
                isActive: Boolean,
                data: OfflineVersion,
                comm: ModeConfig.Comm
            ) {
                activity.dataBinding.tvAction.text = statusText
                // Other states only update the status text. The version is persisted only once the
                // download is active.
                if (isActive) {
                    activity.dataBinding.tvSubtitle.text = data.version
                    CommonCache.getInstance().saveCommonResourceVersion(data.version)
                    // Runs after the version is saved, so the chosen version becomes the newest
                    // left on disk.
                    activity.clearBetterVersionFor(comm, data.version)
                    // Refreshes after the cleanup so the list no longer shows deleted versions.
                    activity.refreshVersionListFor()
                    activity.dataBinding.switchCompat.isChecked = false
                }
            }
        }
    }

    class WebVersionCallback(
        private val activity: OfflineDebugActivity
    ) : OfflineVersionPickerFragment.OnVersionSelectedListener {

        override fun onSelected(position: Int, data: OfflineVersion) {
            activity.downloadVersionFor(ModeConfig.Web, data) { isActive, state, newResPath ->
                onDownloadState(activity, state, isActive, data, newResPath)
            }
        }

        companion object {
            private fun onDownloadState(
                activity: OfflineDebugActivity,
                state: String,
                isActive: Boolean,
                data: OfflineVersion,
                newResPath: String?
            ) = activity.runOnUiThread {
                applyDownloadState(
                    activity,
                    state,
                    isActive,
                    data,
                    newResPath
                )
            }

            private fun applyDownloadState(
                activity: OfflineDebugActivity,
                statusText: String,
                isActive: Boolean,
                data: OfflineVersion,
                newResPath: String?
            ) {
                activity.dataBinding.tvAction.text = statusText
                if (isActive) {
                    // The web version is written both under "offlineZipVersion" in mmkv and in
                    // CommonCache.
                    activity.mmkv.putString("offlineZipVersion", data.version)
                    activity.dataBinding.tvSecondary.text = data.version
                    CommonCache.getInstance().saveWebResourceVersion(data.version)
                    // The stored path points at the "dist" folder inside the new resource
                    // directory.
                    CommonCache.getInstance().saveWebResourcePath("$newResPath/dist")
                    activity.clearBetterVersionFor(ModeConfig.Web, data.version)
                    activity.refreshVersionListFor()
                    activity.dataBinding.switchCompat.isChecked = false
                }
            }
        }
    }


    class DownloadOffLineMode(path: String) : OffLineMode("download", path = path)

}
