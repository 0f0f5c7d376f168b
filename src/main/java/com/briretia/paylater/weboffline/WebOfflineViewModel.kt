/*
 * Keeps four kinds of offline web content (h5, config, contract, common) on local storage, first
 * from zips bundled in assets and then from remote updates. Each kind has an OfflineConfig that
 * initVersions fills with the saved local version and the assets folder name. checkAssetsVersion
 * then copies, verifies and unzips a bundled zip into a per-version folder and saves its version
 * and path in CommonCache. checkUpdate asks the repo for the latest versions, and checkResources
 * and checkSingleResource decide per type whether to fetch a patch or a whole zip. addWorks then
 * queues download, merge and unzip workers on WorkerManager, keyed by the type string.
 */
package com.briretia.paylater.weboffline

import app.storage3.MmkvManager
import settings.MobileServiceEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.network.OfflineResourceDetails
import com.briretia.commonbiz.network.WebResource
import com.briretia.core.analytics.trackEvent
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.exception.OfflineException
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.AppConfig
import com.briretia.paylater.work.Worker
import com.briretia.paylater.work.WorkData
import com.briretia.paylater.work.WorkerExecuteStrategy
import com.briretia.paylater.work.WorkerManager
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass.Action
import timber.log.Timber
import workresult.WorkStatus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.Locale

/**
 * Holds mutable state (resources, usePatch, mergeRetryCount) shared between coroutines started on
 * CommonCache's scope, so each entry point works on the same instance fields.
 */
class WebOfflineViewModel(
    private val repo: WebOfflineRepo
) {

    /**
     * The first constructor value is the type key that the when branches and WorkerManager status
     * checks use. zipPath and extractedPath are filled later by initVersions.
     */
    private val h5Info = OfflineConfig("h5", "WebResource", "web_unzip_work_tag", "web_complete")
    private val configInfo = OfflineConfig("config", "LanResource", "lan_unzip_work_tag", "lan_complete")
    private val contractInfo = OfflineConfig("contract", "ContractResource", "contract_unzip_work_tag", "contract_complete")
    private val commonInfo = OfflineConfig("common", "CommResource", "common_unzip_work_tag", "common_complete")

    /**
     * MOBILE_ZIP_PREFIX is only used by the staging/debug h5 override in checkResources.
     * SPLIT_CHARACTER joins local and remote versions, so local "1.2.0" and remote "1.3.0" give
     * "1.2.0-1.3.0", which is matched against each patch's diffVersion.
     */
    companion object {
        private const val MOBILE_ZIP_PREFIX = "https://offline-config.example/Android"
        private const val SPLIT_CHARACTER = "-"
    }

    /**
     * Set by checkPatchDiffs just before it calls addWorks, which reads it to decide whether to
     * queue a merge work. The value must be assigned before that call.
     */
    private var usePatch = false
    /**
     * Counts whole-zip fallbacks triggered by merge errors. Nothing in this class resets it, so
     * once it reaches 2, later onMergeErrors calls return at once.
     */
    private var mergeRetryCount = 0

    /**
     * Last successful checkUpdate response. disableIncrementalUpdate edits it in place and reruns
     * checkResources on it.
     */
    private var resources: WebResource? = null
    /**
     * Invoked by addWorks only when a download will be queued.
     */
    private var onUpdateCallback: (() -> Unit)? = null

    /**
     * Takes worker results keyed by type. For each type whose status is "failure" and whose output
     * has UNZIP_FAILED set, it switches that type to a whole-zip download.
     */
    fun onMergeErrors(callbacks: Map<String, WorkStatus>) {
        Timber.d("mergeError-updateCallback = $callbacks")
        // The limit is checked once per call and not inside the loop. If the count is 1 and two
        // types fail in one call, both are handled and the count ends at 3.
        if (mergeRetryCount >= 2) {
            return
        }
        callbacks.forEach { (offlineType, workerState) ->
            if (workerState.status == "failure") {
                Timber.d("mergeError-updateCallback")
                if (workerState.outputData.getBoolean("UNZIP_FAILED", false)) {
                    Timber.d("mergeError-updateCallback: $offlineType, download whole zip")
                    // This also relaunches checkResources, which now sees useIncrementalUpdate
                    // false and queues a full download.
                    disableIncrementalUpdate(offlineType)
                    mergeRetryCount++
                }
            }
        }
    }

    /**
     * Runs without suspending the caller. Versions must be loaded before the asset checks, because
     * those compare against zipPath and read assets from extractedPath.
     */
    fun check() {
        GlobalScope.launch(CommonCache.getInstance().scope) {
            try {
                initVersions()
                // copy and unzip from assets
                checkAssetsVersion(h5Info)
                checkAssetsVersion(configInfo)
                checkAssetsVersion(contractInfo)
                checkAssetsVersion(commonInfo)
                // check online updates
                checkUpdate()
            } catch (e: Throwable) {
                // Whatever failed above, versions are re-read and the online check still runs
                // before the error is logged and reported. An exception thrown here leaves this
                // catch block.
                initVersions()
                checkUpdate()
                e.printStackTrace()

                Timber.i(e.message)

                trackEvent(
                    Action.ATOME_APP_DEBUG,
                    params = mapOf(
                        "type" to "offline_event_update_error",
                        "typeError" to "check",
                        "errorMsg" to e.message
                    )
                )
                // Records the failure through the Hilt entry point's settings, tagged as a
                // check-update error.
                val mobileEntryPoint = EntryPointAccessors.fromApplication(Utils.getApp().applicationContext, MobileServiceEntryPoint::class.java)
                mobileEntryPoint.settings
                    .recordException(
                        OfflineException(
                            e.message, e,
                            mapOf(
                                "extra" to mapOf(
                                    "errorType" to "check update api"
                                )
                            )
                        )
                    )
            }
        }
    }

    /**
     * Does only the asset part of check() for contract, h5 and common, not config, and without the
     * online check. Exceptions reach the caller because there is no catch here.
     */
    suspend fun checkWhenSplash() {
        initVersions()
        checkAssetsVersion(contractInfo)
        checkAssetsVersion(h5Info)
        checkAssetsVersion(commonInfo)
    }

    /**
     * In debug builds, a "_debug_info" MMKV switch (on by default) can turn the online check off.
     */
    private suspend fun checkUpdate() {
        if (AppConfig.isDebug) {
            val getBoolean = MmkvManager.getInstance().openMmkv("_debug_info").getBoolean("mmkvOfflineCheckUpdateEnable", true)
            if (!getBoolean) {
                return
            }
        }

        // Only a non-null success is acted on. Errors are printed and otherwise dropped, so
        // resources keeps its previous value.
        repo.checkUpdate().asFlowResource()
            .onSuccess { res ->
                if (res != null) {
                    resources = res
                    // The common CDN prefix is cached before checkResources runs, so it is
                    // available while common works are queued.
                    res.common?.let {
                        OfflineDataProvider.remoteSourceCache[ModeConfig.Comm.key] =
                            it.cdnPrePath
                    }
                    checkResources()
                }
            }.onError { e, _, _ ->
                e?.printStackTrace()
            }.collect()
    }

    /**
     * Each type is checked in its own try block, so a failure for one type is reported but does
     * not stop the others. A type is skipped while WorkerManager reports its queue as "working",
     * so a running update is not queued twice.
     */
    private suspend fun checkResources() {
        val data = resources
        val configDetails = data?.config
        var h5OfflineDetails = data?.h5
        val contractDetails = data?.contract
        val environment = AppConfig.configVersion
        if (h5OfflineDetails != null) {
            try {
                // In staging or debug config builds, a version stored under "offlineZipVersion"
                // replaces the server's h5 details with ones built from MOBILE_ZIP_PREFIX, the
                // country code and that version. For version "2.0.0" the URL ends in
                // "/staging/<code>/h5/zip-folder/2.0.0.zip".
                if (environment == "staging" || environment == "debug") {
                    val mmkv = MmkvManager.getInstance().openMmkv(
                        "_debug_info"
                    )
                    val lastVersion = mmkv.getString("offlineZipVersion", null)
                    if (!lastVersion.isNullOrEmpty()) {
                        val hostPrefix = "$MOBILE_ZIP_PREFIX/staging"
                        val product = BridgeConfig.getInstance().country.code
                        val url = "$hostPrefix/$product/h5/zip-folder/$lastVersion.zip"
                        val h5Details = OfflineResourceDetails(
                            false,
                            lastVersion,
                            url,
                            "mock-hash",
                            null,
                            null
                        )
                        h5OfflineDetails = h5Details
                    }
                }

                // only check update if no update task here
                if (WorkerManager.getInstance().getStatus(h5Info.offlineType) != "working") {
                    checkSingleResource(h5Info, h5OfflineDetails)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                reportUpdateError(e.message ?: "parse h5 data failed", buildInExceptionMsg = "h5")
                OfflineReporter.reportEvent(
                    "h5", mapOf(
                        "scene" to "requestVersion",
                        "message" to "${e.message}",
                        "code" to "ERROR"
                    )
                )
            }
        }

        try {
            if (configDetails != null) {
                if (WorkerManager.getInstance().getStatus(configInfo.offlineType) != "working") {
                    checkSingleResource(configInfo, configDetails)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            reportUpdateError(
                e.message ?: "parse config data failed",
                buildInExceptionMsg = "config"
            )
            OfflineReporter.reportEvent(
                "config", mapOf(
                    "scene" to "requestVersion",
                    "message" to "${e.message}",
                    "code" to "ERROR"
                )
            )
        }

        try {
            if (contractDetails != null) {
                if (WorkerManager.getInstance()
                        .getStatus(contractInfo.offlineType) != "working"
                ) {
                    checkSingleResource(contractInfo, contractDetails)
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
            reportUpdateError(
                e.message ?: "parse config data failed",
                buildInExceptionMsg = "contract"
            )
            OfflineReporter.reportEvent(
                "contract", mapOf(
                    "scene" to "requestVersion",
                    "message" to "${e.message}",
                    "code" to "ERROR"
                )
            )
        }

        try {
            // Reads the field, not the snapshot taken at the start of the method.
            resources?.common?.let {
                if (WorkerManager.getInstance().getStatus(commonInfo.offlineType) != "working") {
                    checkSingleResource(commonInfo, it)
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
            reportUpdateError(
                e.message ?: "parse config data failed",
                buildInExceptionMsg = "common"
            )
            OfflineReporter.reportEvent(
                "common", mapOf(
                    "scene" to "requestVersion",
                    "message" to "${e.message}",
                    "code" to "ERROR"
                )
            )
        }
    }

    /**
     * Returns false only when the remote version is not newer and the local dist folder already
     * has files. Otherwise it queues works and returns true. getDistPath and getZipPath create the
     * version folder when it is missing, so an empty new folder still leads to an update.
     */
    private fun checkSingleResource(
        offlineConfig: OfflineConfig,
        details: OfflineResourceDetails
    ): Boolean {
        OfflineReporter.updateVersion(offlineConfig.offlineType, local = offlineConfig.zipPath, remote = details.latestVersion)
        // The local version is the saved version string in zipPath, which is empty when nothing is
        // installed yet.
        val newerThanLocal = WebOfflineVersions.isNewerVersion(
            details.latestVersion,
            offlineConfig.zipPath
        )
        // if the remote version is not newer, skip when the local dist folder exists and has content
        if (!newerThanLocal) {
            val file = File(
                getDistPath(
                    offlineConfig.offlineType,
                    offlineConfig.directoryName,
                    offlineConfig.zipPath
                )
            )
            if (file.exists() && file.list()?.isNotEmpty() == true) {
                return false
            }
        }
        // download the whole zip if the local zip is missing or incremental update is disabled
        val useWhole = !File(
            getZipPath(
                offlineConfig.directoryName,
                offlineConfig.zipPath
            )
        ).exists() || !details.useIncrementalUpdate
        // The key that selects the patch which upgrades exactly this local version to the remote
        // one.
        val lastVersion = offlineConfig.zipPath + SPLIT_CHARACTER + details.latestVersion

        checkPatchDiffs(offlineConfig, details, useWhole, lastVersion)
        return true
    }
    /**
     * Only the first diff whose diffVersion equals lastVersion is used, and the method returns
     * after it. If no diff matches, or useWhole is set, it falls through to a full download of
     * latestVersionUrl with latestVersionHash.
     */
    private fun checkPatchDiffs(offlineConfig: OfflineConfig, details: OfflineResourceDetails, useWhole: Boolean, lastVersion: String) {
        var shouldDownload = true
        val diffList = details.diffList
        // only when patching is enabled and a diff list exists
        if (!useWhole && diffList != null) {
            for (patchDiff in diffList) {
                if (patchDiff.diffVersion == lastVersion) {
                    // if the patch file already exists with the expected MD5, no download is needed
                    val filePath = patchDiff.value
                    val tempPatchDirectory = tempDir(
                        offlineConfig.directoryName,
                        details.latestVersion
                    ) + File.separator
                    // The patch is looked for under the latest version's temp folder, using the last
                    // URL segment as the file name. For example, ".../x/p.patch" gives
                    // "<files>/WebResource/1.3.0_temp/p.patch".
                    val patchFilePath = tempPatchDirectory + filePath.substring(filePath.lastIndexOf("/") + 1)
                    val patchFile = File(patchFilePath)
                    // The file's MD5 from FileUtils.getFileMD5ToString is compared with the expected hash
                    // case-insensitively. Only a match lets the download be skipped.
                    if (patchFile.exists() && FileUtils.getFileMD5ToString(patchFile).lowercase(Locale.ROOT) == patchDiff.hash.lowercase(
                            Locale.ROOT
                        )
                    ) {
                        shouldDownload = false
                    }
                    this.usePatch = true
                    // With shouldDownload false, only the merge and unzip works are queued, and
                    // they reuse the patch file found above.
                    addWorks(offlineConfig, shouldDownload, details, patchDiff.value, true, patchDiff.hash)
                    // Report a version update event
                    reportVersionUpdate(offlineConfig.zipPath, details.latestVersion, true, offlineConfig.offlineType)
                    val state = if (shouldDownload) "Patch" else "Unnecessary"
                    OfflineReporter.reportEvent(offlineConfig.offlineType, mapOf(
                        "scene" to "requestVersion",
                        "message" to "need update",
                        "code" to "SUCCESS",
                        "updateType" to state
                    ))
                    return
                }
            }
        }
        // Cleared so that addWorks queues no merge work for a full download.
        this.usePatch = false
        addWorks(offlineConfig, true, details, details.latestVersionUrl, false, details.latestVersionHash)

        OfflineReporter.reportEvent(offlineConfig.offlineType, mapOf(
            "scene" to "requestVersion",
            "message" to "need update",
            "code" to "SUCCESS",
            "updateType" to "Full"
        ))

        // Report a version update event
        reportVersionUpdate(offlineConfig.zipPath, details.latestVersion, false, offlineConfig.offlineType)
    }

    /**
     * Must run before any asset or update check, because those read zipPath and extractedPath. A
     * missing cached version becomes an empty string.
     */
    private fun initVersions() {
        val cache = CommonCache.getInstance()
        h5Info.zipPath = cache.webResourceVersion.orEmpty()
        configInfo.zipPath = cache.getLanResourceVersion().orEmpty()
        contractInfo.zipPath = cache.getContractResourceVersion().orEmpty()
        commonInfo.zipPath = cache.commonResourceVersion.orEmpty()

        // In a debug build the h5 assets folder is "web_staging", otherwise "web_release".
        h5Info.extractedPath = appendEnvSuffix("web")
        configInfo.extractedPath = appendEnvSuffix("lan")
        contractInfo.extractedPath = appendEnvSuffix("contract")
        commonInfo.extractedPath = appendEnvSuffix("comm")
    }

    /**
     * Does nothing when no response has been stored yet. An unknown type string changes no flag
     * but still reruns checkResources.
     */
    private fun disableIncrementalUpdate(offlineType: String) {
        resources?.let {
            when (offlineType) {
                "h5" -> it.h5?.useIncrementalUpdate = false
                "config" -> it.config?.useIncrementalUpdate = false
                "contract" -> it.contract?.useIncrementalUpdate = false
                "common" -> it.common?.useIncrementalUpdate = false
            }
            GlobalScope.launch(CommonCache.getInstance().scope) {
                checkResources()
            }
        }
    }

    /**
     * Returns false when there is no bundled zip or when the local folder was empty, and true
     * otherwise, even if nothing was unzipped. The asset file name, minus its extension, is taken
     * as the bundled version: "1.3.0.zip" gives "1.3.0".
     */
    private suspend fun checkAssetsVersion(offlineConfig: OfflineConfig): Boolean {
        // Copy and unzip the built-in zip from assets when there is no local copy
        // or the built-in version is newer; without a built-in zip nothing is done here
        Timber.tag("WebOfflineViewModel").d("assetsZipPath = ${offlineConfig.extractedPath}")
        val assetsFileList =
            Utils.getApp().assets.list(offlineConfig.extractedPath)
        // only the first file of the assets folder is used
        val assetsFileName = if ((assetsFileList?.size ?: 0) > 0) assetsFileList?.get(0) ?: "" else ""
        Timber.tag("WebOfflineViewModel").d("assetsFileName = $assetsFileName")
        if (assetsFileName.isEmpty()) {
            return false
        }
        Timber.tag("WebOfflineViewModel").d("versionCompare, assetsFileName = $assetsFileName")

        // getFilesSubDir creates the type's folder if needed, so list() returns an empty array,
        // not null, for a new install.
        val webResourceList =
            File(getFilesSubDir(offlineConfig.directoryName)).list()
        if (webResourceList.isNullOrEmpty()) {
            // no local resources yet, unzip the built-in zip directly
            loadZipFromAssets(offlineConfig, assetsFileName)
            return false
        } else {
            // delete the folders of all other versions
            if (webResourceList.size > 1) {
                // Every entry whose name differs from the current local version is deleted,
                // including "_temp" work folders. ensureSubDir recreates a missing folder before
                // the delete.
                webResourceList.forEach {
                    if (offlineConfig.zipPath != it) {
                        val subDir = ensureSubDir(offlineConfig.directoryName, it)
                        FileUtils.delete(subDir)
                        // A second delete attempt in case FileUtils.delete left the folder in
                        // place.
                        val file = File(subDir)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
            }
            Timber.tag("WebOfflineViewModel").d("versionCompare: bug--assetsFileName = $assetsFileName, ${assetsFileName.lastIndexOf(".")}")
            // The asset name must contain a dot; otherwise substring throws and the exception
            // leaves this method.
            val assetsZipVersion = assetsFileName.substring(0, assetsFileName.lastIndexOf("."))
            val zipVersion = offlineConfig.zipPath
            OfflineReporter.updateVersion(offlineConfig.offlineType, buildIn = assetsZipVersion, local = zipVersion)
            Timber.tag("WebOfflineViewModel").d("versionCompare:zip old = $zipVersion, new = $assetsZipVersion")
            // The bundled zip is unzipped only when it is newer than the saved local version. It
            // then becomes the local version through loadZipFromAssets.
            if (WebOfflineVersions.isNewerVersion(assetsZipVersion, zipVersion)) {
                Timber.tag("WebOfflineViewModel")
                    .d("versionCompare:unzip: assetsFileName = $assetsFileName")
                    loadZipFromAssets(offlineConfig, assetsFileName)
            }
        }
        return true
    }

    /**
     * Copies the asset to <files>/<dir>/<version>/<name>, unzips it there and saves the version
     * and path in CommonCache. Any exception is caught and reported, and the saved version is then
     * left unchanged.
     */
    private fun loadZipFromAssets(
        offlineConfig: OfflineConfig,
        assetsFileName: String
    ) {
        try {
            if (assetsFileName.isNotEmpty()) {
                val assetsZipVersion =
                    assetsFileName.substring(0, assetsFileName.lastIndexOf("."))
                OfflineReporter.updateVersion(offlineConfig.offlineType, buildIn = assetsZipVersion, local = CommonCache.getInstance().getResourceVersionByType(offlineConfig.offlineType))
                val startCopyTime = System.currentTimeMillis()
                // copy File from assets to SD
                copyAssetToSd(offlineConfig, assetsFileName)

                unzipFile(offlineConfig.directoryName, assetsFileName)
                val duration = System.currentTimeMillis() - startCopyTime
                val cache = CommonCache.getInstance()

                // update info
                when (offlineConfig.offlineType) {
                    "h5" -> {cache.saveWebResourceVersion(assetsZipVersion)
                        // h5 and contract paths end in "dist", while config and common point at
                        // the version folder itself. getDistPath follows the same split.
                        cache.saveWebResourcePath(
                            ensureSubDirWithSeparator(
                                offlineConfig.directoryName,
                                assetsZipVersion
                            ) + "dist"
                        )}
                    "contract" -> {cache.saveContractResourceVersion(assetsZipVersion)
                        cache.saveContractResourcePath(
                            ensureSubDirWithSeparator(
                                offlineConfig.directoryName,
                                assetsZipVersion
                            ) + "dist"
                        )}
                    "config" -> {cache.saveLanResourceVersion(assetsZipVersion)
                        cache.saveLanResourcePath(
                            ensureSubDirWithSeparator(
                                offlineConfig.directoryName,
                                assetsZipVersion
                            )
                        )}
                    "common" -> {cache.saveCommonResourceVersion(assetsZipVersion)
                        cache.saveCommonResourcePath(ensureSubDirWithSeparator(
                            offlineConfig.directoryName,
                            assetsZipVersion
                        )) }
                }
                OfflineReporter.updateVersion(offlineConfig.offlineType, local = assetsZipVersion)
                // The duration covers both the copy and the unzip.
                OfflineReporter.reportEvent(offlineConfig.offlineType, mapOf(
                    "scene" to "buildIn",
                    "action" to "unzip",
                    "duration" to "$duration",
                    "code" to "SUCCESS"
                ))
            }
        } catch (err: Throwable) {
            err.printStackTrace()
            Timber.e(err)

            trackEvent(
                Action.ATOME_APP_DEBUG,
                params =
                mapOf(
                    "type" to "offline_update_error",
                    "typeError" to "loadZipFromAssets",
                    "errorMsg" to err.message
                )
            )

            OfflineReporter.reportEvent(offlineConfig.offlineType, mapOf(
                "scene" to "buildIn",
                "action" to "unzip",
                "message" to "${err.message}",
                "code" to "ERROR"
            ))
        }
    }

    /**
     * Unzips in place. For "1.3.0.zip" under "WebResource", it reads
     * <files>/WebResource/1.3.0/1.3.0.zip and extracts into <files>/WebResource/1.3.0/.
     */
    private fun unzipFile(directoryName: String, assetsFileName: String) {
        val nameWithoutExtension =
            assetsFileName.substring(0, assetsFileName.lastIndexOf("."))
        val inputFile = ensureSubDirWithSeparator(directoryName, nameWithoutExtension) + assetsFileName
        val outputDirPath: String = ensureSubDirWithSeparator(directoryName, nameWithoutExtension)
        ZipUtils.unzipFile(inputFile, outputDirPath)

        trackEvent(
            Action.ATOME_APP_DEBUG,
            params = mapOf("type" to "offline_unzip_success")
        )
    }

    /**
     * For ("h5", "WebResource", "1.3.0") this gives <files>/WebResource/1.3.0/dist/. For config or
     * common it stops at the version folder.
     */
    private fun getDistPath(offlineType: String, directoryName: String, zipVersion: String): String {
        var distPath = ensureSubDirWithSeparator(directoryName, zipVersion)
        if (offlineType != "config" && offlineType != "common") {
            distPath += "dist/"
        }
        return distPath
    }

    /**
     * copy asset file to sd directory
     *
     * @param assetsFileName assets file name
     */
    private fun copyAssetToSd(offlineConfig: OfflineConfig, assetsFileName: String) {
        // Streams the asset out in 8 KB blocks, then compares MD5 digests of the asset and the
        // copy and deletes the copy if they differ. Errors are reported and not thrown. The two
        // close blocks at the end run in every case.
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val nameWithoutExtension =
                assetsFileName.substring(0, assetsFileName.lastIndexOf("."))
            val outFile = File(ensureSubDirWithSeparator(offlineConfig.directoryName, nameWithoutExtension) + assetsFileName)
            // Asset paths are relative to the assets root, for example "web_release/1.3.0.zip".
            val assetsFilePath = offlineConfig.extractedPath+"/"+assetsFileName
            inputStream = Utils.getApp().assets.open(assetsFilePath)
            // getAssetMd5 opens its own stream and reads the whole asset. It returns an empty
            // string on failure, which never equals a real digest, so the copy is then deleted.
            val assetFileMD5 = getAssetMd5(assetsFilePath, offlineConfig.offlineType)
            outputStream = FileOutputStream(outFile)
            val buffer = ByteArray(8192)
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
            inputStream.close()
            outputStream.close()
            val outFileMD5 = FileUtils.getFileMD5ToString(outFile)
            Timber.d("outFileMD5 = $outFileMD5, assetFileMD5 = $assetFileMD5")
            // Compared in lowercase, because getAssetMd5 produces lowercase hex and the case of
            // FileUtils' result is not relied on.
            if (assetFileMD5.lowercase(Locale.ROOT) != outFileMD5?.lowercase(Locale.ROOT)) {
                outFile.delete()
                trackEvent(
                    Action.ATOME_APP_DEBUG,
                    params =
                    mapOf(
                        "type" to "copy_to_sd_error",
                        "errorMsg" to "The hash values are different: the hash of asset file is $assetFileMD5, the hash of sd file is $outFileMD5"
                    )
                )
            }
        } catch (err: Throwable) {
            err.printStackTrace()
            Timber.e(err)
            reportUpdateError(err.message ?: "inputStream closes failed", "copy", buildInExceptionMsg = offlineConfig.offlineType)
        }
        try {
            if (inputStream != null) {
                inputStream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            reportUpdateError(e.message ?: "inputStream closes failed", "copy", buildInExceptionMsg = offlineConfig.offlineType)
            Timber.e(e)
        }
        try {
            if (outputStream != null) {
                outputStream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            reportUpdateError(e.message ?: "inputStream closes failed", "copy", buildInExceptionMsg = offlineConfig.offlineType)
            Timber.e(e)
        }
    }

    /**
     * Reads the asset in 8 KB blocks into an MD5 digest and returns it as 32 lowercase hex
     * characters. It returns "" after reporting any error.
     */
    private fun getAssetMd5(assetsFileName: String, offlineType: String): String {
        var inputStream: InputStream? = null
        try {
            inputStream = Utils.getApp().assets.open(assetsFileName)
            val md = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(8192)
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                md.update(buffer, 0, read)
            }
            val md5Bytes = md.digest()
            inputStream.close()
            return md5Bytes.joinToString("") { byteToHex(it) }
        } catch (e: Throwable) {
            e.printStackTrace()
            reportUpdateError(e.message ?: "", "copy", buildInExceptionMsg = offlineType, extraData = mapOf("MD5" to "not match"))
        } finally {
            try {
                inputStream?.close()
            } catch (e: Throwable) {
                e.printStackTrace()
                reportUpdateError(e.message ?: "", "copy", buildInExceptionMsg = offlineType, extraData = mapOf("MD5" to "not match"))
            }
        }
        return ""
    }

    /**
     * For a Byte, %02x formats the unsigned value, so -1 gives "ff" and 10 gives "0a".
     */
    private fun byteToHex(byte: Byte): String {
        return String.format("%02x", byte)
    }

    /**
     * Keyed on AppConfig.isDebug, while the h5 override in checkResources is keyed on
     * AppConfig.configVersion.
     */
    private fun appendEnvSuffix(str: String): String{
        return "$str${if (AppConfig.isDebug) "_staging" else "_release"}"
    }

    /**
     * 获取/files/directoryName子目录
     */
    private fun getFilesSubDir(directoryName: String): String {
        // mkdir creates only one level, which is enough because filesDir is the parent. Every path
        // helper below goes through this method, so even lookups create folders.
        val directory = Utils.getApp().applicationContext.filesDir.path + File.separator + directoryName
        val appDir = File(directory)
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        return directory
    }

    /**
     * 解压子目录
     */
    private fun ensureSubDir(directoryName: String, zipVersion: String): String {
        // Safe to call mkdir here because getFilesSubDir has already made the parent. An empty
        // zipVersion returns the type folder itself.
        val directory = getFilesSubDir(directoryName) + File.separator + zipVersion
        val appDir = File(directory)
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        return directory
    }

    /**
     * 子目录
     */
    private fun ensureSubDirWithSeparator(directoryName: String, zipVersion: String): String {
        return ensureSubDir(directoryName, zipVersion) + File.separator
    }

    /**
     * For ("WebResource", "1.2.0") this gives <files>/WebResource/1.2.0/1.2.0.zip, the zip kept
     * after an install that a patch is merged against.
     */
    private fun getZipPath(directoryName: String, zipVersion: String): String {
        return ensureSubDirWithSeparator(directoryName, zipVersion) + zipVersion + ".zip"
    }

    /**
     * Does not create the folder. For version 1.3.0 it gives <files>/WebResource/1.3.0_temp,
     * shared by the download, merge and unzip works.
     */
    private fun tempDir(directoryName: String, zipVersion: String): String {
        return getFilesSubDir(directoryName) + File.separator + zipVersion + "_temp"
    }

    /**
     * The merge work writes the rebuilt zip here and the unzip work reads it from here.
     */
    private fun tempZipPath(directoryName: String, zipVersion: String): String {
        return tempDir(directoryName, zipVersion) + "/" + zipVersion + ".zip"
    }

    /**
     * Queues the works for one type in order: download (if needed), merge (only when usePatch is
     * set), then unzip. Only then does it call applyStrategy for that type. Errors are reported
     * and the remaining steps are skipped.
     */
    private fun addWorks(
        offlineConfig: OfflineConfig,
        shouldDownload: Boolean,
        details: OfflineResourceDetails,
        downloadUrl: String,
        useIncrementalUpdate: Boolean,
        hash: String?
    ) {
        try {
            if (shouldDownload) {
                onUpdateCallback?.invoke()
            }

            val newVersion = details.latestVersion

            // download
            if (shouldDownload) {
                enqueueDownloadWork(offlineConfig, downloadUrl, newVersion, useIncrementalUpdate, hash)
            }

            // merge
            if (usePatch) {
                // For a full download, downloadUrl is the whole zip and no merge is queued. For a
                // patch, it is the patch URL, whose last segment names the patch file.
                enqueuePatchWork(offlineConfig, details, downloadUrl, useIncrementalUpdate)
            }

            val tempZipPath = tempZipPath(offlineConfig.directoryName, newVersion)
            // unzip
            enqueueUnzipWork(offlineConfig, tempZipPath, newVersion, useIncrementalUpdate)

            // start work
            WorkerManager.getInstance().applyStrategy(offlineConfig.offlineType, WorkerExecuteStrategy.EXECUTE_CURRENT_ONLY)
        } catch (err: Throwable) {
            reportUpdateError(err.message ?: "add works error", buildInExceptionMsg = offlineConfig.offlineType, extraData = mapOf("addWorks" to "error"))

            err.printStackTrace()
            Timber.e(err)
        }
    }

    /**
     * The temp folder serves both as the unzip target and as the work's temp path. The complete
     * tag comes from OfflineConfig.
     */
    private fun enqueueUnzipWork(offlineConfig: OfflineConfig, tempZipPath: String, newVersion: String, useIncrementalUpdate: Boolean) {
        val unzipWork = OfflineUnzipWorker.Builder()
            .setData(
                WorkData.Builder()
                    .put("key_latest_zip_file_path", tempZipPath)
                    .put("key_file_unzip_path", tempDir(offlineConfig.directoryName, newVersion))
                    .put("key_latest_version", newVersion)
                    .put("complete", offlineConfig.completeTag)
                    .put("offline_type", offlineConfig.offlineType)
                    .put("key_file_path_temp", tempDir(offlineConfig.directoryName, newVersion))
                    .put("key_is_patch", useIncrementalUpdate)
                    .build()
            )
            .addCondition().build()
        enqueueWork(offlineConfig.offlineType, unzipWork)
    }

    private fun enqueuePatchWork(offlineConfig: OfflineConfig, details: OfflineResourceDetails, downloadUrl: String, useIncrementalUpdate: Boolean) {
        val newVersion = details.latestVersion

        val patchDirectory = tempDir(offlineConfig.directoryName, newVersion)
        // The same file name rule checkPatchDiffs uses, so a patch already on disk is found where
        // the merge expects it.
        val patchFilePath = patchDirectory + File.separator + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)

        // Merges the patch with the zip of the current local version and writes the result to the
        // temp zip that the unzip work reads.
        val mergeWork = MergeWorker.MergeWorkerBuilder()
            .setData(
                WorkData.Builder()
                    .put("key_last_zip_file_path", getZipPath(offlineConfig.directoryName, offlineConfig.zipPath))
                    .put("key_latest_zip_file_path", tempZipPath(offlineConfig.directoryName, details.latestVersion))
                    .put("key_patch_file_path", patchFilePath)
                    .put("offline_type", offlineConfig.offlineType)
                    .put("key_file_path_temp", tempDir(offlineConfig.directoryName, newVersion))
                    .put("key_is_patch", useIncrementalUpdate)
                    .build()
            )
            .addCondition().build()
        enqueueWork(offlineConfig.offlineType, mergeWork)
    }

    private fun enqueueDownloadWork(offlineConfig: OfflineConfig, downloadUrl: String, newVersion: String, useIncrementalUpdate: Boolean, hash: String?) {
        // Gets the expected hash as key_file_md5, or "" when the server sent none, and the
        // previous version so the worker knows what it replaces. The work is delayed by 1000 ms.
        val downloadWork = DownloadWorker.Builder()
            .setData(
                WorkData.Builder()
                    .put("key_down_load_url", downloadUrl)
                    .put("key_latest_version", newVersion)
                    .put("key_last_version", offlineConfig.zipPath)
                    .put("key_file_path_temp", tempDir(offlineConfig.directoryName, newVersion))
                    .put("key_file_md5", hash ?: "")
                    .put("offline_type", offlineConfig.offlineType)
                    .put("key_is_patch", useIncrementalUpdate)
                    .build()
            ).addCondition().setDelay(1_000L).build()
        enqueueWork(offlineConfig.offlineType, downloadWork)
    }

    /**
     * Works are grouped by type string, which is also the key for getStatus and applyStrategy.
     */
    private fun enqueueWork(offlineType: String, work: Worker) {
        WorkerManager.getInstance().addWork(offlineType, work)
    }

    /**
     * Sends a debug event whose type embeds the source, for example
     * "offline_h5_event_update_error", and records an OfflineException. The exception always uses
     * scene "buildIn", and extraData is flattened with toString or becomes "".
     */
    private fun reportUpdateError(
        errorMsg: String,
        errorType: String = "unknown",
        buildInExceptionMsg: String,
        extraData: Map<String, String>? = null
    ) {
        trackEvent(
            Action.ATOME_APP_DEBUG,
            params =
            mapOf(
                "type" to "offline_${buildInExceptionMsg}_event_update_error",
                "errorType" to errorType,
                "errorMsg" to errorMsg
            )
        )

        val mobileEntryPoint = EntryPointAccessors.fromApplication(Utils.getApp().applicationContext, MobileServiceEntryPoint::class.java)
        mobileEntryPoint.settings
            .recordException(
                OfflineException(
                    errorMsg, null,
                    mapOf(
                        "scene" to "buildIn",
                        "action" to errorType,
                        "message" to errorMsg,
                        "extra" to (extraData?.toString() ?: "")
                    )
                )
            )
    }

    /**
     * Only sends an analytics event. The last parameter carries the type string, such as "h5".
     */
    private fun reportVersionUpdate(
        oldVersion: String,
        newVersion: String,
        isPatch: Boolean,
        buildInExceptionMsg: String,
    ) {
        trackEvent(
            Action.ATOME_APP_DEBUG,
            params =
            mapOf(
                "type" to "offline_+ ${buildInExceptionMsg}_event_update",
                "oldVersion" to oldVersion,
                "newVersion" to newVersion,
                "isPatch" to isPatch.toString()
            )
        )

    }
}
