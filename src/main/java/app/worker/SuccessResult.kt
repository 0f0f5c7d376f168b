package app.worker

import com.briretia.paylater.work.WorkData

/**
 * A worker finished: WorkerManager hands its data on to the next worker of the chain, or publishes
 * it as the chain's final status.
 */
class SuccessResult @JvmOverloads constructor(private val data: WorkData = WorkData.EMPTY) : WorkerProvider() {
    override fun getWorker(): WorkData = data

    override fun toString(): String = "SuccessResult($data)"
}
