package app.worker

import com.briretia.paylater.work.WorkData

/**
 * A worker failed for good: WorkerManager ends the chain with the reason under "failure_msg".
 */
class FailureResult @JvmOverloads constructor(private val data: WorkData = WorkData.EMPTY) : WorkerProvider() {
    override fun getWorker(): WorkData = data

    override fun toString(): String = "FailureResult($data)"
}
