/*
 * Returns a cold flow that calls saveAddress with the request and emits its single response.
 * Nothing is sent until the flow is collected.
 */
package com.briretia.paylater.moudle.address.data

import com.briretia.commonbiz.network.AddressReq
import com.briretia.commonbiz.network.ApiService
import kotlinx.coroutines.flow.flow
import app.network2.ApiFactory

class EditAddressRepo(
    private val apiFactory: ApiFactory,
) {
    fun saveAddress(address: AddressReq) = flow {
        val api = apiFactory.getService(ApiService::class.java)
        emit(api.saveAddress(address))
    }
}
