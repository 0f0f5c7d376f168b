package com.briretia.core.network.vo

import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import network.mapping.ResponseMapper

/**
 * A [FlowCollector] which collects a flow of [ApiResponse] type and emit a flow of [Resource] type.
 */
internal class ApiResponseCollector(private val collector: FlowCollector<Resource<Any>>) : FlowCollector<ApiResponse> {

    override suspend fun emit(value: ApiResponse) {
        emitResource(value)
    }

    public suspend fun emitResource(value: ApiResponse) {
        // Each ApiResponse becomes exactly one Resource, mapped by ResponseMapper.
        collector.emit(ResponseMapper.toResource(value))
    }
}
