/*
 * Immutable data class grouping a debugger session's status with its log level, start and end
 * times, workspace, environment, device and unique ids and time zone, all held as strings except
 * the status.
 */
package debugger

import com.moengage.sdk.debugger.internal.model.DebuggerStatus

internal data class DebuggerInfo(
    val subject: String,
    val debuggerStatus: DebuggerStatus,
    val logLevel: String,
    val startTime: String,
    val endTime: String,
    val workspaceId: String,
    val environment: String,
    val deviceId: String,
    val uniqueId: String,
    val timeZone: String
)
