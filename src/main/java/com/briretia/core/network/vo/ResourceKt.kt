package com.briretia.core.network.vo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext

// Runs the action on the main thread for successful resources, then passes every value on unchanged.
internal fun Flow<Resource<Any>>.onSuccessWithMsg(action: suspend (Any?, String?, String?) -> Unit): Flow<Resource<Any>> {
    return transform { value ->
        if (value.status == Status.SUCCESS) {
            // Emit waits until the main-thread callback returns, so a slow callback holds back
            // later values.
            withContext(Dispatchers.Main) {
                action.invoke(value.data, value.code, value.message)
            }
        }
        // Every status is still emitted, so collectors also see failures.
        return@transform emit(value)
    }
}

/**
 * Like onSuccessWithMsg, but the callback gets extra instead of code.
 */
internal fun Flow<Resource<Any>>.onSuccessWithExtraAndMsg(action: suspend (Any?, Any?, String?) -> Unit): Flow<Resource<Any>> {
    return transform { value ->
        if (value.status == Status.SUCCESS) {
            withContext(Dispatchers.Main) {
                action.invoke(value.data, value.extra, value.message)
            }
        }
        return@transform emit(value)
    }
}

/**
 * Callback arguments come in order: data, code, message, extra.
 */
internal fun Flow<Resource<Any>>.onSuccessWithFullInfo(action: suspend (Any?, String?, String?, Any?) -> Unit): Flow<Resource<Any>> {
    return transform { value ->
        if (value.status == Status.SUCCESS) {
            withContext(Dispatchers.Main) {
                action.invoke(value.data, value.code, value.message, value.extra)
            }
        }
        return@transform emit(value)
    }
}
