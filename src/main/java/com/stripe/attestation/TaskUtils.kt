package com.stripe.attestation

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the task completes and returns it. Cancelling the coroutine cancels [source].
 */
internal suspend fun <T> Task<T>.awaitTask(
    source: CancellationTokenSource? = null,
): Task<T> = if (isComplete) this else {
    // Reached only for pending tasks; the coroutine resumes with the task itself, not its result.
    suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor, cont::resume)
        // Without a source, cancelling the coroutine stops the wait but leaves the task running.
        source?.let { tokenSource -> cont.invokeOnCancellation { tokenSource.cancel() } }
    }
}

/**
 * Converts a completed [Task] to a [Result].
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Task<T>.toResult(): Result<T> = when {
    isSuccessful -> Result.success(result as T)
    // Checked only after success fails, so a cancelled task maps to CancellationException.
    isCanceled -> Result.failure(CancellationException("Task was canceled"))
    else -> Result.failure(exception ?: Exception("Unknown error occurred"))
}
