/*
 * Adds bounded retries to offline tasks. tryRetry allows another attempt for socket errors, or for
 * any error that a subclass's shouldRetry accepts, until retryCounter reaches maxRetries. Each
 * granted retry cancels the current request and increments the shared counter, which subclasses
 * pass to Request as requestTimes.
 */
package offline.task

import com.briretia.offlinepackage.OfflineLogger
import com.briretia.offlinepackage.context.TaskAction
import com.briretia.offlinepackage.context.WorkFlowSchedule
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicInteger

abstract class RetryableTask(handler: WorkFlowSchedule) : OfflineTask(handler) {
    val retryCounter = AtomicInteger(0)
    val maxRetries: Int = 3

    /**
     * Subclasses override this to accept extra error types; the default rejects every error that
     * is not a socket error.
     */
    open fun shouldRetry(reason: Throwable, action: TaskAction) : Boolean = false


    fun tryRetry(reason: Throwable?, action: TaskAction) : Boolean {
        // The counter starts at 0 and is checked before it is incremented, so counts 0 to 2 pass.
        // That allows at most three retries.
        val pass = if (retryCounter.get() >= maxRetries) {
            false
        } else if (reason == null) {
            false
        } else
            when(reason) {
                is SocketTimeoutException,
                is SocketException -> true

                else -> shouldRetry(reason, action)
            }
        if (pass) {
            //每次释放上一个请求内容
            cancel()
            val count = retryCounter.incrementAndGet()
            OfflineLogger.debug("Mode[${schedule.mode.name}]:begin retry, counter = $count")
        }
        return pass
    }
}
