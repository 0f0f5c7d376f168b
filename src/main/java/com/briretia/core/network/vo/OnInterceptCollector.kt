package com.briretia.core.network.vo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class OnInterceptCollector(
    private val downstream: FlowCollector<Resource<Any?>>,
    private val action: suspend (Throwable?, String?, String?) -> Unit,
) : FlowCollector<Resource<Any?>> {

    // Runs the action on the main thread for intercepted values, then passes every value on.
    override suspend fun emit(value: Resource<Any?>) {
        if (value.status == Status.INTERCEPT) {
            withContext(Dispatchers.Main) {
                action.invoke(value.throwable, value.code, value.message)
            }
        }
        // The value is forwarded only after the main-thread action returns; if the action throws,
        // the value never reaches downstream.
        downstream.emit(value)
    }

}
