/*
 * Describes one sync: its interval, type, trigger point, and extras, which are empty by default.
 */
package batching

import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint

data class SyncMeta(val syncInterval: Long, val syncType: String, val triggerPoint: ReportSyncTriggerPoint, val extras: Map<String, Any> = emptyMap())
