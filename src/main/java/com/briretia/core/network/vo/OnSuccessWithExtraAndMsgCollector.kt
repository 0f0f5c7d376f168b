package com.briretia.core.network.vo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class OnSuccessWithExtraAndMsgCollector(
    private val downstream: FlowCollector<Resource<Any?>>,
    private val action: suspend (Any?, Any?, String?) -> Unit,
) : FlowCollector<Resource<Any?>> {

    // Runs the action on the main thread for successful values, then passes every value on.
    override suspend fun emit(value: Resource<Any?>) {
        if (value.status == Status.SUCCESS) {
            withContext(Dispatchers.Main) {
                // The action gets data, extra and message, and must return before the value is
                // forwarded.
                action.invoke(value.data, value.extra, value.message)
            }
        }
        downstream.emit(value)
    }

}
