/*
 * Decides whether the theme resources for a config's hash must be fetched. If so, it queues a
 * download work and an unzip work under that hash with WorkerManager. The files live in
 * theme_resource under the app's files folder; for hash abc the archive is theme_resource/abc.zip
 * and it unzips into theme_resource/abc. An existing unzip folder is reused only when its
 * theme_resource/checklist.json matches the cached homepage theme string according to isSameJson.
 * A zip whose hash already equals the resource hash skips the download. A config without a URL or
 * hash clears the cached theme instead.
 */
package theme.resource

import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.network.ThemeConfig
import com.briretia.paylater.utils.computeFileHash
import com.briretia.paylater.work.WorkData
import com.briretia.paylater.work.WorkerExecuteStrategy
import com.briretia.paylater.work.WorkerManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.File
import java.io.FileInputStream
import timber.log.Timber

/**
 * 用途  ：判断是否需要下载，如果需要则开始下载和解压
 */
internal class ThemeResourceManager {
    companion object {
        const val KEY_THEME_RESOURCE_ROOT_PATH = "KEY_THEME_RESOURCE_ROOT_PATH"
        const val KEY_ZIP_FILE_PATH = "KEY_ZIP_FILE_PATH"
        const val KEY_UNZIP_FILE_PATH = "KEY_UNZIP_FILE_PATH"
        const val KEY_CHECKLIST_JSON_LOCAL_PATH = "KEY_CHECKLIST_JSON_LOCAL_PATH"
        private const val THEME_RESOURCE = "theme_resource"
        private const val CHECK_LIST_JSON_NAME = "checklist.json"
    }

    /**
     * The work is keyed by the resource hash, the same key that syncTheme uses with getStatus and
     * applyStrategy.
     */
    private fun enqueueDownload(resourceUrl: String, resourceHash: String, zipPath: String) {
        val downloadData = WorkData.Builder()
        downloadData.put(FileDownloadWorker.KEY_DOWNLOAD_URL, resourceUrl)
        downloadData.put(FileDownloadWorker.KEY_FILE_HASH, resourceHash)
        downloadData.put(FileDownloadWorker.KEY_SAVE_DIR, zipPath)
        WorkerManager.getInstance().addWork(
            resourceHash,
            FileDownloadWorker.FileDownloadWorkerBuilder()
                .setData(downloadData.build())
                .addCondition()
                .setDelay(1000)
                .build()
        )
    }

    private fun enqueueUnzip(resourceHash: String, zipPath: String, unzipPath: String) {
        val unzipData = WorkData.Builder()
        unzipData.put(KEY_ZIP_FILE_PATH, zipPath)
        unzipData.put(KEY_UNZIP_FILE_PATH, unzipPath)
        // Passes the folder and file names that syncTheme later joins to find the checklist inside
        // the unzip folder.
        unzipData.put(KEY_THEME_RESOURCE_ROOT_PATH, THEME_RESOURCE)
        unzipData.put(KEY_CHECKLIST_JSON_LOCAL_PATH, CHECK_LIST_JSON_NAME)
        WorkerManager.getInstance().addWork(
            resourceHash,
            ThemeUnzipWorker.Builder()
                .setData(unzipData.build())
                .addCondition().build()
        )
    }

    /**
     * Checks that every key in local also exists in server with an equal value. It recurses into
     * objects, and into object elements of arrays of equal length; all other values are compared
     * with equals. Extra server keys are ignored, so {"a":1} against {"a":1,"b":2} gives true, but
     * the swapped order gives false.
     */
    private fun isSameJson(local: JsonObject, server: JsonObject): Boolean {
        if (!server.keySet().containsAll(local.keySet())) return false

        local.keySet().forEach { key ->
            val localValue = local.get(key)
            val serverData = server.get(key)
            when {
                localValue.isJsonObject && serverData.isJsonObject -> if (!isSameJson(localValue.asJsonObject, serverData.asJsonObject)) return false
                localValue.isJsonArray && serverData.isJsonArray -> {
                    val localArray = localValue.asJsonArray
                    val serverArray = serverData.asJsonArray
                    if(localArray.size() != serverArray.size()) return false
                    for(i in 0 until localArray.size()){
                        val localElement = localArray.get(i)
                        val serverElement = serverArray.get(i)
                        if(localElement.isJsonObject && serverElement.isJsonObject) {
                            if(isSameJson(localElement.asJsonObject, serverElement.asJsonObject).not()) return false
                        } else if (localElement != serverElement) return false
                    }
                }
                localValue.isJsonPrimitive || serverData.isJsonPrimitive -> if (localValue != serverData) return false
                else -> if (localValue != serverData) return false
            }
        }

        return true
    }

    private fun syncTheme(resourceUrl: String, resourceHash: String) {
        val path =
            Utils.getApp().applicationContext.getFilesDir().path + File.separator +  THEME_RESOURCE
        FileUtils.createOrExistsDir(path)

        val unzipPath = path + File.separator + resourceHash
        if (FileUtils.isFileExists(unzipPath)) {
            val localTheme =
                "$unzipPath${File.separator}${THEME_RESOURCE}${File.separator}${CHECK_LIST_JSON_NAME}"
            val localFile = File(localTheme)
            if (localFile.exists()) {
                val localJson = CommonCache.getInstance().getHomepageThemeString()
                if (localJson != null) {
                    val stream = SentryFileInputStream.Factory.create(FileInputStream(localFile), localFile).bufferedReader(Charsets.UTF_8)
                    val serverJson = stream.use { it.readText() }
                    // Both parses give null on bad JSON, which makes the code fall through to a
                    // fresh download and unzip.
                    val serverCheckList = kotlin.runCatching { JsonParser.parseString(serverJson).asJsonObject }.getOrNull()
                    val localCheckList = kotlin.runCatching { JsonParser.parseString(localJson).asJsonObject }.getOrNull()
                    // The first argument is parsed from the checklist file and the second from the
                    // cache, so every key in the file must also be in the cached string.
                    if (localCheckList != null && serverCheckList != null &&
                        isSameJson(serverCheckList, localCheckList)) {
                        // 不需要重新下载解压
                        return
                    }
                }
            }
        }

        // 需要重新下载解压
        val workerManager = WorkerManager.getInstance()
        // Skips queuing while work under this hash is already running.
        if(workerManager.getStatus(resourceHash) == "working") return
        val zipPath = path + File.separator + resourceHash + ".zip"
        // A zip already on disk with the right hash only needs unzipping; otherwise both works are
        // queued, download first.
        if (FileUtils.isFileExists(zipPath) && File(zipPath).computeFileHash() == resourceHash) {
            enqueueUnzip(resourceHash, zipPath, unzipPath)
            // 只执行新的解压work
            workerManager.applyStrategy(resourceHash, WorkerExecuteStrategy.EXECUTE_CURRENT_ONLY)
        } else {
            enqueueDownload(resourceUrl, resourceHash, zipPath)
            enqueueUnzip(resourceHash, zipPath, unzipPath)
            // 只执行新的下载work和解压work
            workerManager.applyStrategy(resourceHash, WorkerExecuteStrategy.EXECUTE_CURRENT_ONLY)
        }
    }

    fun update(config: ThemeConfig?) {
        val resourceUrl = config?.resourceUrl
        val resourceHash = config?.resourceHash

         if(resourceUrl.isNullOrEmpty() || resourceHash.isNullOrEmpty()) {
             // A missing URL or hash clears the cached homepage theme; nothing on disk is touched.
             CommonCache.getInstance().saveHomepageTheme(null)
         } else {
             try {
                 syncTheme(resourceUrl, resourceHash)
             } catch (e: Exception) {
                 // Exceptions from syncTheme, such as failed file reads, are only logged, so
                 // update does not throw them.
                 Timber.e(e)
             }
         }
    }
}
