package com.briretia.paylater.moudle.kyc.task

import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.FetchEnumTypesStatus
import timber.log.Timber
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FetchEnumTypesTask(private val enumTypesHelper: EnumTypesHelper) : KycTask {
    override suspend fun execute(
        input: Any?,
        context: TaskContext
    ): Any {
        // The cast to a nullable list means a null input passes through to the helper.
        return fetchEnumTypes(input as List<PageData>?, context)
    }

    suspend fun fetchEnumTypes(
        input: List<PageData>?,
        context: TaskContext
    ): Any {
        Timber.tag("TaskChain").a("ITask:$taskName execute input.size=${input?.size}")

        // Only SUCCESS resumes, so any other status leaves the task suspended until a later
        // success or cancellation.
        suspendCancellableCoroutine<Unit> { res ->
            val isRequested = enumTypesHelper.requestEnumTypes(input) {
                when (it) {
                    // The isActive check avoids resuming twice, which would throw.
                    FetchEnumTypesStatus.SUCCESS -> if (res.isActive) res.resume(Unit)
                    else -> {}
                }
            }

            // When no request was issued, resume at once so the chain continues.
            if (!isRequested) {
                if (res.isActive) res.resume(Unit)
            }
        }

        return Result2.Success2(Unit)
    }
}
