package com.briretia.paylater.moudle.main.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.Apis
import kotlinx.coroutines.flow.flow

class BillsRepo(private val apiFactory: ApiFactory) {

    private fun createApis() = apiFactory.getService(Apis::class.java) as Apis

    /**
     * Cold flow: each collection looks up the service and sends a fresh request.
     */
    fun fetchBills() = flow { emit(createApis().getConsolidatedBillsHome()) }

    fun fetchOrders() = flow { emit(createApis().getOrders()) }
}
