/*
 * Runs each submitted Runnable at once on the calling thread, without queueing it.
 */
package com.stripe.attestation

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {
    override fun execute(r: Runnable) = r.run()
}
