package com.briretia.paylater.moudle.kyc.task

import com.briretia.paylater.moudle.kyc.ModuleMapConverter
import timber.log.Timber

class TaskStepImpl : ITask<SplitModuleMatrixInput, Any?> {
    override suspend fun runChain(
        input: SplitModuleMatrixInput,
        context: TaskContext?
    ): Result2 {
        Timber.tag("TaskChain").a("ITask:${getTaskName()} execute")
        // Converts every row, then keeps only rows containing the current module, e.g. rows
        // [[A,B],[C]] with current B give [[A,B]].
        return Result2.Success(input.rawMatrix.map { row ->
            row.map { ModuleMapConverter.toCreditApplicationModule(it) }
        }.filter { row -> row.any { module -> module == input.currentModule } })
    }
}
