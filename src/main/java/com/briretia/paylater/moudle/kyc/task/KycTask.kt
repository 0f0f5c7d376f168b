/*
 * One step of a chain: it takes the previous step's output and returns a Result2.
 */
package com.briretia.paylater.moudle.kyc.task

interface KycTask {
    suspend fun execute(input: Any?, context: TaskContext): Result2

    /**
     * Uses the runtime class, so each implementation reports its own name.
     */
    fun getTaskName(): String = javaClass.simpleName
}
