package com.briretia.core.network.vo

import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import network.mapping.toResource

/**
 * A [FlowCollector] which collects a flow of [ApiResponse] type and emit a flow of [Resource] type.
 */
internal class ApiResponseCollector(private val collector: FlowCollector<Resource<Any>>) : FlowCollector<ApiResponse<Any>> {

    override suspend fun emit(value: ApiResponse<Any>) {
        emitResource(value)
    }

    @Suppress("UNCHECKED_CAST")
    public suspend fun emitResource(value: ApiResponse<Any>) {
        // Each ApiResponse becomes exactly one Resource, mapped by ResponseMapper.
        collector.emit(value.toResource() as Resource<Any>)
    }
}
