/*
 * Suspends a coroutine until a Play services Task finishes, returning its result, throwing its
 * exception, or cancelling when the task was cancelled.
 */
package tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T {
    return awaitTask()
}

private suspend fun <T> Task<T>.awaitTask(
    source: CancellationTokenSource? = null
): T {
    // A task already complete is answered at once without registering a listener.
    if (isComplete) {
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }

    // Otherwise the listener resumes the coroutine on completionExecutor; if a token source is
    // given, cancelling the coroutine cancels it too, which await never does since it passes none.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(Executors.completionExecutor, OnCompleteListener {
            val e = it.exception
            if (e == null) {
                @Suppress("UNCHECKED_CAST")
                if (it.isCanceled) cont.cancel() else cont.resume(it.result as T)
            } else {
                cont.resumeWithException(e)
            }
        })

        if (source != null) cont.invokeOnCancellation {
            source.cancel()
        }
    }
}
