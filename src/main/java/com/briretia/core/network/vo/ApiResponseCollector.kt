package com.briretia.core.network.vo

import com.briretia.core.network.data.ApiEmptyResponse
import com.briretia.core.network.data.ApiErrorResponse
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.data.ApiSuccessResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] which collects a flow of [ApiResponse] type and emit a flow of [Resource] type.
 */
internal class ApiResponseCollector(private val collector: FlowCollector<Resource<Any>>) : FlowCollector<ApiResponse<Any>> {

    override suspend fun emit(value: ApiResponse<Any>) {
        emitResource(value)
    }

    public suspend fun emitResource(value: ApiResponse<Any>) {
        // Each ApiResponse becomes exactly one Resource: success with its data, an empty response as
        // success with null data, an error response as failed with its throwable.
        collector.emit(
            when (value) {
                is ApiSuccessResponse -> Resource.success(value.data, value.extra, value.message, value.code)
                is ApiEmptyResponse -> Resource.success(null, value.extra)
                is ApiErrorResponse -> Resource.failed(value.throwable, value.message, null, value.extra, value.code)
                else -> Resource.failed(RuntimeException("Unknown Error"), value.message, null, value.extra)
            }
        )
    }
}
