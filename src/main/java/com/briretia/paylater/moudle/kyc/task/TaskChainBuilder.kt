/*
 * Each withTask call returns a new builder typed by the added task's output, so the types of
 * adjacent tasks must match.
 */
package com.briretia.paylater.moudle.kyc.task

// —— 构建器：支持分步构建 ——
class TaskChainBuilder<O>(
    private val tasks: List<ITask<*, *>> = emptyList()
) {
    fun <N> withTask(task: ITask<O, N>): TaskChainBuilder<N> =
        TaskChainBuilder(tasks + task)

    fun build(context: TaskContext): TaskChain =
        TaskChain(tasks, context)

    companion object {
        fun create() = TaskChainBuilder<Nothing>()
    }
}
