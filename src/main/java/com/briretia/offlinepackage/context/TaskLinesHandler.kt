/*
 * Runs an ordered chain of offline-package tasks on a dedicated HandlerThread and reports progress
 * to registered callbacks. Tasks are built and filtered once at construction, start() seeds the
 * first action, and each message then calls dispatchAction, which runs the first pending task that
 * accepts the current TaskAction. A successful task sends the action to decideAction, which picks
 * the next action number and posts it back. Errors, retries and falling back from a patch go
 * through the same message loop. The loop ends in onFinish, which resolves the local version,
 * quits the looper and delivers onComplete.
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
import tasks.CheckTask
import tasks.CleanupTask
import tasks.ConfigFetchTask
import tasks.DownloadTask
import tasks.OfflineTask
import tasks.PatchTask
import tasks.RetryableTask
import tasks.TaskState
import tasks.UnzipTask
import tasks.VerifyTask
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallback
import com.briretia.offlinepackage.OfflineLogger
import com.briretia.offlinepackage.collectFileNames
import com.briretia.offlinepackage.computeHash
import com.briretia.offlinepackage.deleteFile
import com.briretia.offlinepackage.exception.OfflineFetchRemoteDataException
import com.briretia.offlinepackage.exception.OfflineTaskUnStartException
import com.briretia.offlinepackage.fileNameWithSuffix
import com.briretia.offlinepackage.folderSize
import com.briretia.offlinepackage.isSameVersion
import com.briretia.offlinepackage.maxVersion
import com.briretia.offlinepackage.readVersion
import com.briretia.offlinepackage.request.OfflineData
import com.briretia.offlinepackage.request.RemoteMapper
import com.briretia.offlinepackage.versionKey
import java.io.File
import java.io.FileInputStream
import java.lang.ref.SoftReference
import java.util.LinkedList
import java.util.Queue

/**
 * The thread name joins the request name with the elapsed-realtime clock, for example
 * "home-123456", so two handlers for the same request get different names.
 */
internal class TaskLinesHandler(private val request: OfflineRequest) :
    HandlerThread("${request.name}-${SystemClock.elapsedRealtime()}"), Handler.Callback {

    private val context = request.context
    val mode: OffLineMode = request.mode
    /**
     * configStatus moves from None to request to finished, and isConfigFinished reads it;
     * statusNode moves Pending, Started, Updated, Finished, and isStarted and isUpdated compare it
     * by that order.
     */
    private var configStatus: ConfigStatus = ConfigStatus.None
    private var statusNode: StatusNode = StatusNode.Pending
    private var handler: Handler? = null
    /**
     * Tasks stay in the queue in construction order, and dispatchAction scans it from the head
     * without removing anything.
     */
    private val pendingTasks: Queue<OfflineTask> = LinkedList()
    /**
     * SoftReference keeps identity equality, so adding the same callback twice stores two entries;
     * hasCallback compares the referents instead. Any referent that has been collected is skipped
     * by the get()?. calls.
     */
    private val callbacks = LinkedHashSet<SoftReference<OfflineCallback>>()
    /**
     * The single TaskAction shared by every message; its action number selects the step, and it
     * carries the local version, the fetched serviceConfig and the downloadData.
     */
    private val taskAction = TaskAction(
        mode = mode,
        localVersion = request.version,
        offlineData = request.offlineData
    )

    init {
        val tasks = listOf<OfflineTask>(
            CheckTask(this),
            ConfigFetchTask(this),
            DownloadTask(this),
            PatchTask(this),
            CleanupTask(this),
            VerifyTask(this),
            UnzipTask(this)
        )
        // setup() runs on every task, including the ones the filter below drops.
        tasks.forEach { it.setup() }
        val modeActions = mode.actions
        // With explicit mode actions, a task is kept only when it supports one of them; with none,
        // the else branch keeps all required tasks.
        if (modeActions.isNotEmpty()) {
            val actions = mutableListOf<Int>()
            val filterTasks = mutableListOf<OfflineTask>()
            tasks.forEach { task ->
                val supportAction = modeActions.find { action -> task.supportsAction(action) }
                if (supportAction != null) {
                    actions.add(supportAction)
                }
                // A negative supported action is still recorded in actions, but the task is not
                // queued.
                if (supportAction != null && supportAction >= 0) {
                    filterTasks.add(task)
                }
            }
            filterTasks.forEach { pendingTasks.add(it) }
            // The starting action is the match found for the earliest task in construction order;
            // start() skips the usual 0-to-1 step whenever this is not 0.
            taskAction.action = if (actions.isNotEmpty()) actions[0] else 0
        } else {
            // Optional tasks run only when the request is forced.
            tasks.filter { !it.isOptional() || request.isForce }
                .forEach { pendingTasks.add(it) }
        }
    }

    fun addCallback(callback: OfflineCallback): TaskLinesHandler {
        callbacks.add(SoftReference(callback))
        return this
    }

    fun requestConfig() {
        configStatus = ConfigStatus.request
    }

    fun isFinished(): Boolean {
        return statusNode == StatusNode.Finished
    }

    /**
     * Every message is handled the same way regardless of its what value, because the shared
     * taskAction carries the state. Returning true marks it as consumed.
     */
    override fun handleMessage(msg: Message): Boolean {
        try {
            dispatchAction(taskAction)
        } catch (e: Throwable) {
            // An unstarted-thread failure is reported with a fresh exception that carries a fixed
            // message.
            if (e is OfflineTaskUnStartException) {
                notifyError(OfflineTaskUnStartException("Offline task isn't start"))
            } else {
                notifyError(e)
            }
        }
        return true
    }

    fun notifyVersion(version: String) {
        callbacks.forEach {
            it.get()?.onVersion(mode, version)
        }
        // Resolving the version right after reporting it lets callbacks also receive
        // onVersionResolved with the stored path.
        resolveVersion()
    }

    fun notifyMapped(mapper: RemoteMapper?, mapperFile: File?) {
        callbacks.forEach {
            it.get()?.onMapped(mode, mapper, mapperFile)
        }
    }

    fun notifyDownloadUrl(downloadURL: String) {
        callbacks.forEach {
            it.get()?.onDownloadUrl(mode, downloadURL)
        }
    }

    fun notifyData(data: String) {
        callbacks.forEach {
            it.get()?.onData(mode, data)
        }
    }

    /**
     * Marks the configuration as finished, so isConfigFinished turns true even though the task
     * loop may still be running.
     */
    fun finishWithMode(mode: OffLineMode = taskAction.mode, data: OfflineData?) {
        configStatus = ConfigStatus.finished
        callbacks.forEach {
            it.get()?.onModeFinished(mode, data)
        }
    }

    /**
     * Setting Updated makes isUpdated true; isStarted is also true, because Updated comes after
     * Started in the status order.
     */
    fun setUpdated(updated: Boolean) {
        statusNode = StatusNode.Updated
        statusNode.data = updated
        callbacks.forEach {
            it.get()?.onUpdated(mode, updated)
        }
    }

    fun getAssets(): AssetManager {
        return context.assets
    }

    fun getFilesDirPath(): String {
        return context.filesDir.path
    }

    fun getRequestName(): String {
        return request.name
    }

    fun getOfflineDirPath(): String {
        return "${getFilesDirPath()}/${mode.offlinePath}"
    }

    /**
     * The path is the offline dir, then the version key as a folder, then the file name with the
     * default suffix applied; by default the file name is the version itself.
     */
    fun buildFilePath(version: String, fileName: String = version, defaultSuffix: String = "zip"): String {
        val parent = "${getOfflineDirPath()}/${version.versionKey()}"
        val fullName = fileName.fileNameWithSuffix(defaultSuffix)
        return "$parent/$fullName"
    }

    fun getDirSize(): Long {
        return context.folderSize()
    }

    fun isOverSizeLimit(): Boolean {
        // The limit is 50 MiB, which is 52,428,800 bytes.
        return getDirSize() > 50 * 1024 * 1024
    }

    fun isModeAvailable(mode: OffLineMode): Boolean {
        return request.supports(mode)
    }

    fun isConfigFinished(): Boolean {
        return configStatus == ConfigStatus.finished
    }

    fun isStarted(): Boolean {
        return statusNode.compareTo(StatusNode.Started) >= 0
    }

    fun isUpdated(): Boolean {
        return statusNode.compareTo(StatusNode.Updated) >= 0
    }

    fun getUpdateData(): Boolean {
        return statusNode.data
    }

    fun hasCallback(callback: OfflineCallback): Boolean {
        // Compares the referents, so a callback registered once is found even though the set holds
        // wrappers.
        return callbacks.any { it.get() == callback }
    }

    /**
     * This runs both when no task is left and after any error reported through notifyError.
     */
    private fun onFinish() {
        configStatus = ConfigStatus.finished
        statusNode = StatusNode.Finished
        // quitSafely lets messages that are already due finish but drops delayed ones, so a
        // pending retry is cancelled.
        quitSafely()
        val lastVersion = resolveVersion()
        // readVersion reporting "0" means there is no local package, so no path is passed to
        // onComplete.
        val lastVersionPath = if (lastVersion != "0") {
            buildFilePath(lastVersion, "")
        } else {
            null
        }
        // When a callback exposes a lifecycle, onComplete is held until that owner is at least
        // STARTED, on the main thread.
        callbacks.forEach { ref ->
            ref.get()?.let {
                it.dispatch {
                    val lifecycle = it.lifecycle
                    if (lifecycle != null) {
                        runOnLifecycle(lifecycle) {
                            it.onComplete(mode, lastVersion, lastVersionPath)
                        }
                    } else {
                        it.onComplete(mode, lastVersion, lastVersionPath)
                    }
                }
            }
        }
        // After clearing, later notify calls reach no one, so every callback gets onComplete at
        // most once.
        callbacks.clear()
    }

    private fun dispatchAction(action: TaskAction) {
        // The first queued task that accepts the action and is not busy wins; when none is found,
        // the whole run ends.
        val task = pendingTasks.firstOrNull { it.accepts(action) && !it.isBusy(action) }
        OfflineLogger.e("mode[${mode.name}]:hand task(${task?.javaClass?.simpleName})")
        if (task == null) {
            onFinish()
            return
        }
        // A task is started only from its pending state, so later messages for the same task just
        // read its current state.
        if (task.state is TaskState.PendingState) {
            task.start(action)
        }
        when (val state = task.state) {
            is TaskState.ErrorState -> {
                if (task is RetryableTask && task.shouldRetry(state.error, action)) {
                    // The retry delay grows with the retry count: the third attempt (count 3)
                    // waits 15,000 ms.
                    sendActionDelayed(action, task.retryCount.get() * 5000L)
                } else {
                    notifyError(state.error)
                }
            }
            is TaskState.CompletedState -> {
                if (state.isSuccess) {
                    decideAction(action)
                } else {
                    // A failed patch step (action 4) falls back to a full download: the download
                    // data is rebuilt without a patch, the action goes back to 3 and the download
                    // task is reset before the message is resent.
                    if (action.action == 4) {
                        action.generateDownloadData(this)
                        action.action = 3
                        pendingTasks.firstOrNull { it is DownloadTask }?.onDownloadReset()
                    }
                    // Any other unsuccessful completion resends the same action at once.
                    sendActionDelayed(action, 0)
                }
            }
            else -> {}
        }
    }

    private fun obtainHandler(): Handler {
        // Messages can only be posted after start(); the handler is created once and bound to this
        // thread's looper.
        if (looper == null) {
            throw OfflineTaskUnStartException("Offline task handler isn't start")
        }
        if (handler == null) {
            handler = Handler(looper, this)
        }
        return handler!!
    }

    /**
     * Runs the function immediately when the owner is STARTED or RESUMED. Otherwise it waits for
     * the owner to become active.
     */
    private fun runOnLifecycle(owner: LifecycleOwner, function: () -> Unit) {
        runOnMainThread(owner) {
            val currentState = owner.lifecycle.currentState
            if (currentState == Lifecycle.State.STARTED
                || currentState == Lifecycle.State.RESUMED
            ) {
                function()
            } else {
                // wait until the owner is at least started before running
                val liveData = MutableLiveData<Int>()
                // LiveData delivers to an observer only when the owner is active, so the function
                // runs on the first move to STARTED. If the owner is already destroyed, observe
                // ignores the call and the function never runs.
                liveData.observe(owner) {
                    function()
                    liveData.removeObservers(owner)
                }
                // postValue queues the value for the main thread; the observer removes itself
                // after its first delivery.
                liveData.postValue(1)
            }
        }
    }

    /**
     * Maps a completed action to the next one: 0 to 1 and 1 to 2. From 2 it chooses whether to
     * download, and from 3 whether to patch. Every path not listed sets 0.
     */
    private fun decideAction(action: TaskAction) {
        var nextAction = 0
        when (action.action) {
            0 -> {
                nextAction = 1
            }
            1 -> {
                nextAction = 2
            }
            2 -> {
                // The download decision runs only for modes with a key that either list no actions
                // or include action 3.
                if (action.mode.key.isNotBlank()
                    && (action.mode.actions.isEmpty() || action.mode.actions.contains(3))
                ) {
                    if (taskAction.serviceConfig == null) {
                        throw OfflineFetchRemoteDataException("[offline package] fetch remote config data failed")
                    }
                    // Having no local version, or "0", always leads to a full download.
                    if (taskAction.localVersion == null || taskAction.localVersion == "0") {
                        taskAction.generateDownloadData(this)
                        nextAction = 3
                    } else if (taskAction
                        .localVersion!!
                        .isSameVersion(taskAction.serviceConfig!!.latestVersion)
                    ) {
                        // same version
                        OfflineLogger.e("mode[${mode.key}]:version is same, location[${taskAction.localVersion}] -> remote[${taskAction.serviceConfig!!.latestVersion}]")
                        // With equal versions, a zip is downloaded again when it is missing or its
                        // hash differs from latestVersionHash; a matching zip keeps the next
                        // action at 0.
                        val tempData = taskAction.serviceConfig!!
                        val versionLocation = taskAction.localVersion!!
                        val versionZip = buildFilePath(versionLocation)
                        val file = File(versionZip)
                        if (file.exists()) {
                            val eqHash: String? = FileInputStream(file).computeHash()
                            if (tempData.latestVersionHash.equals(eqHash, ignoreCase = true)) {
                                val parentFile = file.parentFile
                                if (parentFile != null && parentFile.exists()) {
                                    val files = mutableSetOf<String>()
                                    parentFile.collectFileNames(files)
                                    // A matching zip is deleted when its version folder holds
                                    // fewer than 2 file names in total.
                                    if (files.size < 2) {
                                        file.deleteFile()
                                    }
                                }
                            } else {
                                taskAction.generateDownloadData(this)
                                nextAction = 3
                            }
                        } else {
                            taskAction.generateDownloadData(this)
                            nextAction = 3
                        }
                    } else {
                        // When the local version is the newer of the two, nothing is downloaded
                        // and the next action stays 0.
                        val maxVersion = listOf(taskAction.localVersion, taskAction.serviceConfig!!.latestVersion).maxVersion()
                        OfflineLogger.e("mode[${mode.key}]:maxVersion=$maxVersion, localVersion=${taskAction.localVersion}")
                        if (maxVersion == taskAction.localVersion) {
                            // local version is already the newest
                        } else {
                            val tempData = taskAction.serviceConfig!!
                            // The patch is looked up by the key "<local versionKey>-<remote
                            // latestVersion>", for example local key "1_2" and remote "1.3" give
                            // "1_2-1.3".
                            val diffVersion = "${taskAction.localVersion!!.versionKey()}-${tempData.latestVersion}"
                            val patchData = tempData.diffList?.firstOrNull { it.diffVersion == diffVersion }
                            // A patch is used only when one matches that key and the config
                            // enables incremental updates; otherwise the full package is
                            // downloaded.
                            if (patchData != null && tempData.useIncrementalUpdate) {
                                taskAction.generateDownloadData(this, patchData)
                            } else {
                                taskAction.generateDownloadData(this)
                            }
                            nextAction = 3
                        }
                    }
                }
            }
            // After a download, patch data leads to action 4; a full package leads to 0.
            3 -> {
                val isPatch = taskAction.downloadData?.isPatchData == true
                if (isPatch) nextAction = 4
            }
        }
        action.action = nextAction
        sendActionDelayed(action)
    }

    /**
     * message.what mirrors the action number, although handleMessage reads the shared taskAction
     * instead of the message.
     */
    private fun sendActionDelayed(action: TaskAction, delay: Long = 0L) {
        val message = Message.obtain()
        message.what = action.action
        message.obj = action
        obtainHandler().sendMessageDelayed(message, delay)
    }

    private fun notifyError(error: Throwable) {
        callbacks.forEach {
            it.get()?.onError(mode, error)
        }
        onFinish()
    }

    /**
     * Reports the stored version and its path together with the remote latest version, which is
     * null before the config has been fetched.
     */
    private fun resolveVersion(): String {
        val version = readVersion()
        if (version == "0") {
            return "0"
        }

        val path = buildFilePath(version, "")
        callbacks.forEach {
            it.get()?.onVersionResolved(
                mode,
                taskAction.serviceConfig?.latestVersion,
                version,
                path
            )
        }

        return version
    }

    /**
     * The looper has to run before any message can be posted, so super.start() comes first.
     */
    override fun start() {
        super.start()
        // Action 0 is moved on directly, so the first message already carries action 1; any
        // failure here ends the run through notifyError.
        if (taskAction.action == 0) {
            try {
                decideAction(taskAction)
            } catch (e: Throwable) {
                notifyError(e)
            }
        } else {
            sendActionDelayed(taskAction)
        }
        // Updated or Finished, possibly already set by this point, is not moved back to Started.
        if (statusNode == StatusNode.Pending) statusNode = StatusNode.Started
    }

    companion object {
        /**
         * Runs the function inline when already on the main thread. Otherwise it posts to the
         * Activity's UI thread or to a main-looper Handler.
         */
        private fun runOnMainThread(owner: LifecycleOwner, function: () -> Unit) {
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                function()
            } else if (owner is Activity) {
                owner.runOnUiThread(function)
            } else {
                Handler(Looper.getMainLooper()).post(function)
            }
        }
    }
}
