package com.garrovo.pgw.sdk.android.proguard

import java.util.ArrayDeque
import java.util.concurrent.Executor

object Executors2 {
    /** Runs the tasks given to it one after another, in order, on the thread that gives one while none runs. */
    class SerialExecutor : Executor {
        private val tasks = ArrayDeque<Runnable>()
        private var running = false

        override fun execute(command: Runnable) {
            synchronized(this) {
                tasks.add(command)
                if (running) return
                running = true
            }
            while (true) {
                val next = synchronized(this) {
                    tasks.poll() ?: run { running = false; null }
                } ?: return
                try {
                    next.run()
                } catch (t: Throwable) {
                    synchronized(this) { running = false }
                    throw t
                }
            }
        }
    }
}
