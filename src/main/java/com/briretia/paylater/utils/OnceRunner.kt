/*
 * Runs only the first callback given to it.
 */
package com.briretia.paylater.utils

class OnceRunner {
    private var executed: Boolean = false

    fun runOnce(callback: () -> Unit) {
        if (!executed) {
            callback()
            // Set after the call, so a throwing callback runs again next time.
            executed = true
        }
    }
}
