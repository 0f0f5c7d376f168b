/*
 * Runs an offline-package update pipeline for one OffLineMode on its own HandlerThread, reporting
 * progress to registered callbacks. The init block builds a queue of tasks from a fixed, ordered
 * list, filtered either by the mode's explicit actions or by whether a task is optional. After
 * start(), each handler message calls dispatchTask, which runs the first queued task that accepts
 * the shared TaskAction and reads its resulting state. On success, the step number is either
 * advanced by resolveAction or the action is re-posted; on failure, the task may be retried after
 * a delay or the error is reported. The single TaskAction instance is the state that all steps
 * share, and the run ends in finish() once no task accepts the current step.
 */
package com.briretia.offlinepackage.context

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import tasks.CheckVersionTask
import tasks.DownloadTask
import tasks.ExtractTask
import tasks.FetchConfigTask
import tasks.OfflineTask
import tasks.PatchTask
import tasks.ReadyTask
import tasks.RetryableTask
import tasks.TaskState
import tasks.VerifyTask
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallback
import com.briretia.offlinepackage.OfflineLogger
import com.briretia.offlinepackage.diffVersionPrefix
import com.briretia.offlinepackage.calculateHash
import com.briretia.offlinepackage.fileNameWithSuffix
import com.briretia.offlinepackage.isVersionSame
import com.briretia.offlinepackage.maxVersion
import com.briretia.offlinepackage.readLocalVersion
import com.briretia.offlinepackage.exception.OfflineFetchRemoteDataException
import com.briretia.offlinepackage.exception.OfflineTaskUnStartException
import com.briretia.offlinepackage.request.OfflineData
import com.briretia.offlinepackage.request.RemoteMapper
import java.io.File
import java.io.FileInputStream
import java.lang.ref.SoftReference
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The thread is named after the mode; remoteUrl and remoteMapper only seed the TaskAction, and
 * ensureRequiredData only matters when the mode lists no explicit actions.
 */
class TaskLinesContext(
    private val context: Context,
    val mode: OffLineMode,
    remoteUrl: String,
    ensureRequiredData: Boolean = false,
    remoteMapper: OfflineData? = null,
) : HandlerThread("Offline_${mode.name}"), Handler.Callback {

    /**
     * Created lazily by the handler getter and bound to this thread's looper, so messages are
     * handled on this thread.
     */
    private var taskHandler: Handler? = null
    private val started = AtomicBoolean(false)
    /**
     * Only ever set to true, in notifyMode.
     */
    private val downloading = AtomicBoolean(false)
    private val finished = AtomicBoolean(false)
    /**
     * Keeps the order of the list built in init, and dispatchTask scans it front to back, so
     * earlier tasks take precedence for the same step.
     */
    private val tasks: Queue<OfflineTask> = LinkedList()
    /**
     * Callbacks are held softly, so get() may return null and that entry is skipped; SoftReference
     * compares by identity, so adding the same callback twice creates two entries.
     */
    private val callback = LinkedHashSet<SoftReference<OfflineCallback>>()
    /**
     * Starts at step 0 unless init presets the step from the mode's actions.
     */
    private val action: TaskAction = TaskAction(mode, 0, remoteUrl, remoteMapper)

    val assets: AssetManager
        get() = context.assets

    val filesPath: String
        get() = context.filesDir.path

    /**
     * 返回基于本地的路径，如: /data/data/package_name/files/[OFFLINE]/
     */
    val offlineRootPath: String
        get() = "$filesPath/${mode.offlinePath}"

    /**
     * 组装路径
     */
    fun buildVersionPath(version: String, fileName: String = version, defaultSuffix: String = "zip") =
        "$offlineRootPath/${diffVersionPrefix(version)}/${fileNameWithSuffix(fileName, defaultSuffix)}"

    /**
     * getLooper() returns null when the thread is not alive, so posting before start() throws
     * OfflineTaskUnStartException.
     */
    private val handler: Handler
        get() {
            if (looper == null) throw OfflineTaskUnStartException("Offline task handler isn't start")
            if (taskHandler == null) {
                taskHandler = Handler(looper, this)
            }
            return taskHandler!!
        }

    init {
        // The order here is the order of the task queue, so reordering changes which task handles
        // a step first.
        val list = listOf<OfflineTask>(
            CheckVersionTask(this),
            ReadyTask(this),
            PatchTask(this),
            VerifyTask(this),
            ExtractTask(this),
            FetchConfigTask(this),
            DownloadTask(this),
        )
        // setup() runs on every task, including the ones the filters below drop.
        list.forEach { it.setup() }
        if (mode.actions.isNotEmpty()) {
            val actions = mutableListOf<Int>()
            // Each task is matched against the first entry of mode.actions it accepts; that entry
            // is recorded, and the task is kept only when the entry is non-negative.
            list.filter { task ->
                val matched = mode.actions.firstOrNull { task.matchesAction(it) }?.also { actions.add(it) }
                matched != null && matched >= 0
            }.forEach { tasks.add(it) }
            // The starting step is the action matched by the earliest kept task in list order, or
            // 0 if nothing matched; for example, actions [3] with only DownloadTask matching
            // starts at 3.
            action.action = if (actions.lastIndex >= 0) actions[0] else 0
        } else {
            list.filterNot {
                // With ensureRequiredData set, nothing is filtered out; otherwise optional tasks
                // are dropped.
                if (ensureRequiredData) false else it.isOptional()
            }.forEach { tasks.add(it) }
        }
    }

    /**
     * Runs immediately if the owner is at least STARTED; otherwise it observes a one-shot LiveData
     * that delivers only once the owner becomes active, then removes its observer so the function
     * runs once.
     */
    private fun runOnLifecycle(owner: LifecycleOwner, function: () -> Unit) {
        owner.runWhenResumed {
            when (owner.lifecycle.currentState) {
                Lifecycle.State.RESUMED, Lifecycle.State.STARTED -> function()
                else -> MutableLiveData<Int>()
                    .apply {
                        observe(owner) {
                            function()
                            removeObservers(owner)
                        }
                    }.run { postValue(1) }
            }
        }
    }

    private fun LifecycleOwner.runWhenResumed(function: () -> Unit) {
        // LiveData.observe must be called on the main thread, so the work is moved there when the
        // caller is on this handler thread.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            function()
        } else if (this is Activity) {
            runOnUiThread { function() }
        } else {
            Handler(Looper.getMainLooper()).post { function() }
        }
    }

    /**
     * 重置解析操作
     */
    private fun resolveAction(action: TaskAction) {
        // Advances the step as a state machine: 0→1, 1→2, 2 chooses between download (3) and done
        // (0), 3→4 only for patch data, and anything else goes to 0.
        action.action = when (action.action) {
            0 -> 1

            1 -> 2

            2 -> {
                // Updates are decided only for modes with a non-blank key whose action list is
                // empty or includes 3; any other mode goes straight to 0.
                if (action.mode.key.isNotBlank() && (action.mode.actions.isEmpty() || action.mode.actions.contains(3))) {
                    // 只有自动下载包才需要进行以下步骤，其他的模式不更新包
                    val daa = this@TaskLinesContext.action.serviceConfig
                        ?: throw OfflineFetchRemoteDataException("[offline package] fetch remote config data failed")
                    val local: String? = this@TaskLinesContext.action.localVersion
                    // 检测是否相同版本
                    if (local == null || local == "0") {
                        this@TaskLinesContext.action.downloadData = this@TaskLinesContext.action.buildDownloadData(this)
                        3
                    } else if (local.isVersionSame(daa.latestVersion)) {
                        // 相同版本
                        OfflineLogger.logger.log("version is same, location[${local}] -> remote[${daa.latestVersion}]")
                        // For the same version, the local zip is hashed and compared
                        // case-insensitively with the remote hash; a mismatch deletes its whole
                        // version directory before downloading again.
                        val file = File(buildVersionPath(local))
                        if (file.exists()) {
                            if (daa.latestVersionHash.equals(
                                    FileInputStream(file).calculateHash(),
                                    true
                                )
                            ) {
                                // 完成，无需处理
                                0
                            } else {
                                // hash 发生异常，清除数据重新下载
                                file.parentFile?.deleteRecursively()
                                this@TaskLinesContext.action.downloadData = this@TaskLinesContext.action.buildDownloadData(this)
                                3
                            }
                        } else {
                            this@TaskLinesContext.action.downloadData = this@TaskLinesContext.action.buildDownloadData(this)
                            3
                        }
                    } else {
                        // 不同版本
                        val max = maxVersion(listOf(local, daa.latestVersion))
                        OfflineLogger.logger.log("mode [${mode.name}] max version = $max, local version = $local")
                        if (max == local) {
                            // 本地版本大于远程版本
                            0
                        } else {
                            // 远程版本更大，检测是否可以差异更新
                            val diffVersion = "${diffVersionPrefix(local)}-${daa.latestVersion}"
                            val diff = daa.diffList?.firstOrNull { it.diffVersion == diffVersion }
                            // A patch is used only when a matching diff exists and incremental
                            // updates are enabled.
                            if (diff != null && daa.useIncrementalUpdate) {
                                // 使用差异更新
                                this@TaskLinesContext.action.downloadData = this@TaskLinesContext.action.buildDownloadData(this, diff)
                            } else {
                                // 走普通下载
                                this@TaskLinesContext.action.downloadData = this@TaskLinesContext.action.buildDownloadData(this)
                            }
                            3
                        }
                    }
                } else {
                    0
                }
            }

            3 -> {
                if (this.action.downloadData?.isPatchData() == true) {
                    4
                } else {
                    0
                }
            }

            else -> 0
        }
        // The resolved step is always posted, including 0, and the next dispatch decides whether
        // any task still accepts it.
        sendActionMessage(action)
    }

    private fun sendActionMessage(action: TaskAction, delay: Long = 0) {
        val msg = Message.obtain()
        // what mirrors the step, but handleMessage reads the field action rather than the message.
        msg.what = action.action
        msg.obj = action
        handler.sendMessageDelayed(msg, delay)
    }

    @Throws(Throwable::class)
    private fun dispatchTask(action: TaskAction) {
        // A task that accepts the step but reports isSkipped is passed over in favour of later
        // tasks.
        val op = tasks.firstOrNull { process -> process.accepts(action) && !process.isSkipped(action) }
        OfflineLogger.logger.log("mode[${mode.name}] hand task task=${op?.javaClass?.simpleName} action=${action.action}")
        if (op == null) {
            finish()
            return
        }
        // Only a Pending task is run; otherwise its existing state is acted on without running it
        // again.
        if (op.state is TaskState.Pending) op.process(action)
        when (val task = op.state) {
            is TaskState.Failed -> {
                // 失败，尝试重试
                if (op is RetryableTask && op.shouldRetry(task.error, action)) {
                    // The back-off grows with the retry count, for example 2 retries give a 10000
                    // ms delay.
                    sendActionMessage(action, op.retryCount.get() * 5000L)
                    return
                }
                notifyError(task.error)
            }

            is TaskState.Success -> {
                if (task.resolve) {
                    // 解析模式
                    resolveAction(action)
                } else {
                    // After a patch step succeeds, the download data is rebuilt without a diff,
                    // the step goes back to 3, and PatchTask is cancelled.
                    if (4 == action.action) {
                        // 在下载增量包的时候，需要重新构建下载数据
                        action.downloadData = action.buildDownloadData(this)
                        action.action = 3
                        // 在下载流程屏蔽其他的流程
                        tasks.firstOrNull { it is PatchTask }?.cancel()
                    }
                    sendActionMessage(action)
                }
            }

            else -> {}
        }
    }

    /**
     * An error always ends the run, so callbacks receive onError followed by onFinish.
     */
    private fun notifyError(throwable: Throwable) {
        callback.forEach { it.get()?.onError(mode, throwable) }
        finish()
    }

    /**
     * Defaults to the mode held by the shared action and marks the context as downloading.
     */
    fun notifyMode(mode: OffLineMode = action.mode, data: OfflineData?) {
        downloading.set(true)
        callback.forEach { it.get()?.onMode(mode, data) }
    }

    /**
     * "0" means there is no local package, and then onLocalVersion is not sent.
     */
    private fun checkLocalVersion(): String {
        val version = readLocalVersion(this)
        return if (version == "0") {
            "0"
        } else {
            val zipPath = buildVersionPath(version, "")
            this@TaskLinesContext.callback.forEach {
                it.get()?.onLocalVersion(mode, version, zipPath)
            }
            version
        }
    }

    /**
     * quitSafely lets messages already due be handled and drops delayed ones, such as a pending
     * retry; zipPath is null when there is no local version.
     */
    private fun finish() {
        finished.set(true)
        this.quitSafely()
        val version = checkLocalVersion()
        val zipPath = version.takeIf { it != "0" }?.let {
            buildVersionPath(it, "")
        }
        this@TaskLinesContext.callback.forEach { reference ->
            reference.get()?.let { offlineCallback ->
                offlineCallback.dispatch {
                    val owner = offlineCallback.lifecycle
                    if (owner != null) {
                        // When the callback has a lifecycle, onFinish waits until that owner is
                        // STARTED or RESUMED.
                        this@TaskLinesContext.runOnLifecycle(owner) {
                            offlineCallback.onFinish(mode, version, zipPath)
                        }
                    } else {
                        offlineCallback.onFinish(mode, version, zipPath)
                    }
                }
            }
        }
        // Cleared so that later notify calls reach no callbacks.
        this.callback.clear()
    }

    /**
     * Returns this for chaining.
     */
    fun addCallback(callback: OfflineCallback): TaskLinesContext {
        this.callback.add(SoftReference(callback))
        return this
    }

    fun notifyVersion(version: String) {
        callback.forEach { it.get()?.onVersion(mode, version) }
        // Also fires onLocalVersion when a local package exists.
        checkLocalVersion()
    }

    /**
     * 处理消息
     * @param msg Message
     * @return Boolean
     */
    override fun handleMessage(msg: Message): Boolean {
        // Every throwable from a task ends the run through notifyError; an unstarted-handler error
        // is replaced by a fresh exception with a fixed message.
        try {
            dispatchTask(action)
        } catch (e: Throwable) {
            if (e is OfflineTaskUnStartException) {
                notifyError(OfflineTaskUnStartException("Offline task isn't start"))
            } else {
                notifyError(e)
            }
        }
        return true
    }

    fun notifyMapper(mapper: RemoteMapper, file: File) {
        callback.forEach { it.get()?.onMapper(mode, mapper, file) }
    }

    fun notifyDownloadUrl(downloadURL: String) {
        callback.forEach { it.get()?.onDownloadUrl(mode, downloadURL) }
    }

    fun notifyData(data: String) {
        callback.forEach { it.get()?.onData(mode, data) }
    }

    fun notifyProgress(inProgress: Boolean) {
        callback.forEach { it.get()?.onProgress(mode, inProgress) }
    }

    fun isFinished(): Boolean {
        return finished.get()
    }

    fun isDownloading(): Boolean {
        return downloading.get()
    }

    fun isStarted(): Boolean {
        return started.get()
    }

    /**
     * super.start() must come first so the looper exists before the handler is used; step 0 is
     * resolved to step 1, while a step preset from the mode's actions is posted as it is.
     */
    override fun start() {
        super.start()
        if (action.action == 0) {
            resolveAction(action)
        } else {
            sendActionMessage(action)
        }
        started.set(true)
    }
}
