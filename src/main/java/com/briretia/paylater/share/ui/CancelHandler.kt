/*
 * Cancels the given coroutine job whenever invoked, ignoring the cause.
 */
package com.briretia.paylater.share.ui

import kotlinx.coroutines.Job

internal class CancelHandler(
    private val job: Job,
) : (Throwable?) -> Unit {

    override operator fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
