package com.briretia.paylater.moudle.kyc.task

// —— 构建器：支持分步构建 ——
class TaskChainBuilder(
    private val tasks: List<ITask<*, *>> = emptyList()
) {
    /**
     * Returns a new builder and leaves this one unchanged, so prefixes can be reused.
     */
    fun withTask(task: ITask<*, *>): TaskChainBuilder =
        TaskChainBuilder(tasks + task)

    @Suppress("UNCHECKED_CAST")
    fun build(context: TaskContext): TaskChain =
        TaskChain(tasks as List<ITask<Any?, Any?>>, context)

    companion object {
        fun empty() = TaskChainBuilder()
    }
}
