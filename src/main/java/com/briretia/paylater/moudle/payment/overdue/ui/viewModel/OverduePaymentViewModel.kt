/*
 * Loads the data for overdue repayment. Each value emitted into eventChannel starts a fresh
 * combination of the overdue info request and the "OVERDUE_REPAYMENT" payment method list. For
 * every combined pair, the method list is stored and the first usable method is preselected unless
 * a choice is already held. The resulting primary method is logged, and the overdue info is passed
 * on as a success. Selection state is kept in SavedStateHandle, so it outlives process recreation.
 * paymentMethodId and paymentMethodType read the chosen pair.
 */
package com.briretia.paylater.moudle.payment.overdue.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.OverdueInfo
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodOTC
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.trackEvent
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.PaymentMethodTypes
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.moudle.payment.repo.PaymentRepo
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import proto.ActionOuterClass

class OverduePaymentViewModel(
    private val paymentRepo: PaymentRepo,
    private val userRepo: UserRepo,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Defaults to true when the saved state has no "isPayAllowed" entry.
     */
    val payAllowed = savedStateHandle.getLiveData("isPayAllowed", true)
    val paymentOtc = savedStateHandle.getLiveData<PaymentMethodOTC>(
        "pc"
    )
    /**
     * Holds the instrument id as first and the method type as second. A preselected convenience
     * store method is stored as null to "PC".
     */
    val currentPaymentMethod = savedStateHandle.getLiveData<Pair<String?, String?>?>(
        "currentPaymentMethod"
    )
    val paymentAsset = savedStateHandle.getLiveData<PaymentAsset?>("PAYMENT_ASSET")
    private var paymentMethods = MutableLiveData<PaymentMethodsResp?>()
    private val paymentIntentReq = savedStateHandle.getLiveData<Any?>("PaymentIntentReq")
    private val supportedSchemes = savedStateHandle.getLiveData<Any?>(
        "PaymentMethodSupportedSchemes"
    )
    /**
     * The emitted Long is never read and only triggers a reload. With no replay buffer, values
     * emitted while uiData is not being collected are lost.
     */
    private val eventChannel = MutableSharedFlow<Long>()

    /**
     * flatMapLatest cancels a load still in flight when a new event arrives. asLiveData collects
     * only while the LiveData has active observers.
     */
    private val uiData = eventChannel.flatMapLatest {
        combine(
            paymentRepo.fetchOverdueInfo(),
            if (BridgeConfig.getInstance().country.getPaymentMethodTypes() == PaymentMethodTypes.ZERO) {
                flow {
                    emit(ApiResponse.createSuccess<PaymentMethodsResp>(data = null))
                }
            } else {
                PaymentServiceRouter.getPaymentBindingService()
                    .getPaymentMethodList("OVERDUE_REPAYMENT")
            }
        ) { response, response2 ->
            paymentMethods.value = response2.data
            // A null list or a null result matches no branch. A method already held in saved
            // state, such as one restored after recreation, is not replaced by a refreshed list.
            response2.data?.getFirstUsablePaymentMethod().let {
                when (it) {
                    is PaymentAsset -> {
                        if (paymentAsset.value == null) {
                            paymentAsset.value = it
                            currentPaymentMethod.value =
                                it.aaclubPaymentInstrumentId to it.paymentMethodType
                        }
                    }
                    is PaymentMethodOTC -> {
                        if (paymentOtc.value == null) {
                            paymentOtc.value = it
                            currentPaymentMethod.value =
                                null to "PC"
                        }
                    }
                }
            }
            // Runs after the selection step, so it logs either the pair just set or the one held
            // before.
            trackEvent(
                action = ActionOuterClass.Action.PrimaryPaymentMethodRequestResult,
                params = mapOf(
                    "paymentMethodId" to paymentMethodId,
                    "paymentMethodType" to paymentMethodType
                )
            )
            // Only the overdue info data goes downstream, wrapped again as a success.
            ApiResponse.createSuccess<OverdueInfo?>(data = response.data)
        }.asFlowResource()
    }.asLiveData()

    val paymentMethodId
        get() = currentPaymentMethod.value?.first

    val paymentMethodType
        get() = currentPaymentMethod.value?.second

}
