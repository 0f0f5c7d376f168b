/*
 * Loads one order's details and publishes them through LiveData. A caller sets orderId, then calls
 * fetchOrderDetail, which launches a coroutine in viewModelScope and collects the repository
 * result. That result is posted as a pair: the order with an empty message on success, or a null
 * order with the error text on failure.
 */
package com.briretia.paylater.moudle.order.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.Order
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.order.data.OrderRepo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OrderDetailsViewModel(
    private val orderRepo: OrderRepo,
    globalConfigUtil: GlobalConfigUtil
) : BaseViewModel() {

    val orderDetailLiveData =
        MutableLiveData<Pair<Order?, String?/*error msg*/>>()

    /**
     * Set this before fetchOrderDetail; it is passed to the repository unchanged, so the default
     * empty id is sent as is.
     */
    var orderId = ""

    fun fetchOrderDetail() {
        viewModelScope.launch {
            // collect() is required here, because the onSuccess and onError callbacks only run
            // while the flow is collected.
            orderRepo.orderDetails(orderId).asFlowResource()
                .onSuccess {
                    orderDetailLiveData.postValue(Pair(it, ""))
                }
                .onError { _, _, msg ->
                    orderDetailLiveData.postValue(Pair(null, msg))
                }.collect()
        }
    }

}
