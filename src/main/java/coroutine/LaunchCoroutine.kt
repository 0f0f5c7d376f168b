package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts block in a scope of its own on the IO dispatcher, for callers outside any scope (e.g. inside
 * suspendCoroutine). Written from CardCashRequestApiTask, its one caller.
 */
fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(Dispatchers.IO).launch(block = block)
