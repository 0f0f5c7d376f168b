package com.briretia.core.network.vo

import be.FlowErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class OnSuccessWithExtraAndMsgCollector(
    private val downstream: FlowCollector<Resource<Any?>>,
    private val action: FlowErrorHandler,
) : FlowCollector<Resource<Any?>> {

    // Runs the action on the main thread for successful values, then passes every value on.
    override suspend fun emit(value: Resource<Any?>) {
        if (value.status == Status.SUCCESS) {
            withContext(Dispatchers.Main) {
                // The same FlowErrorHandler type fires here on SUCCESS rather than INTERCEPT, and
                // must return before the value is forwarded.
                invokeSuccessWithExtraAndMsg(action, value)
            }
        }
        downstream.emit(value)
    }

}
