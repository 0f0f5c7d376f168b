package com.briretia.core.network.vo

import be.FlowErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes each upstream value through OnInterceptCollector; invoke suspends until the upstream flow
 * completes.
 */
class OnInterceptTransform(
    private val thisTransform: Flow<Resource<Any?>>,
    private val action: FlowErrorHandler,
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) =
        thisTransform.collect(OnInterceptCollector(collector, action))
}
