/*
 * Pairs the requests a new process needs, keyed by id, with unfinished schedules from earlier
 * processes that it may reuse under the same key.
 */
package com.briretia.offlinepackage.work

import com.briretia.offlinepackage.context.OfflineRequestConfig
import com.briretia.offlinepackage.context.WorkFlowSchedule

class ScheduleRegistry(val entryRequests: MutableMap<String, OfflineRequestConfig>) {

    private val activeSchedules = mutableMapOf<String, WorkFlowSchedule>()

    fun clear() {
        entryRequests.clear()
        activeSchedules.clear()
    }

    fun registerSchedules(tasks: List<WorkFlowSchedule>) {
        tasks.forEach {
            val key = it.getRequestName()
            // Keeps only unfinished schedules whose name is a wanted key, and a later duplicate
            // name replaces an earlier one.
            if (!entryRequests.containsKey(key) || it.isFinished()) {
                return@forEach
            }
            activeSchedules[it.getRequestName()] = it
        }
    }

    fun getSchedule(id: String): WorkFlowSchedule? {
        // Checked again here, because a schedule may finish after it was registered.
        return activeSchedules[id]?.run {
            if (this.isFinished()) {
                null
            } else {
                this
            }
        }
    }
}
