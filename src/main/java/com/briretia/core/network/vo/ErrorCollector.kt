/*
 * Runs a failure callback on the main dispatcher for each FAILED resource, then forwards every
 * resource unchanged to the wrapped collector.
 */
package com.briretia.core.network.vo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * @param action 网络请求异常处理
 */
class ErrorCollector(
    private val collector: FlowCollector<Resource<Any>>,
    private val action: suspend (Throwable, String?, String?) -> Unit
) : FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {
        if (value.status == Status.FAILED) {
            // The action runs and finishes on Dispatchers.Main before forwarding, so downstream
            // sees the failure afterwards.
            withContext(Dispatchers.Main) {
                // A failed resource always carries its throwable (Resource.failed).
                action.invoke(value.throwable!!, value.code, value.message)
            }
        }
        collector.emit(value)
    }
}
