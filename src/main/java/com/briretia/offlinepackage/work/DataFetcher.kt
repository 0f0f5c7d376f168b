/*
 * Lets callers share one remote fetch. While the remembered schedule has started and its config
 * has not finished, a new caller's collector joins it. Otherwise a fresh schedule starts and is
 * remembered through a soft reference until it reports back.
 */
package com.briretia.offlinepackage.work

import com.briretia.offlinepackage.context.OfflineRequestConfig
import com.briretia.offlinepackage.context.WorkFlowSchedule
import java.lang.ref.Reference
import java.lang.ref.SoftReference
import offline.OfflineDataCollector

// Joins a schedule that is still running instead of starting a second fetch.
internal object DataFetcher {
    /**
     * Soft, so the garbage collector may drop the schedule, which then counts as absent and causes
     * a new fetch.
     */
    private var scheduleRef: Reference<WorkFlowSchedule?>? = null
    fun fetch(request: OfflineRequestConfig, dataPan: OfflineDataCollector) {
        val schedule = scheduleRef?.get()
        if (schedule != null && schedule.isStarted && !schedule.isConfigFinished) {
            schedule.addCallback(dataPan)
        } else {
            val mSchedule = WorkFlowSchedule(request).apply {
                addCallback(dataPan)
                // Added after the caller's collector; clearing the reference here makes the next
                // fetch start a new schedule.
                addCallback(OfflineDataCollector {
                    scheduleRef = null
                })
                start()
            }
            scheduleRef = SoftReference(mSchedule)
        }
    }
}
