package app.worker

import com.briretia.paylater.work.WorkData

/**
 * A worker asks to run again: WorkerManager retries it by its retry policy, then fails the chain.
 */
class RetryResult @JvmOverloads constructor(private val data: WorkData = WorkData.EMPTY) : WorkerProvider() {
    override fun getWorker(): WorkData = data

    override fun toString(): String = "RetryResult($data)"
}
