/*
 * Runs the tasks in list order with one shared context, passing each success's data to the next
 * task.
 */
package com.briretia.paylater.moudle.kyc.task

class TaskChain(private val tasks: List<KycTask>, private val context: TaskContext) {

    suspend fun proceed(input: Any?): Result2 {
        var currentInput = input
        for (task in tasks) {
            val result = task.execute(currentInput, context)
            when (result) {
                is Result2.Success2 -> currentInput = result.data
                is Result2.Failure -> return result
            }
        }
        // With no tasks, the original input is returned as a success.
        return Result2.Success2(currentInput)
    }
}
