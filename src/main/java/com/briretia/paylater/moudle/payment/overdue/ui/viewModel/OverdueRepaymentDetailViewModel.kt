/*
 * Loads the detail of one overdue repayment and exposes it to the screen through two LiveData
 * values. repaymentInfo carries the data, and viewType carries the loading, content or error
 * state. fetchPaymentDetail runs in viewModelScope, so an unfinished request is cancelled when the
 * ViewModel is cleared.
 */
package com.briretia.paylater.moudle.payment.overdue.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.OverdueRepaymentInfo
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.moudle.payment.repo.PaymentRepo
import com.dylanc.loadinghelper.ViewType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class OverdueRepaymentDetailViewModel(
    private val paymentRepo: PaymentRepo,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private val mutableRepaymentInfo = MutableLiveData<OverdueRepaymentInfo>()
    val repaymentInfo: LiveData<OverdueRepaymentInfo> = mutableRepaymentInfo
    /**
     * Starts as LOADING, so the screen shows a loader before fetchPaymentDetail is called.
     */
    val viewType = MutableLiveData<ViewType>(ViewType.LOADING)

    fun fetchPaymentDetail(paymentReferenceId: String) {
        viewModelScope.launch {
            // The callbacks only run because the trailing collect() consumes the flow. Each call
            // launches a separate collection.
            paymentRepo.getOverdueRepaymentDetail(paymentReferenceId).asFlowResource()
                .onSuccess {
                    // CONTENT is set before the data, so viewType observers run just before
                    // repaymentInfo observers see the new value.
                    viewType.value = ViewType.CONTENT
                    mutableRepaymentInfo.value = it
                }
                .onError { t, _, _ ->
                    Timber.e(t)
                    // On error repaymentInfo keeps any earlier value, and only viewType changes.
                    viewType.value = ViewType.ERROR
                }
                .onRunning {
                    viewType.value = ViewType.LOADING
                }
                .collect()
        }
    }
}
