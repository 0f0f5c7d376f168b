/*
 * Holds the KYC chain until enum type data has been loaded through EnumTypesHelper, and passes
 * Unit on as a success.
 */
package com.briretia.paylater.moudle.kyc.task

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.FetchEnumTypesStatus
import timber.log.Timber
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FetchEnumTypesTask(private val enumTypesHelper: EnumTypesHelper) : KycTask {
    override suspend fun execute(
        input: Any?,
        context: TaskContext
    ): Result2 {
        return fetchEnumTypes(input as List<CreditApplicationModule?>?, context)
    }

    suspend fun fetchEnumTypes(
        input: List<CreditApplicationModule?>?,
        context: TaskContext
    ): Result2 {
        Timber.tag("TaskChain").d("ITask:${getTaskName()} execute input.size=${input?.size}")

        // Resumes either when the callback reports SUCCESS or at once when no request was made;
        // any other status leaves the coroutine suspended until it is cancelled. The isActive
        // checks stop a second resume.
        suspendCancellableCoroutine<Unit> { res ->
            val isRequested = enumTypesHelper.fetchEnumTypesIfNeeded(arrayOf(input)) {
                when (it) {
                    FetchEnumTypesStatus.SUCCESS -> if (res.isActive) res.resume(Unit)
                    else -> {}
                }
            }

            if (!isRequested) {
                if (res.isActive) res.resume(Unit)
            }
        }

        return Result2.Success2(Unit)
    }
}
