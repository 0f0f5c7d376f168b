/*
 * Lets a resource flow trigger the intercept action on intercepted values while still passing
 * every value on.
 */
package com.briretia.core.network.vo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnInterceptTransform(
    private val thisTransform: Flow<Resource<Any?>>,
    private val action: suspend (Throwable?, String?, String?) -> Unit,
) {

    /**
     * Each call collects the wrapped flow anew, so nothing runs before invoke.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) =
        thisTransform.collect(OnInterceptCollector(collector, action))
}
