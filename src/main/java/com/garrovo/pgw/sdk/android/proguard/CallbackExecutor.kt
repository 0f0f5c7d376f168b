/*
 * Queues each command on the main looper, so it runs later even when execute is called on the main
 * thread.
 */
package com.garrovo.pgw.sdk.android.proguard

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs callbacks on Android's main thread. */
class CallbackExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
