package com.briretia.core.network.vo

import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retry
import java.io.IOException

/**
 * asFlowResource, with the request sent again on a network failure (IOException), up to the country's
 * getMaxRetryCount() times; server answers are not retried. Written from MyInfoAuthUseCase, its caller.
 */
fun <T> Flow<ApiResponse<T>>.withRetry(): Flow<Resource<T>> =
    retry(BridgeConfig.getInstance().country.getMaxRetryCount().toLong()) { it is IOException }
        .asFlowResource()
