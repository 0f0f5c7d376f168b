/*
 * Builds network requests for the contract display, resolving the API service from the factory for
 * each request.
 */
package com.briretia.paylater.moudle.contract.module

import com.briretia.commonbiz.network.ApiService
import kotlinx.coroutines.flow.flow
import app.network2.ApiFactory

class ContractRepo(private val api: ApiFactory) {

    private fun createContractService() = api.getService(ApiService::class.java)

    /**
     * The flow is cold, so each collection resolves the service again, makes one request for the
     * location and emits its single response.
     */
    fun observeContractDisplay(location: String) = flow {
        emit(createContractService().getContractDisplay(location))
    }

}
