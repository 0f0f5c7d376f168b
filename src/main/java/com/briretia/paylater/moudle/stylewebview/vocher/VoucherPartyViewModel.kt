/*
 * Tracks one voucher by its transaction id and runs two requests for it: loading its status and
 * marking it used. Callers must set transactionId first, because both methods return without doing
 * anything while it is null. Each repository flow is turned into a resource. Its success or error
 * branch writes LiveData for observers and logs an analytics event keyed by the id.
 */
package com.briretia.paylater.moudle.stylewebview.vocher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.VoucherDetail
import com.briretia.commonbiz.network.VoucherPartyUsedReq
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage

class VoucherPartyViewModel(val repo: VoucherPartyRepo) : BaseViewModel() {

    var transactionId: String? = null

    /**
     * The first value is true on success. The second holds the server message on failure and is
     * null on success.
     */
    val usedResult = MutableLiveData<Pair<Boolean, String?>>()

    /**
     * This falls back to ACTIVE both on error and on a successful but null detail, so observers
     * get a value after every completed load.
     */
    val voucherStatus = MutableLiveData<VoucherDetail.VoucherStatus>()

    fun loadVoucherDetail() {
        // Copying the mutable property into a local val gives the request a stable non-null id.
        val tId = transactionId ?: return
        viewModelScope.launch {
            // The chain only runs when the trailing collect() is called. Because it is launched in
            // viewModelScope, it is cancelled when the ViewModel is cleared.
            repo.voucherDetail(tId)
                .asFlowResource()
                .onSuccess {
                    // For example, a success whose body is null still produces ACTIVE.
                    voucherStatus.value = it?.status ?: VoucherDetail.VoucherStatus.ACTIVE
                    AnalyticsTracker.trackEvent(
                        action = Action.DigitalgoodsDetailRequestResult,
                        params = mapOf(
                            "voucherId" to transactionId
                        ),
                        status = ETStatusMessage(
                            status = StatusMessage.Status.Success
                        )
                    )
                }
                .onError { _, code, message ->
                    voucherStatus.value = VoucherDetail.VoucherStatus.ACTIVE
                    // The failure event also carries the code and message passed to the error
                    // callback.
                    AnalyticsTracker.trackEvent(
                        action = Action.DigitalgoodsDetailRequestResult,
                        params = mapOf(
                            "voucherId" to transactionId
                        ),
                        status = ETStatusMessage(
                            status = StatusMessage.Status.Failure,
                            stateCode = code,
                            message = message
                        )
                    )
                }
                .collect()
        }
    }

    /**
     * onStart runs synchronously before the request is launched, and only when an id is set. A
     * null id skips both the callback and the request.
     */
    fun postVoucherUsed(onStart: Runnable) {
        val tId = transactionId ?: return
        onStart.run()
        viewModelScope.launch {
            repo.postVoucherUsed(VoucherPartyUsedReq(tId))
                .asFlowResource()
                .onSuccess {
                    // The success pair is (true, null). On failure it becomes (false, message).
                    usedResult.value = Pair(true, null)
                    AnalyticsTracker.trackEvent(
                        action = Action.UsedRewardResult,
                        params = mapOf(
                            "voucherId" to transactionId
                        ),
                        status = ETStatusMessage(
                            status = StatusMessage.Status.Success
                        )
                    )
                }
                .onError { _, code, message ->
                    usedResult.value = Pair(false, message)
                    // The event uses the same action as the success branch. Only the status, code
                    // and message differ.
                    AnalyticsTracker.trackEvent(
                        action = Action.UsedRewardResult,
                        params = mapOf(
                            "voucherId" to transactionId
                        ),
                        status = ETStatusMessage(
                            status = StatusMessage.Status.Failure,
                            stateCode = code,
                            message = message
                        )
                    )
                }
                .collect()
        }
    }
}
