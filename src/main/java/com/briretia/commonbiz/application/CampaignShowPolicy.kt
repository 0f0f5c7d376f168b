package com.briretia.commonbiz.application

import timber.log.Timber

/**
 * The app's handler for uncaught exceptions: it logs the crash and hands it on to the handler that
 * was installed before it, so crash reporting and the system's default handling still run.
 */
class CampaignShowPolicy(
    private val previousHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "uncaught exception on %s", thread.name)
        previousHandler.uncaughtException(thread, throwable)
    }
}
