/*
 * Adds a supported payment schemes list to the shared add-payment-method view model. The list is
 * exposed only as read-only LiveData and holds no value until one is set.
 */
package com.briretia.payment.v1.bind.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.commonbiz.user.UserRepo
import com.briretia.payment.v1.bind.data.BindPaymentMethodRepo

class BindBankAccountViewModel(
    repo: BindPaymentMethodRepo,
    userRepo: UserRepo
) : BaseAddPaymentMethodViewModel(repo, userRepo) {

    private val supportedSchemesData: LiveData<List<PaymentMethodSupportedSchemes>> = MutableLiveData()

    fun getSupportedSchemes(): LiveData<List<PaymentMethodSupportedSchemes>> = supportedSchemesData
}
