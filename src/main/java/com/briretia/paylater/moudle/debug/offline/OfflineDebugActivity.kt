/*
 * Implements a debug screen for offline web packages: it shows which versions are active, which
 * are stored in app files and which ship in assets, and lets the user switch environment, pick a
 * version, toggle auto-update or reset. Settings live in the MMKV store "_debug_info", which
 * initData opens; offlineEnv and the click handlers read it afterwards. Picking a version runs
 * selectVersion, which downloads and extracts the package into filesDir/<offlinePath>/<version> if
 * that directory is absent. It then hands each status to a callback class that updates views on
 * the UI thread, records the version in CommonCache, deletes newer version directories and
 * rebuilds the version list.
 */
package com.briretia.paylater.moudle.debug.offline

import com.blankj.utilcode.util.FileUtils

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.network.OfflineVersion
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.getColor
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.showToast
import com.briretia.core.view.ConfirmPopup
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.extractTarFile
import com.briretia.offlinepackage.unzipFile
import com.briretia.offlinepackage.work.OfflineWorkManager
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.weboffline.ModeConfig
import com.briretia.paylater.weboffline.OfflineDebugViewModel
import com.briretia.paylater.weboffline.OfflineStateListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV
import app.databinding.ToolbarLayoutBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.picker.PickerDialogFragment
import app.storage3.MmkvManager
import android.util.Log
import com.briretia.offlinepackage.findMaxVersion

/**
 * Views are reached through dataBinding cast to ToolbarLayoutBinding, so every handler assumes
 * that binding type.
 */
class OfflineDebugActivity : OfflineDebugActivityBase() {
    /**
     * Assigned in initData; reading offlineEnv or any mmkv-backed handler before that throws, as
     * it is lateinit.
     */
    private lateinit var mmkv: MMKV
    /**
     * Must be assigned before initData calls fetchVersionList, and before the pickers use it, or
     * lateinit access throws.
     */
    lateinit var offlineDebugViewModel: OfflineDebugViewModel

    /**
     * Computed on every read and never written back, e.g. an empty stored value in a debug build
     * yields "staging" without persisting it.
     */
    private val offlineEnv: String
        get() {
            var selectedGood = mmkv.getString("mmkvOfflineEnv", null)
            if (selectedGood.isNullOrEmpty()) {
                selectedGood = if (AppConfig.isDebug)
                    "staging"
                else
                    "release"
            }
            return selectedGood
        }


    /**
     * Draws the layout behind a transparent status bar with dark status icons.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        val decor = window.decorView
        var option = (
                // 布局内容延伸到状态栏下方
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        // 设置状态栏图标对比
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
        decor?.systemUiVisibility = option

        // 透明状态栏
        window.statusBarColor =
            ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_offline_debug

    /**
     * The switch state is restored before its listener is attached, so restoring it never starts
     * an update check; only a user toggle does.
     */
    override fun initData() {
        mmkv = MmkvManager.getInstance().openMmkv("_debug_info")
        val mBinding = dataBinding as ToolbarLayoutBinding
        mBinding.tvHint.text = offlineEnv
        mBinding.switchCompat.isChecked =
                mmkv.getBoolean("mmkvOfflineCheckUpdateEnable", true)
        mBinding.switchCompat.setOnCheckedChangeListener { _, checked ->
            mmkv.putBoolean("mmkvOfflineCheckUpdateEnable", checked)
            if (checked) {
                // The listener is handed to fetchFromCache before check("main", true) is started;
                // on completion it rebuilds the version list and clears both version labels.
                OfflineWorkManager.fetchFromCache("main", object : OfflineStateListener(this){
                    override fun onComplete(mode: OffLineMode, version: String?, path: String?) {
                        super.onComplete(mode, version, path)
                        refreshVersionList()
                        (dataBinding as ToolbarLayoutBinding).tvSubtitle.text = ""
                        (dataBinding as ToolbarLayoutBinding).tvSecondary.text = ""
                        (dataBinding as ToolbarLayoutBinding).tvAction.text = "自动更新完成"
                    }
                })
                OfflineWorkManager.check("main", true)
                (dataBinding as ToolbarLayoutBinding).tvAction.text = "开始检查更新..."
            } else {
                "自动更新已关闭".showToast()
            }
        }
        // Shows local versions at once; fetchVersionList rebuilds the list again after the remote
        // list is fetched.
        refreshVersionList()
        fetchVersionList()
    }


    override fun initViewBinding(mBinding: ViewDataBinding) {
        setupClickListeners(mBinding as ToolbarLayoutBinding)
    }

    fun setupClickListeners(binding: ToolbarLayoutBinding) {
        binding.toolbar.setBackClickListener {
            finish()
        }

        // 更改环境
        val environmentList = if(AppConfig.isDebug) listOf("dev", "staging") else listOf("pre_release", "release")
        (dataBinding as ToolbarLayoutBinding).contentLayout.setThrottledClickListenerDefault{
            // The environment choices depend on the build type, and the current offlineEnv is
            // passed as the preselected entry.
            PickerDialogFragment.newInstance(environmentList.toArrayList(), offlineEnv, "选择环境").show(supportFragmentManager, "OfflineEnv")
            // Registered again on every click, after the dialog is shown.
            PickerDialogFragment.setResultListener(supportFragmentManager, this, object : PickerDialogFragment.SelectionCallback {
                override fun onSelected(position: Int, data: String) {
                    // Once stored, offlineEnv returns this value, and the version list is reloaded
                    // for the new environment.
                    mmkv.putString("mmkvOfflineEnv", data)
                    (dataBinding as ToolbarLayoutBinding).tvHint.text = data
                    fetchVersionList()
                }
            })
        }

        // 手动切换 comm 版本
        (dataBinding as ToolbarLayoutBinding).constraintRoot.setThrottledClickListenerDefault {
            val mode = ModeConfig.Comm
            // With no local comm versions only a toast is shown and no picker opens.
            offlineDebugViewModel.loadLocalVersions(mode) { versions ->
                if(versions.isEmpty()) {
                    "没有其他版本".showToast()
                    return@loadLocalVersions
                }
                OfflineVersionPickerFragment.newInstance(versions.toArrayList(),"","选择comm包版本").show(supportFragmentManager, "OfflineVersion")
                OfflineVersionPickerFragment.register(supportFragmentManager, this, CommVersionCallback(this, mode))
            }
        }

        // 选择版本
        (dataBinding as ToolbarLayoutBinding).footerLayout.setThrottledClickListenerDefault {
            // The last web version stored under "offlineZipVersion" is preselected, or "" if none
            // was chosen yet.
            OfflineVersionPickerFragment.newInstance(
                offlineDebugViewModel.versions.toArrayList(),
                mmkv.getString("offlineZipVersion", ""),
                "选择版本"
            ).show(supportFragmentManager, "OfflineVersion")
            OfflineVersionPickerFragment.register(supportFragmentManager, this, WebVersionCallback(this))
        }

        // 恢复初始状态
        (dataBinding as ToolbarLayoutBinding).ivClose.setThrottledClickListenerDefault {
            ConfirmPopup.Builder(this)
                .setTitle("Are you ok?")
                .setConfirmText("Ok")
                .setCancelText("No")
                .setShowClose(false)
                .setOnConfirm {
                    // Runs only on confirm; "No" just closes the popup.
                    resetOfflineData()
                }
                .showWithDefaults(this)
        }
    }

    /**
     * Calls back with (success, status text, version directory or null). With no existing
     * directory, it first calls back once with false and a downloading text, then once more with
     * the result. For example, with offlinePath "web" and version "1.2.0", the directory is
     * filesDir/web/1.2.0.
     */
    private fun selectVersion(mode: OffLineMode, version: OfflineVersion, callback: (Boolean, String, String?) -> Unit) {
        val rootPath = filesDir.path + File.separator + mode.offlinePath + File.separator
        val versionPath = rootPath + version.version
        val versionPathFile = File(versionPath)
        val tag = mode.offlinePath + File.separator + version.version
        // The code below expects the downloaded file directly under versionPath, named after the
        // last path segment of the address.
        val downloadMode = DownloadOffLineMode(tag)
        // Any existing directory counts as installed, whatever it contains.
        if (versionPathFile.exists() && versionPathFile.isDirectory) {
            callback.invoke(true, "${version.version} 该版本不需要下载", versionPath)
        } else {
            callback.invoke(false, "${version.version} 下载中", null)
            // downloadTar is preferred when present, and the local file name below is taken
            // from the same address.
            val downloadAddress = version.downloadTar ?: version.downloadUrl
            OfflineWorkManager.downloadFile(downloadAddress, downloadMode) { _, isDownload ->
                if(isDownload) {
                    // If the address has no "/", lastIndexOf gives -1 and the whole URL becomes
                    // the file name.
                    val index = downloadAddress.lastIndexOf("/")
                    val fileName = downloadAddress.substring(index + 1)
                    val filePath =  versionPath + File.separator + fileName
                    val file = File(filePath)
                    // "zip" and "tar" are matched as substrings of the whole path, not only as its
                    // extension.
                    if(file.exists() && (file.path.contains("zip") || file.path.contains("tar"))) {
                        // Unzipping runs first so that a tar it produces can be found by the check
                        // below; a directly downloaded "pkg.tar" matches tarName as it is.
                        if (file.path.contains("zip")) file.unzipFile()
                        // The archive's base name with a .tar suffix, e.g. "pkg.zip" becomes
                        // "pkg.tar"; the tar is only extracted if it exists.
                        val tarName = fileName.substring(0, fileName.lastIndexOf(".")) + ".tar"
                        val tarFilePath = versionPath + File.separator + tarName
                        File(tarFilePath).also {
                            if(it.exists()) {
                                it.extractTarFile()
                            }
                        }
                        // Reported as success once an archive was found, whether or not a tar was
                        // present to extract.
                        callback.invoke(true, "${version.version} 下载完成", versionPath)
                    } else {
                        // The download finished but no archive file was found at the expected
                        // path.
                        callback.invoke(false, "${version.version} 下载失败", null)
                    }
                } else {
                    callback.invoke(false, "${version.version} 下载失败", null)
                }
            }
        }
    }

    /**
     * Builds the list without a RecyclerView: each row gets a fresh holder, is bound and added to
     * actionLayout, which is emptied first. Because holders are never reused, convert adding
     * TextViews cannot duplicate lines.
     */
    private fun refreshVersionList() {
        (dataBinding as ToolbarLayoutBinding).actionLayout.removeAllViews()
        val adapter = object : BaseQuickAdapter<VersionDebugInfo, BaseViewHolder>(R.layout.activity_offline_debug_list_item) {
            override fun convert(holder: BaseViewHolder, item: VersionDebugInfo) {
                holder.setText(R.id.title, item.title)
                // One 12sp gray TextView per line of the section.
                item.list.forEach { str ->
                    holder.getView<LinearLayoutCompat>(R.id.container).addView(
                        TextView(
                            this@OfflineDebugActivity
                        ).apply {
                            textSize = 12f
                            setTextColor(getColor(R.color.text_dark_gray))
                            text = str
                        }
                    )
                }
            }
        }
        // Three sections, each covering four package kinds: versions recorded in CommonCache,
        // directory names under filesDir, and bundled asset entries. A missing assets folder makes
        // assets.list return null, shown as "null".
        val versionList = mutableListOf(
            VersionDebugInfo(
                title = "当前使用的版本",
                list = listOf(
                    "h5: ${CommonCache.instance.webResourceVersion}",
                    "config: ${CommonCache.instance.getLanResourceVersion()}",
                    "contract: ${CommonCache.instance.getContractResourceVersion()}",
                    "comm: ${CommonCache.instance.commonResourceVersion}",
                )
            ),
            VersionDebugInfo(
                title = "App内存在的版本",
                list = listOf(
                    "h5: ${listFileNames(filesDir.path + File.separator + ModeConfig.Web.offlinePath)}",
                    "config: ${listFileNames(filesDir.path + File.separator + ModeConfig.CopyWrite.offlinePath)}",
                    "contract: ${listFileNames(filesDir.path + File.separator + ModeConfig.Contract.offlinePath)}",
                    "comm: ${listFileNames(filesDir.path + File.separator + ModeConfig.Comm.offlinePath)}",
                )
            ),
            VersionDebugInfo(
                title = "内置离线包",
                list = listOf(
                    "h5: ${assets.list(ModeConfig.Web.assetsPath)?.joinToString { it }}",
                    "config: ${assets.list(ModeConfig.CopyWrite.assetsPath)?.joinToString { it }}",
                    "contract: ${assets.list(ModeConfig.Contract.assetsPath)?.joinToString { it }}",
                    "comm: ${assets.list(ModeConfig.Comm.assetsPath)?.joinToString { it }}",
                )
            ),
        )
        // Sets the items so that onBindViewHolder can find each one by position.
        adapter.setNewInstance(versionList)
        versionList.indices.forEach { position ->
            val holder = adapter.onCreateViewHolder((dataBinding as ToolbarLayoutBinding).actionLayout, 0)
            adapter.onBindViewHolder(holder, position)
            (dataBinding as ToolbarLayoutBinding).actionLayout.addView(holder.itemView)
            ((dataBinding as ToolbarLayoutBinding).actionLayout.parent as View)
                .postInvalidate()
        }
    }

    /**
     * Only the web version is cleared in CommonCache; the comm version and "offlineZipVersion" are
     * left as they are.
     */
    private fun resetOfflineData() {
        CommonCache.instance.saveWebResourceVersion(null)
        val webDirPath = filesDir.path + File.separator + "WebResource"
        // The contents are deleted first because File.delete removes only empty directories.
        FileUtils.deleteAllInDir(webDirPath)

        File(webDirPath).also {
            if(it.exists()) it.delete()
        }
        OfflineWorkManager.clean()
        refreshVersionList()
    }

    /**
     * Returns the entry names joined with ", ", or "" when the path is missing or not a directory.
     */
    private fun listFileNames(filePath: String): String {
        val file = File(filePath)
        val list = mutableListOf<String>()
        if (file.exists() && file.isDirectory) {
            file.list()?.let { list.addAll(it) }
        }
        return list.joinToString { it }
    }

    /**
     * lifecycleScope uses Dispatchers.Main.immediate and the callers already run on the main
     * thread, so the body runs at once. The deletion thus finishes before the caller's
     * refreshVersionList.
     */
    private fun clearBetterVersion(mode: OffLineMode, skipVersion: String) {
        val file = File(filesDir.path + File.separator + mode.offlinePath)
        if (file.exists() && file.isDirectory) {
            lifecycleScope
                .launch {
                    clearBetterVersionFiles(file, skipVersion)
                }
        }
    }

    /**
     * Dismisses any open popup, then rebuilds the list on the main thread after the view model's
     * fetch returns.
     */
    private fun fetchVersionList() {
        dismissPopup()
        lifecycleScope.launch {
            offlineDebugViewModel.fetchOfflineVersionList()
            withContext(Dispatchers.Main) {
                refreshVersionList()
            }
        }
    }


    /**
     * Deletes each entry whose name differs from lessVersion and for which findMaxVersion does not
     * pick lessVersion. For example, with target "1.2.0" and directories 1.1.0, 1.2.0 and 1.3.0,
     * only 1.3.0 goes if findMaxVersion returns "1.3.0" for that pair.
     */
    private fun clearBetterVersionFiles(modePath: File, lessVersion: String) {
        //清除比目标版本更新的版本目录
        modePath.list { dir, name ->
            name != lessVersion && findMaxVersion(listOf(lessVersion, name)) != lessVersion
        }?.forEach { cleanVersion ->
            Log.i("offline", "Clean $cleanVersion")
            // deleteRecursively removes the version directory together with everything in it.
            File(modePath.path + "/$cleanVersion").deleteRecursively()
        }

    }

    private fun fetchVersionListPopups() {
        dismissPopup()
    }



    /**
     * Handles a comm version picked in the picker: it runs selectVersion for ModeConfig.Comm and
     * applies every status it reports.
     */
    class CommVersionCallback(
        private val activity: OfflineDebugActivity,
        private val comm: ModeConfig.Comm
    ) : OfflineVersionPickerFragment.OnVersionSelectedListener {

        override fun onSelected(position: Int, data: OfflineVersion) {
            // Fires once for a version already on disk, or twice for a download: once for progress
            // and once for the result.
            activity.selectVersion(comm, data) { isActive, state, newResPath ->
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
                (activity.dataBinding as ToolbarLayoutBinding).tvAction.text = statusText
                // Only success records the version. Setting the switch to false fires the listener
                // from initData if it was on, which writes false to "mmkvOfflineCheckUpdateEnable"
                // and shows its toast.
                if (isActive) {
                    (activity.dataBinding as ToolbarLayoutBinding).tvSubtitle.text = data.version
                    CommonCache.getInstance().saveCommonResourceVersion(data.version)
                    activity.clearBetterVersion(comm, data.version)
                    activity.refreshVersionList()
                    (activity.dataBinding as ToolbarLayoutBinding).switchCompat.isChecked = false
                }
            }
        }
    }

    /**
     * Handles a web version picked in the picker; it differs from the comm handler by also storing
     * the picker preselection and the resource path.
     */
    class WebVersionCallback(
        private val activity: OfflineDebugActivity
    ) : OfflineVersionPickerFragment.OnVersionSelectedListener {

        override fun onSelected(position: Int, data: OfflineVersion) {
            activity.selectVersion(ModeConfig.Web, data) { isActive, state, newResPath ->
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
                (activity.dataBinding as ToolbarLayoutBinding).tvAction.text = statusText
                if (isActive) {
                    // Stored so that the next version picker preselects this version.
                    activity.mmkv.putString("offlineZipVersion", data.version)
                    (activity.dataBinding as ToolbarLayoutBinding).tvSecondary.text = data.version
                    CommonCache.getInstance().saveWebResourceVersion(data.version)
                    // The resource root is the version directory plus "/dist", e.g.
                    // filesDir/web/1.2.0/dist for offlinePath "web".
                    CommonCache.getInstance().saveWebResourcePath("$newResPath/dist")
                    activity.clearBetterVersion(ModeConfig.Web, data.version)
                    activity.refreshVersionList()
                    (activity.dataBinding as ToolbarLayoutBinding).switchCompat.isChecked = false
                }
            }
        }
    }


    /**
     * Passed to downloadFile with the tag "<offlinePath>/<version>" as its offlinePath and
     * "download" as its name.
     */
    class DownloadOffLineMode(path: String) : OffLineMode("download", offlinePath = path)
}
