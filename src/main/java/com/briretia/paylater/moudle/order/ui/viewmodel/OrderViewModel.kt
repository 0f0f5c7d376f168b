/*
 * Holds an order repository and a private state holder, and exposes only an email value, which
 * starts as an empty string.
 */
package com.briretia.paylater.moudle.order.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.paylater.moudle.order.data.OrderRepo

class OrderViewModel(
    private val orderRepo: OrderRepo,
    globalConfigUtil: GlobalConfigUtil
) : BaseViewModel() {
    private val state = MutableLiveData<Any>()

    private var email: String = ""

    fun getEmail() = email
}
