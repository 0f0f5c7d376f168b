/*
 * Tracks which modes each scene tag needs and runs one TaskProcess per tag, so a tag cannot be
 * resubmitted while its process is still held. Callbacks added before a tag is submitted wait in
 * pendingCallbacks and are handed to the process when it starts, while later ones go straight to
 * the running process. When a process starts, the unfinished schedules of all held processes are
 * offered for reuse, so modes shared between scenes are not run twice.
 */
package com.briretia.offlinepackage.work

import android.content.Context
import com.briretia.offlinepackage.OffLineMode
import com.briretia.offlinepackage.OfflineCallback
import com.briretia.offlinepackage.OfflineLogger
import com.briretia.offlinepackage.context.OfflineRequestConfig
import com.briretia.offlinepackage.request.OfflineData
import java.util.concurrent.LinkedBlockingQueue

/**
 * Package: com.briretia.offlinepackage.work
 * Usage: tag cache
 */
class SharedCache(val context: Context, val serverURL: String) {

    /**
     * Tags with an empty mode list are never stored, so submitProcess drops them as unregistered.
     */
    private val sceneModes: MutableMap<String, List<OffLineMode>> = mutableMapOf()
    private val pendingCallbacks: MutableMap<String, MutableList<OfflineCallback>> = mutableMapOf()
    private val processes = LinkedBlockingQueue<TaskProcess>()

    private fun newModeRequest(
        context: Context,
        mode: OffLineMode,
        needUpdate: Boolean,
        offlineData: OfflineData?
    ): OfflineRequestConfig {
        return OfflineRequestConfig(context, mode, serverURL, needUpdate, offlineData)
    }

    private fun hasScene(scene: String): Boolean {
        return sceneModes.containsKey(scene)
    }

    private fun isProcessing(tag: String): Boolean {
        return processes.any {
            it.tag == tag
        }
    }

    /**
     * Falls back to the pending list only when no held process has this tag.
     */
    fun addCallback(tag: String, callback: OfflineCallback) {
        processes.find {
            it.tag == tag
        }?.apply {
            addCallback(callback)
        } ?: pendingCallbacks.getOrPut(tag) {
            mutableListOf()
        }.apply {
            add(callback)
            pendingCallbacks[tag] = this
        }
    }

    fun addScene(scene: String, list: List<OffLineMode>) {
        if (list.isEmpty()) {
            return
        }
        sceneModes[scene] = list
        OfflineLogger.info("$scene is registered, mode(${list.joinToString { it.name }})")
    }

    fun removeFinishedTasks() {
        // TaskProcess.hasUnfinishedSchedules() is true while any schedule is unfinished, so this
        // drops processes whose schedules have all finished or that hold none.
        val iter = processes.iterator()
        while (iter.hasNext()) {
            val process = iter.next()
            if (process.hasUnfinishedSchedules().not()) {
                OfflineLogger.error("task ${process.tag} is removed form cache!! System Gc")
                iter.remove()
            }
        }
    }

    fun submitProcess(
        tag: String,
        needUpdate: Boolean,
        map: Map<String, OfflineData>? = null
    ) {
        if (!hasScene(tag)) {
            // Pending callbacks for an unknown tag are discarded and never called.
            pendingCallbacks.remove(tag)
            OfflineLogger.info("$tag is not registered, give up all logic")
            return
        }
        // A process stays in the queue until removeFinishedTasks finds nothing unfinished left in
        // it.
        if (isProcessing(tag)) {
            OfflineLogger.error("$tag is processing, Don't resubmit")
            return
        }

        val modes = sceneModes[tag] ?: emptyList()
        val requests = modes.map {
            newModeRequest(context, it, needUpdate, map?.get(it.key))
        }.associateBy {
            it.buildQuery()
        }.toMutableMap()
        val sharedPool = ScheduleRegistry(requests)
        // Every held process offers its started, unfinished schedules, and the registry keeps
        // those whose query this tag also needs.
        processes.forEach {
            sharedPool.registerSchedules(it.activeSchedules)
        }
        //没有后，新建一个process
        val process = TaskProcess(this, tag, sharedPool)

        OfflineLogger.error("submit a process, tag = $tag")
        processes.add(process)
        val callbacks = pendingCallbacks.remove(tag)
        process.start(callbacks)
    }
}
