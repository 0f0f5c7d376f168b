package com.briretia.paylater.moudle.debug

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the first step on the main thread, the work for the given level and source in the background, then the last step on the main thread again.
suspend fun runEmptyThreadSteps(
    level: Int,
    source: String,
) {
    withContext(Dispatchers.Main) {
        emptyFirstMainStep()
    }
    // Each withContext suspends until its block returns, so the three steps never overlap and
    // always run in this order.
    withContext(Dispatchers.Default) {
        emptyBackgroundStep(level, source)
    }
    withContext(Dispatchers.Main) {
        emptyLastMainStep()
    }
}

suspend fun emptyFirstMainStep() {
}

suspend fun emptyBackgroundStep(
    level: Int,
    source: String,
) {
}

suspend fun emptyLastMainStep() {
}
