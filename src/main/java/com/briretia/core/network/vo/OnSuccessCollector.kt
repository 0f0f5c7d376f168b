package com.briretia.core.network.vo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class OnSuccessCollector(
    private val downstream: FlowCollector<Resource<Any?>>,
    private val action: suspend (Any?) -> Unit,
) : FlowCollector<Resource<Any?>> {
    // Runs the action with the data on the main thread for successful values, then passes every value on.
    override suspend fun emit(value: Resource<Any?>) {
        if (value.status == Status.SUCCESS) {
            withContext(Dispatchers.Main) {
                // The action gets only value.data; downstream receives the whole Resource once the
                // action has returned.
                action.invoke(value.data)
            }
        }
        downstream.emit(value)
    }

}
