/*
 * Runs chains of Worker objects grouped by string key: addWork stages workers, and applyStrategy
 * moves a key's staged workers into a running slot or, when five keys already run, into a
 * first-in-first-out queue. Each running key gets one coroutine that runs its workers in order,
 * passing each result's data to the next, retrying as its policy allows and stopping at the first
 * failure. Every status change is stored per key and published through statusLiveData; ending or
 * cancelling a running key hands its slot to the next queued key.
 */
package com.briretia.paylater.work

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.cache.CommonCache
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import app.worker.FailureResult
import app.worker.RetryResult
import app.worker.SuccessResult
import workresult.WorkStatus
import app.worker.WorkerProvider

/**
 * 1.手动取消
 * 2.任务全部执行完成后取消
 * 3.被新任务取消（key相同）
 * 4.失败重试都失败后取消
 */
class WorkerManager {

    private var pendingWorkers = mutableMapOf<String, MutableList<Worker>>()
    /**
     * Holds the keys that own a running slot; maxConcurrent limits this map's size, a count of
     * keys, so up to five chains of any length run at once.
     */
    private var executeWorkers = mutableMapOf<String, MutableList<Worker>>()

    // 最多可执行的worker数量
    private var maxConcurrent = 5

    // 存储处于队列中的worker
    private var workersQueue = LinkedHashMap<String, MutableList<Worker>>()

    // 每个工作key对应的工作任务
    private var workJobs = mutableMapOf<String, Job>()

    // 发布状态队列
    private val workStatuses = mutableMapOf<String, WorkStatus>()

    /**
     * Each update posts a fresh copy of the whole status map, so observers never share the map
     * being changed here.
     */
    val statusLiveData = MutableLiveData<Map<String, WorkStatus>>()

    companion object {
        val INSTANCE: WorkerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WorkerManager() }

        @JvmStatic
        fun getInstance(): WorkerManager = INSTANCE
    }

    fun addWork(key: String, worker: Worker) {
        Log.d("Atome WorkerManager: ", "addWork($key, worker)")
        val workers = pendingWorkers.getOrPut(key) { mutableListOf() }
        workers.add(worker)
        Log.d("Atome WorkerManager: ", "key = $key, listSize = ${workers.size}")
    }

    /**
     * 取消任务并初始化状态池
     */
    fun cancelWork(key: String) {
        Log.d("Atome WorkerManager: ", "$key is canceled")
        // Resets the key's status rather than removing it. Only the job and the running list are
        // dropped; the key's pending and queued workers are left as they are, and a freed slot
        // goes to the next queued key.
        workJobs[key]?.cancel()
        workStatuses[key] = WorkStatus()
        if (executeWorkers.remove(key) != null) {
            startNextWorker()
        }
    }

    @Synchronized
    private fun startNextWorker() {
        if (workersQueue.isEmpty()) {
            Log.d("Atome WorkerManager: ", "workersQueue is empty")
            if(executeWorkers.isEmpty()) {
                Log.d("Atome WorkerManager: ", "ExecuteWorkers is Empty. All workers have been executed!!!")
            }
            return
        }
        if (executeWorkers.size >= maxConcurrent) {
            return
        }

        val (nextKey, nextWorker) = workersQueue.entries.iterator().next()
        Log.d("Atome WorkerManager: ", "next = $nextKey")
        if (nextWorker.isNotEmpty()) {
            // startWork reads only pendingWorkers, so the queued workers are swapped in for the
            // call and any workers staged for the key meanwhile are put back afterwards.
            val waiting = pendingWorkers[nextKey]
            pendingWorkers[nextKey] = nextWorker
            workersQueue.remove(nextKey)
            startWork(nextKey)
            if (waiting != null) pendingWorkers[nextKey] = waiting
        }
    }

    private fun failWorker(
        key: String,
        workerStatus: WorkerProvider? = null,
        message: String? = null
    ) {
        val lastData = workerStatus?.worker ?: WorkData.EMPTY
        // The failure snapshot is posted before cancelWork replaces the key's entry with a blank
        // WorkStatus(), so observers see the failure while getStatus later reads the blank entry.
        updateStatus(key, "failure", "complete_failure", lastData, message)
        Log.d("Atome WorkerManager: ", "cancel--failure")
        cancelWork(key)
    }

    // 执行Worker_列表中的任务
    private suspend fun handleWorker(index: Int, key: String): WorkerProvider {
        val workers = executeWorkers[key]
        // The list is gone once cancelWork has removed the key, so a step reached after a cancel
        // ends the chain as a failure.
        if (workers.isNullOrEmpty()) {
            Timber.tag("Atome WorkerManager: ").d("There is no worker")
            failWorker(key, message = "There is no worker")
            return FailureResult()
        }

        val worker = workers[index]
        worker.addTag(key)

        // 检查执行任务的约束条件
        if (!worker.checkConditions()) {
            failWorker(key, message = worker.getFailureMessage())
            return FailureResult()
        }

        // Conditions and this delay apply on every attempt, so a retried worker is checked again
        // and waits retryDelay plus this delay.
        if (worker.delay > 0) {
            delay(worker.delay)
        }

        worker.updateCallback = { updateData ->
            updateStatus(key, "working", "working", updateData)
        }

        // 开始执行任务
        val result = worker.doWork()
        Log.d("Atome WorkerManager: ", "key = $key, worker = ${worker.javaClass.name}, execute-result: $result")
        return when {
            result is SuccessResult -> {
                // 判断是否是尾部节点
                val nextIndex = index + 1
                if (nextIndex < 0 || nextIndex >= workers.size) {
                    Log.d("Atome WorkerManager: ", "end")
                    updateStatus(key, "success", "complete_success", result.worker)
                    Log.d("Atome WorkerManager: ", "cancel--complete")
                    // cancelWork cancels this very job, but no later step suspends, so the result
                    // is still returned; the extra startNextWorker call fills any slot still free.
                    cancelWork(key)
                    startNextWorker()
                    result
                } else {
                    // 执行链中的下一个节点，并且将参数携带向下传递
                    Log.d("Atome WorkerManager: ", "nextIndex: $nextIndex")
                    val nextWorker = workers[nextIndex]
                    nextWorker.data.validate()
                    // 合并操作，同样的key会被覆盖, 把前一个WorkData的值set到当前work里面，当前worker会覆盖掉前面的数据
                    nextWorker.data =
                        WorkData.Builder().merge(result.worker).merge(nextWorker.data)
                            .build()
                    // Each chain step and each retry recurse in the same coroutine, and the final
                    // result is returned up through every call.
                    handleWorker(nextIndex, key)
                }
            }
            result is RetryResult -> {
                // retryCount lives in the worker's policy and is never reset here: with maxRetries
                // 2, RetryResult at counts 0 and 1 reruns the worker and a third fails the key, so
                // it runs at most three times.
                if (worker.retryPolicy.retryCount >= worker.retryPolicy.maxRetries) {
                    Log.d("Atome WorkerManager: ", "maxRetry--failure")
                    failWorker(key, result, "The maximum number of retries has been exceeded")
                    startNextWorker()
                    result
                } else {
                    Log.d("Atome WorkerManager: ", "retry-result = $result")
                    updateStatus(
                        key = key,
                        event = "retry",
                        status = "working",
                    )
                    delay(worker.retryPolicy.retryDelay)
                    worker.retryPolicy.retryCount++
                    handleWorker(index, key)
                }
            }

            result is FailureResult -> {
                failWorker(key, result, result.worker.getString("failure_msg"))
                startNextWorker()
                result
            }

            else -> result
        }.also { Log.d("Atome WorkerManager: ", "return-result = $it") }
    }

    private fun updateStatus(
        key: String,
        event: String,
        status: String,
        lastData: WorkData = WorkData.EMPTY,
        reason: String? = null
    ) {
        try {
            // 当前worker的状态
            val workStatus = WorkStatus(status, event, lastData, reason)
            workStatuses[key] = workStatus
            val resultWorkers = mutableMapOf<String, WorkStatus>()
            resultWorkers.putAll(workStatuses)
            statusLiveData.postValue(resultWorkers)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    // 执行workerList里面的worker
    private fun startWork(key: String) {
        val workers = pendingWorkers[key]
        if (!workers.isNullOrEmpty()) {
            // With a free slot the staged workers go to executeWorkers and a job is launched and
            // stored for the key; with all slots taken they are appended to the key's workersQueue
            // entry without a job.
            val isFull = executeWorkers.size >= maxConcurrent
            val list = if (isFull) workersQueue else executeWorkers
            list.getOrPut(key) { mutableListOf() }.addAll(pendingWorkers[key] ?: emptyList())
            pendingWorkers[key]?.clear()
            Timber.tag("Atome WorkerManager: ").d("startWorker--executeWorkers.size = %s", executeWorkers.size)
            Timber.tag("Atome WorkerManager: ").d("isFull = %s", isFull)
            if (!isFull) {
                workJobs[key] = GlobalScope.launch(CommonCache.instance.dispatcher) {
                    updateStatus(key, "working", "working")
                    handleWorker(0, key)
                }
            }
        }
    }

    /**
     * 根据key删除执行队列和异步任务
     */
    fun applyStrategy(key: String, strategy: WorkerExecuteStrategy) {
        // Under SKIP_CURRENT only the staged workers are dropped; a running or queued chain for
        // the key carries on.
        when (strategy) {
            // 取消同key正在执行或排队中的任务，再执行新的
            WorkerExecuteStrategy.EXECUTE_CURRENT_ONLY -> {
                // The key leaves the queue before cancelWork, since cancelWork may give the freed
                // slot to the queue's head, which could be this key's superseded workers.
                if (
                    !executeWorkers[key].isNullOrEmpty() ||
                    !workersQueue[key].isNullOrEmpty()
                ){
                    Timber.tag("Atome WorkerManager: ").d("executeWorkers-list = ${executeWorkers[key]?.isNotEmpty()}, workersQueue-list = ${workersQueue[key]?.isNotEmpty()}")
                    workersQueue.remove(key)
                    cancelWork(key)
                }
                startWork(key)
            }
            // 丢弃同key待执行的任务
            WorkerExecuteStrategy.SKIP_CURRENT -> pendingWorkers[key]?.clear()
        }
    }

    /**
     * A key with no stored status reads idle; a cancelled or finished key keeps an entry and reads
     * whatever a blank WorkStatus() holds.
     */
    fun getStatus(key: String): String = workStatuses[key]?.status ?: "idle"
}
