/*
 * Converts each raw matrix row into CreditApplicationModule values and keeps only the rows that
 * contain the input's current module, returning them as Success2. Because the untyped input is
 * cast, any other input type throws ClassCastException.
 */
package com.briretia.paylater.moudle.kyc.task

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.paylater.moudle.kyc.ModuleMapConverter
import timber.log.Timber

class TaskStepImpl : ITask<SplitModuleMatrixInput, List<List<CreditApplicationModule>>> {
    override suspend fun execute(
        input: Any?,
        context: TaskContext
    ): Result2 {
        input as SplitModuleMatrixInput
        Timber.tag("TaskChain").d("ITask:${getTaskName()} execute")
        return Result2.Success2(input.rawMatrix.map { row ->
            row.map { ModuleMapConverter.toCreditApplicationModule(it) }
        }.filter { row -> row.any { module -> module == input.currentModule } })
    }
}
