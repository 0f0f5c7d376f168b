/*
 * Task outcome: any success data, or a throwable with optional context.
 */
package com.briretia.paylater.moudle.kyc.task

sealed class Result2 {
    data class Success2(val data: Any?) : Result2()
    data class Failure(
        val throwable: Throwable,
        val context: TaskContext? = null
    ) : Result2()
}
