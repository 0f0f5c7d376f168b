/*
 * Exposes bills and orders requests as flows that each emit one API response.
 */
package com.briretia.paylater.moudle.main.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import kotlinx.coroutines.flow.flow

class BillsRepo(private val apiFactory: ApiFactory) {

    private fun createApis() = apiFactory.getService(ApiService::class.java) as ApiService

    /**
     * Cold flow: the call runs anew on every collection, not when this method is called.
     */
    fun fetchBills() = flow { emit(createApis().getConsolidatedBillsHome()) }

    fun fetchOrders() = flow { emit(createApis().getOrders()) }
}
