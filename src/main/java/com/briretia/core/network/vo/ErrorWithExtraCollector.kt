/*
 * Like ErrorCollector, but the action also receives the failed resource's extra; it runs on
 * Dispatchers.Main and completes before the resource is forwarded.
 */
package com.briretia.core.network.vo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * @param action 网络请求异常处理with extra
 */
class ErrorWithExtraCollector(
    private val collector: FlowCollector<Resource<Any>>,
    private val action: suspend (Throwable, String?, String?, Any?) -> Unit
) : FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {
        if (value.status == Status.FAILED) {
            withContext(Dispatchers.Main) {
                action.invoke(value.throwable!!, value.code, value.message, value.extra)
            }
        }
        // Every status is forwarded, failed or not.
        collector.emit(value)
    }
}
