/*
 * Runs the schedules for one tag and relays their events to callbacks, including callbacks that
 * arrive after some events have already happened. start() builds or reuses one schedule per
 * request, attaches dataWatcher plus the given callbacks, and then empties the registry.
 * dataWatcher drops finished schedules from the list and stores a FinishResult for each one, which
 * addCallback and notifySchedule replay to latecomers. Once the list is empty, it asks the cache
 * to evict finished processes.
 */
package com.briretia.offlinepackage.work

import offline.SafeCallbackInvoker
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallback
import com.briretia.offlinepackage.OfflineLogger
import com.briretia.offlinepackage.context.WorkFlowSchedule
import java.util.Vector
import java.util.concurrent.LinkedBlockingQueue

/**
 * Package: com.briretia.offlinepackage.work
 * Usage: manager multi-schedule
 */
class TaskProcess(private val cache: SharedCache, val tag: String, private val input: ScheduleRegistry) {

    private val schedules = Vector<WorkFlowSchedule>()
    private val finishResults = LinkedBlockingQueue<FinishResult>()

    /**
     * Every schedule matching the finished mode is removed, so one completion can finish several
     * entries.
     */
    private val dataWatcher = SafeCallbackInvoker { mode: OffLineMode, version: String?, path: String? ->
        schedules.iterator().run {
            while (hasNext()) {
                val schedule = next()
                if (schedule.matchMode(mode)) {
                    remove()
                    OfflineLogger.error("$tag(mode[${mode.name}]) is finished!! remove task")
                    finishResults.add(FinishResult(mode, version, path))
                }
            }
        }
        if (schedules.isEmpty()) {
            OfflineLogger.error("$tag all task is finished, clear list!!")
            cache.removeFinishedTasks()
        }
    }

    /**
     * Only these schedules can be reused by a process started later for another tag.
     */
    val activeSchedules: List<WorkFlowSchedule>
        get() = mutableListOf<WorkFlowSchedule>().apply {
            schedules.forEach {
                if (it.isStarted && !it.isFinished()) {
                    add(it)
                }
            }
        }

    private fun notifySchedule(schedule: WorkFlowSchedule, callbacks: List<OfflineCallback>) {
        val newCallback = mutableListOf<OfflineCallback>()
        for (callback in callbacks) {
            // Skips callbacks the schedule already has, which matters for schedules shared with
            // another process.
            if (schedule.hasCallback(callback).not()) {
                newCallback.add(callback)
            }
        }
        for (callback in newCallback) {
            // Replays state a late callback missed: the enabled change if one occurred, and the
            // first stored result for the mode if the schedule has finished.
            if (schedule.isUpdated) {
                callback.onEnabledChanged(schedule.mode, schedule.updateFlag)
            }
            schedule.addCallback(callback)
            if (schedule.isFinished()) {
                finishResults.firstOrNull {
                    it.mode == schedule.mode
                }?.run {
                    callback.onComplete(mode, version, source)
                }
            }
        }
    }

    private fun startSchedules(callbacks: List<OfflineCallback>) {
        for ((id, request) in input.entryRequests) {
            val oldSchedule = input.getSchedule(id)
            var needStart = false
            val schedule = if (oldSchedule == null) {
                WorkFlowSchedule(request).also {
                    needStart = true
                }
            } else {
                OfflineLogger.error("$tag(mode[$id]) is reused!!")
                oldSchedule
            }
            notifySchedule(schedule, callbacks)
            // Added before start(), so a completion reported during start() still finds the
            // schedule in the list.
            schedules.add(schedule)
            if (needStart) {
                OfflineLogger.error("$tag(mode[$id]) is started!!")
                schedule.start()
            }
        }
    }

    fun addCallback(callback: OfflineCallback) {
        //从执行中的 或者 正在等待的schedule中，添加
        schedules.forEach {
            notifySchedule(it, listOf(callback))
        }
        // 从执行完毕的列表中，添加
        finishResults.forEach {
            callback.onComplete(it.mode, it.version, it.source)
        }
    }

    fun hasUnfinishedSchedules(): Boolean = schedules.any { !it.isFinished() }

    fun start(callbacks: MutableList<OfflineCallback>?) {
        OfflineLogger.error("$tag is started!!")
        val modeData = mutableListOf<OfflineCallback>().apply {
            // dataWatcher is listed first, so it is attached to every schedule before any user
            // callback.
            add(dataWatcher)
            if (!callbacks.isNullOrEmpty()) {
                addAll(callbacks)
            }
        }
        startSchedules(modeData)
        // Clears the request map built in submitProcess and the reuse candidates once every
        // schedule is set up.
        input.clear()
    }
}
