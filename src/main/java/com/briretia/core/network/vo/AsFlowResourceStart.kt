/*
 * Emits a single loading Resource, passing null for both arguments.
 */
package com.briretia.core.network.vo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit [Resource.loading].
 */
public suspend fun FlowCollector<Resource<Any>>.emitLoading() {
    emit(Resource.loading(null, null))
}
