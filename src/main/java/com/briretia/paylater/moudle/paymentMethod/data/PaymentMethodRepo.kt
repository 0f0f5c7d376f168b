package com.briretia.paylater.moudle.paymentMethod.data

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.PaymentMethodReq
import com.briretia.commonbiz.network.QueryDeleteBankAccountReq
import kotlinx.coroutines.flow.flow

/**
 * The saved payment methods: the list per source and scenario, setting one as primary, deleting one
 * and the result of a bank account's deletion. Each call is a cold flow with one response.
 */
class PaymentMethodRepo(private val apiFactory: ApiFactory) {

    private val api get() = apiFactory.getService(ApiService::class.java)

    fun getPaymentMethodInfo(source: String, scenario: String, isScbLoan: Boolean?) = flow {
        emit(api.getPaymentMethods(source, scenario, isScbLoan))
    }

    /**
     * The endpoint takes no FPX flag: FPX entries come with the list as the server gives it.
     */
    fun fetchPaymentMethodList(source: String, scenario: String, isShowFpx: Boolean?) =
        getPaymentMethodInfo(source, scenario, null)

    /** Deletes the saved method (the managing screens' delete action). */
    fun fetchSavedPaymentMethods(id: String, type: String) = deletePaymentAsset(id, type)

    /** Sets the saved method as the primary one (the managing screens' set-primary action). */
    fun fetchPaymentMethodDetail(id: String, type: String) = flow {
        emit(api.setDefaultPaymentMethod(PaymentMethodReq(type, id)))
    }

    fun deletePaymentAsset(id: String, type: String) = flow {
        emit(api.deletePaymentMethod(PaymentMethodReq(type, id)))
    }

    fun queryDeleteBankAccount(req: QueryDeleteBankAccountReq) = flow {
        emit(api.getDeleteBankAccountResult(req))
    }
}
