package workresult

import com.briretia.paylater.work.WorkData

/**
 * The state WorkerManager publishes per work key: status is "idle", "working", "success" or
 * "failure", event what led to it, outputData the last worker's data and message a failure's reason.
 */
data class WorkStatus(
    val status: String = "idle",
    val event: String? = null,
    val outputData: WorkData = WorkData.EMPTY,
    val message: String? = null,
)
