/*
 * Runs a side task in the middle of a chain: inputProvider adapts the current value for it.
 */
package com.briretia.paylater.moudle.kyc.task

// 执行被包装的任务并忽略其结果，原样传递输入
class PeekTaskWrapper<T>(
    private val task: KycTask, private val inputProvider: (T) -> Any?
) : ITask<T, T> {

    override suspend fun execute(input: Any?, context: TaskContext): Result2 {
        return try {
            @Suppress("UNCHECKED_CAST")
            task.execute(inputProvider(input as T), context)
            Result2.Success2(input)
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

}
