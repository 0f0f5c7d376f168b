/*
 * Sits between a Resource flow and its downstream collector. onCheckIntegrity installs it with
 * through, using unchecked casts to the Any-typed collector.
 */
package com.briretia.core.network.vo

import com.briretia.core.env.AtomeEnvironment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports the outcome of each [Resource] to [AtomeEnvironment] before passing it on.
 */
class CheckIntegrityCollector(private val collector: FlowCollector<Resource<Any>>)
    : FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {
        // Only FAILED and SUCCESS report, and any other status passes on unreported.
        if (value.status == Status.FAILED) {
            AtomeEnvironment.handleAttestationResult(value.code, value.message)
        } else if (value.status == Status.SUCCESS) {
            AtomeEnvironment.handleAttestationResult("SUCCESS")
        }
        // Forwarding happens after reporting, for every status.
        collector.emit(value)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Flow<Resource<T>>.onCheckIntegrity(): Flow<Resource<T>> =
    through { CheckIntegrityCollector(it as FlowCollector<Resource<Any>>) as FlowCollector<Resource<Any?>> }
