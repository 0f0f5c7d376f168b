/*
 * Runs one offline-package workflow on its own HandlerThread. The init block resets a fixed set of
 * task objects and queues the ones that apply. start() then moves the shared currentTask to its
 * first action and posts it to the thread's looper. Each message calls handleTask, which picks the
 * first queued task that can run the action, runs it, and then either advances the action through
 * executeAction, retries after a delay or reports an error. Listeners are held as SoftReferences
 * and hear about versions, downloads, data, errors and completion. finishTask stops the looper and
 * delivers onComplete once to each listener, on the main thread when the listener has a lifecycle.
 */
package com.briretia.offlinepackage.context

import android.app.Activity
import android.content.res.AssetManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallback
import com.briretia.offlinepackage.OfflineLogger
import com.briretia.offlinepackage.collectFilePaths
import com.briretia.offlinepackage.computeMd5
import com.briretia.offlinepackage.extractTarFile
import com.briretia.offlinepackage.findLatestOfflineVersion
import com.briretia.offlinepackage.findMaxVersion
import com.briretia.offlinepackage.getAvailableStorageBytes
import com.briretia.offlinepackage.hasMultipleFiles
import com.briretia.offlinepackage.isSameVersion
import com.briretia.offlinepackage.removeExtension
import com.briretia.offlinepackage.withDefaultSuffix
import com.briretia.offlinepackage.exception.OfflineFetchRemoteDataException
import com.briretia.offlinepackage.exception.OfflineTaskUnStartException
import com.briretia.offlinepackage.request.OfflineData
import com.briretia.offlinepackage.request.RemoteMapper
import java.io.File
import java.lang.ref.SoftReference
import java.util.LinkedList
import java.util.Queue
import offline.task.AssetCopyTask
import offline.task.CleanTask
import offline.task.FileDownloadTask
import offline.task.FinderTask
import offline.task.OfflineTask
import offline.task.PackageDownloadTask
import offline.task.PatchTask
import offline.task.RetryableTask
import offline.task.ServiceConfigTask
import offline.task.TaskState

/**
 * The thread name joins the request query with elapsedRealtime, so two schedules for the same
 * query get different names.
 */
class WorkFlowSchedule(private val request: OfflineRequestConfig) :
    HandlerThread(request.buildQuery() + "-" + SystemClock.elapsedRealtime()), Handler.Callback {
    val mode = request.getMode()

    private val context = request.getContext()
    private var configStatus: ConfigStatus = ConfigStatus.None
    /**
     * Ordered states, compared with >= by isStarted and isUpdated; the workflow moves from Pending
     * to Started, Updated and Finished.
     */
    private var statusNode: StatusNode = StatusNode.Pending
    private var handler: Handler? = null
    /**
     * Tasks stay in the queue after they run; handleTask scans it on every message rather than
     * polling it.
     */
    private val taskQueue: Queue<OfflineTask> = LinkedList()
    /**
     * A SoftReference does not override equals, so adding the same callback twice gives two
     * entries; hasCallback lets callers check first. Entries whose referent was collected are
     * skipped by every notify method.
     */
    private val callbacks = mutableSetOf<SoftReference<OfflineCallback>>()
    /**
     * This single TaskAction is the message object for every step, so its action, serviceConfig,
     * localVersion and downloadData are shared by all tasks.
     */
    private val currentTask = TaskAction(request.getMode(), TaskAction.ACTION_NONE, request.getServerUrl(), request.getOfflineData())

    val updateFlag: Boolean
        get() = statusNode.data

    /**
     * HandlerThread.getLooper returns null when the thread is not alive, so this throws if start()
     * has not run or the thread has already quit.
     */
    private fun getHandler(): Handler {
        if (looper == null) {
            throw OfflineTaskUnStartException("Offline task handler isn't start")
        }
        if (handler == null) {
            handler = Handler(looper, this)
        }
        return handler!!
    }

    init {
        val availableTasks = mutableListOf<OfflineTask>(
            AssetCopyTask(this@WorkFlowSchedule),
            ServiceConfigTask(this@WorkFlowSchedule),
            PackageDownloadTask(this@WorkFlowSchedule),
            PatchTask(this@WorkFlowSchedule),
            FinderTask(this@WorkFlowSchedule),
            CleanTask(this@WorkFlowSchedule),
            FileDownloadTask(this@WorkFlowSchedule),
        )
        availableTasks.forEach {
            it.reset()
        }
        val actions = request.getMode().actions
        // When the mode lists actions, a task is matched with the first listed action it handles.
        // firstActions follows task order, so the starting action is the one matched by the
        // earliest matching task.
        if (actions.isNotEmpty()) {
            // Only the tasks handling one of the mode's actions are queued
            val firstActions = mutableListOf<Int>()
            val fixedTask = mutableListOf<OfflineTask>()
            availableTasks.forEach { task ->
                actions.find { task.hasAction(it) }?.also {
                    firstActions.add(it)
                }?.takeIf { it >= 0 }?.also {
                    fixedTask.add(task)
                }
            }
            fixedTask.forEach(taskQueue::add)
            // A preset action here makes start() post it directly instead of walking up from
            // ACTION_NONE.
            currentTask.action = firstActions.getOrElse(0) { TaskAction.ACTION_NONE }
        } else {
            // With no listed actions, every task is queued except patch tasks when the request
            // does not need an update.
            availableTasks.filterNot {
                it.isPatch() && !request.isNeedUpdate()
            }.forEach(taskQueue::add)
        }
    }

    fun isFinished(): Boolean = statusNode == StatusNode.Finished

    fun hasCallback(callback: OfflineCallback): Boolean {
        return callbacks.any { it.get() == callback }
    }

    val isConfigFinished: Boolean
        get() = configStatus == ConfigStatus.finished

    val isStarted: Boolean
        get() = statusNode >= StatusNode.Started

    /**
     * True when more than 50 MiB (52428800 bytes) of storage is free.
     */
    val isOverSizeLimit: Boolean
        get() {
            val availableStorageBytes = context.getAvailableStorageBytes()
            return availableStorageBytes > 50 * 1024 * 1024
        }

    val isUpdated: Boolean
        get() = statusNode >= StatusNode.Updated

    fun addCallback(callback: OfflineCallback): WorkFlowSchedule {
        callbacks.add(SoftReference(callback))
        return this
    }

    fun requestConfig() {
        configStatus = ConfigStatus.request
    }

    /**
     * The message contents are ignored; the handler always works on currentTask, which is the same
     * object as msg.obj. Returning true marks the message as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        try {
            handleTask(currentTask)
        } catch (throwable: Throwable) {
            when (throwable) {
                is OfflineTaskUnStartException -> {
                    notifyError(OfflineTaskUnStartException("Offline task isn't start"))
                }

                else -> notifyError(throwable)
            }
        }
        return true
    }

    /**
     * Each version notification is followed by checkLocalVersion, which sends onReport when a
     * local version exists.
     */
    fun notifyVersion(version: String) {
        callbacks.forEach { callback ->
            callback.get()?.onVersionUpdate(mode, version)
        }
        checkLocalVersion()
    }

    fun notifyFileReady(mapper: RemoteMapper?, file: File?) {
        callbacks.forEach { callback ->
            callback.get()?.onTableDownloaded(mode, mapper, file)
        }
    }

    fun notifyDownloadUrl(downloadURL: String) {
        callbacks.forEach { callback ->
            callback.get()?.onDownloadStart(mode, downloadURL)
        }
    }

    fun notifyData(data: String) {
        callbacks.forEach { callback ->
            callback.get()?.onData(mode, data)
        }
    }

    /**
     * Marks the config as finished even when data is null; mode defaults to the mode carried by
     * currentTask.
     */
    fun notifyFinished(mode: OffLineMode = currentTask.mode, data: OfflineData?) {
        configStatus = ConfigStatus.finished
        callbacks.forEach { callback ->
            callback.get()?.onOfflineData(mode, data)
        }
    }

    fun setUpdated(flag: Boolean) {
        // Stores the flag on the Updated node itself; updateFlag reads the data of whichever node
        // is current.
        statusNode = StatusNode.Updated.apply {
            this.data = flag
        }
        callbacks.forEach { callback ->
            callback.get()?.onEnabledChanged(mode, flag)
        }
    }

    val assetManager: AssetManager
        get() = context.assets

    val filesDirPath: String
        get() = context.filesDir.path

    fun getRequestName(): String {
        return request.buildQuery()
    }

    /**
     * super.start() must come first so that getHandler can get a looper. From ACTION_NONE,
     * executeAction runs on the caller's thread and posts ACTION_CHECK_ASSETS. Any throw is
     * reported through notifyError, which finishes the workflow.
     */
    override fun start() {
        super.start()
        if (currentTask.action == TaskAction.ACTION_NONE) {
            try {
                executeAction(currentTask)
            } catch (throwable: Throwable) {
                notifyError(throwable)
            }
        } else {
            sendDelayedMessage(currentTask)
        }
        // Only Pending moves to Started, so a state already set by the handler thread is kept.
        if (statusNode == StatusNode.Pending) statusNode = StatusNode.Started
    }

    val basePath: String
        get() = filesDirPath + "/" + mode.offlinePath

    fun getAvailableStorage(): Long {
        return context.getAvailableStorageBytes()
    }

    /**
     * Builds basePath, then the version without its extension as a directory, then fileName with
     * the default suffix added. finishTask and checkLocalVersion pass an empty fileName.
     */
    fun buildVersionPath(version: String, fileName: String = version, defaultSuffix: String = "tar"): String {
        return basePath + "/" + version.removeExtension() + "/" + fileName.withDefaultSuffix(defaultSuffix)
    }

    fun matchMode(mode: OffLineMode): Boolean {
        return request.matchesMode(mode)
    }

    /**
     * Advances the action one step: NONE goes to CHECK_ASSETS, then FETCH_DATA, then
     * DOWNLOAD_PACKAGE or NONE, and a download with patch data goes on to PATCH_PACKAGE. The
     * result is always posted back to the handler.
     */
    private fun executeAction(action: TaskAction) {
        action.action = when (action.action) {
            TaskAction.ACTION_NONE -> TaskAction.ACTION_CHECK_ASSETS
            TaskAction.ACTION_CHECK_ASSETS -> TaskAction.ACTION_FETCH_DATA
            TaskAction.ACTION_FETCH_DATA -> {
                // A blank mode key, or a mode whose action list omits the package download, ends
                // the chain at ACTION_NONE.
                if (action.mode.key.isBlank() || if (action.mode.actions.isNotEmpty()) TaskAction.ACTION_DOWNLOAD_PACKAGE !in action.mode.actions else false) {
                    TaskAction.ACTION_NONE
                } else {
                    // serviceConfig is expected to be filled by the fetch step; if it is missing,
                    // the throw is caught by start() or handleMessage and reported.
                    val serviceConfig =
                        currentTask.serviceConfig ?: throw OfflineFetchRemoteDataException("[offline package] fetch remote config data failed")
                    val localVersion = currentTask.localVersion
                    // No local version, or the marker "0", means a full package download.
                    if (localVersion == null || localVersion == "0") {
                        currentTask.generateDownloadData(this)
                        TaskAction.ACTION_DOWNLOAD_PACKAGE
                    } else if (isSameVersion(localVersion, serviceConfig.latestVersion)) {
                        OfflineLogger.info("mode[${mode.name}]:version is same, location[$localVersion] -> remote[${serviceConfig.latestVersion}]")
                        val tarPath = buildVersionPath(localVersion)
                        val file = File(tarPath)
                        if (!file.exists()) {
                            currentTask.generateDownloadData(this)
                            TaskAction.ACTION_DOWNLOAD_PACKAGE
                        } else {
                            val md5 = file.inputStream().computeMd5()
                            if (serviceConfig.fullHash.equals(md5, true)) {
                                val parentFile = file.parentFile
                                if (parentFile?.exists() == true) {
                                    val fileNames = mutableSetOf<String>()
                                    collectFilePaths(parentFile, fileNames)
                                    if (!fileNames.hasMultipleFiles()) {
                                        file.extractTarFile()
                                    }
                                }
                                TaskAction.ACTION_NONE
                            } else {
                                currentTask.generateDownloadData(this)
                                TaskAction.ACTION_DOWNLOAD_PACKAGE
                            }
                        }
                    } else {
                        // If the local version is already the maximum, nothing is done. Otherwise
                        // a diff is looked up under the local version without its extension, a
                        // dash and the latest version. An incremental patch is used only if that
                        // diff exists and useIncrementalUpdate is set.
                        val maxVersion = findMaxVersion(listOf(localVersion, serviceConfig.latestVersion))
                        OfflineLogger.info("mode[${mode.name}]:maxVersion=$maxVersion, localVersion=$localVersion")
                        if (maxVersion == localVersion) {
                            TaskAction.ACTION_NONE
                        } else {
                            val remoteVersion = "${localVersion.removeExtension()}-${serviceConfig.latestVersion}"
                            val taskData = serviceConfig.diffList?.firstOrNull {
                                it.diffVersion == remoteVersion
                            }
                            if (taskData == null || !serviceConfig.useIncrementalUpdate) {
                                currentTask.generateDownloadData(this)
                            } else {
                                currentTask.generateDownloadData(this, taskData)
                            }
                            TaskAction.ACTION_DOWNLOAD_PACKAGE
                        }
                    }
                }
            }

            else -> if (action.action == TaskAction.ACTION_DOWNLOAD_PACKAGE && currentTask.downloadData?.isPatchData == true) {
                TaskAction.ACTION_PATCH_PACKAGE
            } else {
                TaskAction.ACTION_NONE
            }
        }
        sendDelayedMessage(action)
    }

    /**
     * what carries the action code and obj carries the shared TaskAction; the delay is 0 ms unless
     * a retry sets one.
     */
    private fun sendDelayedMessage(message: TaskAction, time: Long = 0) {
        val newMsg = Message.obtain()
        newMsg.what = message.action
        newMsg.obj = message
        getHandler().sendMessageDelayed(newMsg, time)
    }

    /**
     * Any error ends the whole workflow and runs the completion path.
     */
    private fun notifyError(throwable: Throwable) {
        callbacks.forEach { callback ->
            callback.get()?.onError(mode, throwable)
        }
        finishTask()
    }

    private fun handleTask(action: TaskAction) {
        // Only the first task that can run the action and does not skip it is used; if none fits,
        // the workflow finishes.
        val task = taskQueue.firstOrNull { it.canRun(action) && !it.shouldSkip(action) }
        OfflineLogger.info("mode[${mode.name}]:hand task(${task?.javaClass?.simpleName})")
        if (task == null) {
            finishTask()
        } else {
            // Only a Ready task is run; a task in another state is judged by the state it already
            // holds.
            if (task.state is TaskState.Ready) {
                task.run(action)
            }
            when (val state = task.state) {
                is TaskState.Failure -> {
                    if (task is RetryableTask && task.tryRetry(state.error, action)) {
                        // The retry delay grows with the counter: retryCounter 3 gives 3 * 5000 =
                        // 15000 ms.
                        sendDelayedMessage(action, task.retryCounter.get() * 50 * 100L)
                        return
                    }
                    notifyError(state.error)
                }

                is TaskState.Success -> {
                    // A true result advances to the next action. A false result reposts the same
                    // action, so the task is picked again.
                    if (state.result) {
                        executeAction(action)
                    } else {
                        if (TaskAction.ACTION_PATCH_PACKAGE == action.action) {
                            // Fall back to a full package download
                            action.generateDownloadData(this)
                            action.action = TaskAction.ACTION_DOWNLOAD_PACKAGE
                            // Before the download is reposted, the queued PackageDownloadTask is
                            // cancelled.
                            taskQueue.firstOrNull { it is PackageDownloadTask }?.cancel()
                        }
                        sendDelayedMessage(action)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * quitSafely lets messages that are already due run, then stops the looper. Later
     * sendDelayedMessage calls go to a looper that is quitting, or throw in getHandler once the
     * thread has died.
     */
    private fun finishTask() {
        configStatus = ConfigStatus.finished
        statusNode = StatusNode.Finished
        quitSafely()
        val version = checkLocalVersion()
        // A local version of "0" means nothing is installed, so onComplete receives a null path.
        val path = if (version != "0") {
            buildVersionPath(version, "")
        } else {
            null
        }
        callbacks.forEach { callback ->
            callback.get()?.let { offlineCallback ->
                offlineCallback.runTask {
                    // With a lifecycle, onComplete runs on the main thread. When the owner is not
                    // STARTED or RESUMED, it is handed to a LiveData instead of being called at once.
                    offlineCallback.lifecycle?.runOnLifecycle {
                        offlineCallback.onComplete(mode, version, path)
                    } ?: offlineCallback.onComplete(mode, version, path)
                }
            }
        }
        // Clearing the set means each listener gets onComplete once and no notifications after it.
        callbacks.clear()
    }

    /**
     * findLatestOfflineVersion returns "0" when no local version exists; in that case no onReport
     * is sent.
     */
    private fun checkLocalVersion(): String {
        val version = findLatestOfflineVersion()
        if (version == "0") {
            return "0"
        }
        val path = buildVersionPath(version, "")
        callbacks.forEach { callback ->
            callback.get()?.onReport(mode, currentTask.serviceConfig?.latestVersion, version, path)
        }
        return version
    }

    private inline fun LifecycleOwner.runOnLifecycle(crossinline function: () -> Unit) {
        runOnMainThread(this) {
            if (lifecycle.currentState in arrayOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
                function()
            } else {
                // LiveData.observe ignores an owner that is already DESTROYED, so in that case
                // function never runs. Otherwise the observer fires once the owner becomes active
                // and removes itself after the first call.
                MutableLiveData<Int>().apply {
                    observe(this@runOnLifecycle) {
                        function()
                        removeObservers(this@runOnLifecycle)
                    }
                    postValue(1)
                }
            }
        }
    }

    companion object {
        /**
         * Runs inline when already on the main thread; otherwise an Activity's runOnUiThread is
         * used, and any other owner goes through a Handler posting to the main looper.
         */
        internal fun runOnMainThread(owner: LifecycleOwner, function: () -> Unit) {
            if (Looper.getMainLooper().thread === Thread.currentThread()) {
                function()
            } else {
                if (owner is Activity) {
                    owner.runOnUiThread {
                        function()
                    }
                } else {
                    Handler(Looper.getMainLooper()).post { function() }
                }
            }
        }
    }
}
