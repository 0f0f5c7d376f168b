/*
 * Exposes bank-account API calls as flows that each emit one response: binding an account,
 * fetching a binding result by id, and listing banks.
 */
package com.briretia.payment.bind.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.BindBankAccountReq
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow

class BindBankAccountRepo(
    private val apiFactory: ApiFactory
) {

    /**
     * The service lookup and the request run inside the flow builder, so every collection repeats
     * both.
     */
    fun bindBankAccount(bindBankAccountReq: BindBankAccountReq) = flow {
        val bindCardAPI = apiFactory.getService(ApiService::class.java)
        emit(bindCardAPI.bindBankAccount(bindBankAccountReq))
    }

    fun fetchBindAccountResult(bindAccountId: String) = flow {
        val bindCardAPI = apiFactory.getService(ApiService::class.java)
        emit(bindCardAPI.getBankBindingResult(bindAccountId))
    }

    // The service is resolved when this is called, not when the flow is collected
    fun fetchBankList() = apiFactory.getService(ApiService::class.java)::getBankList.asFlow()
}
