/*
 * For each start-stop token, schedules a runnable that stops that token's work after a delay (90
 * minutes by default). cancel removes the pending runnable and cancels it with the scheduler. The
 * lock guards only the map, and scheduler calls happen outside it.
 */
package work.scheduling

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher

import java.util.concurrent.TimeUnit

class DelayedWorkTracker @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90L)
) {

    private val lock = Any()
    private val runnables = mutableMapOf<StartStopToken, Runnable>()

    fun cancel(token: StartStopToken) {
        // The runnable is taken from the map under the lock, but it is cancelled after the lock is
        // released.
        val runnable = synchronized(lock) { runnables.remove(token) }
        runnable?.let(runnableScheduler::cancel)
    }

    fun schedule(token: StartStopToken) {
        val runnable = Runnable { launchNow(token) }
        // Scheduling the same token twice replaces its map entry, so cancel reaches only the
        // latest runnable.
        synchronized(lock) { runnables[token] = runnable }
        runnableScheduler.scheduleWithDelay(delayMillis, runnable)
    }

    // Stops the tracked work once the delay has elapsed (stop reason 3).
    private fun launchNow(token: StartStopToken) {
        launcher.stopWorkWithReason(token, 3)
    }
}
