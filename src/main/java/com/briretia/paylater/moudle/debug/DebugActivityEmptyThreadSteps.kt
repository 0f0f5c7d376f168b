package com.briretia.paylater.moudle.debug

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the first step on the main thread, the work for the given level and source in the background, then the last step on the main thread again.
suspend fun debugActivityInitViewBinding15_1(
    level: Int,
    source: String,
) {
    withContext(Dispatchers.Main) {
        debugActivityInitViewBinding15_1_1()
    }
    // Each withContext suspends until its block returns, so the three steps never overlap and
    // always run in this order.
    withContext(Dispatchers.Default) {
        debugActivityInitViewBinding15_1_2(level, source)
    }
    withContext(Dispatchers.Main) {
        debugActivityInitViewBinding15_1_3()
    }
}

suspend fun debugActivityInitViewBinding15_1_1() {
}

suspend fun debugActivityInitViewBinding15_1_2(
    level: Int,
    source: String,
) {
}

suspend fun debugActivityInitViewBinding15_1_3() {
}
