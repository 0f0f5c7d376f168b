/*
 * Counts down from 60 to 0 once per second off the main thread, publishing each value to the
 * shared countdown flow in LoginTimerUtils.
 */
package com.briretia.paylater.moudle.login.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun CoroutineScope.startOTPCountDownTimer() {
    flow {
        for (i in 60 downTo 0) {
            // The delay comes before each emit, so 60 appears after one second and 0 after
            // sixty-one seconds.
            delay(1000)
            emit(i)
        }
    }.flowOn(Dispatchers.Default).collect {
        LoginTimerUtils.getCountdownFlow().value = it
    }
}
