/*
 * Holds view state for a payment loading screen: viewType is public and starts at the loading
 * helper's LOADING type. loadResult is the private writable source, and viewState is the same
 * object typed as read-only LiveData.
 */
package com.briretia.paylater.moudle.payment.overdue.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.paylater.moudle.payment.repo.PaymentRepo
import com.dylanc.loadinghelper.ViewType

class PaymentLoadingViewModel(private val paymentRepo: PaymentRepo, private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val loadResult = MutableLiveData<Any>()
    private val viewState: LiveData<Any> = loadResult
    val viewType = MutableLiveData(ViewType.LOADING)
}
