package com.briretia.core.network.vo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class OnRunningCollector(
    private val downstream: FlowCollector<Resource<Any?>>,
    private val action: suspend () -> Unit,
) : FlowCollector<Resource<Any?>> {

    // Runs the action on the main thread for running values, then passes every value on.
    override suspend fun emit(value: Resource<Any?>) {
        if (value.status == Status.RUNNING) {
            withContext(Dispatchers.Main) {
                action.invoke()
            }
        }
        // Emission waits for the action on Main; an exception from the action keeps the value from
        // reaching downstream.
        downstream.emit(value)
    }
}
